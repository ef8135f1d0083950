/*
 * Abstract binding base exposing the progress FrameLayout and RecyclerView as public final fields;
 * the list container argument is passed in but not kept, and the rest goes to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    public final FrameLayout progressView;
    public final RecyclerView recyclerView;

    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout progressView, RecyclerView recyclerView, RelativeLayout listContainer) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }
}
