/*
 * Binds a list screen. mapBindings collects the root FrameLayout and three id-tagged children; the
 * children go to ListBindingBase and the root is kept here. There are no variables, so rebinding
 * only clears the dirty flag. Construction clears the root tag, tags the root with this binding
 * and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIdTable;

public class ListBinding extends ListBindingBase {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the mapBindings array of size 4; slot 0 is the root, which has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdTable.listContainer, 1);
        sViewsWithIds.put(ViewIdTable.listRecycler, 2);
        sViewsWithIds.put(ViewIdTable.progressView, 3);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // Slot 3 (progressView) goes first because the argument order follows ListBindingBase's
        // constructor, not slot order.
        super(
//@formatter:off
        bindingComponent, root, 0
        , (FrameLayout) objArray[3]
        , (RecyclerView) objArray[2]
        , (RelativeLayout) objArray[1]
//@formatter:on
        );

        this.rootLayout = (FrameLayout) objArray[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending rebind; executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
