/*
 * Abstract binding base that forwards the component, root and field count to ViewDataBinding; its
 * three view arguments are not stored in any field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameBaseBinding extends ViewDataBinding {
    protected FrameBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout progressBar, RecyclerView recyclerView, RelativeLayout listLayout) {
        super(bindingComponent, root, localFieldCount);
    }
}
