/*
 * Abstract base for list layouts. It hands the binding component, root and observed-field count
 * straight to ViewDataBinding and stores no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    protected ListBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView recyclerView) {

        super(bindingComponent, root, localFieldCount);
    }
}
