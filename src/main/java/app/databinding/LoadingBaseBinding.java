/*
 * Abstract base for a layout with a load button and a RecyclerView, both exposed as public fields.
 * It also has a nullable Boolean mVisible field alongside the abstract setVisible, which each
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button loadButton;
    @NonNull
    public final RecyclerView recyclerView;

    protected Boolean mVisible;

    protected LoadingBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button loadButton,
            ProgressBar loadingIndicator,
            RecyclerView recyclerView) {

        super(bindingComponent, root, localFieldCount);

        this.loadButton = loadButton;
        this.recyclerView = recyclerView;
    }

    /**
     * The argument may be null, so implementations have to handle null as well as true and false.
     */
    public abstract void setVisible(@Nullable Boolean mode);
}
