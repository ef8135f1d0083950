/*
 * Abstract binding base for a layout holding a RecyclerView, exposed as recyclerView; the
 * component, root and field count pass to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerContentBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
