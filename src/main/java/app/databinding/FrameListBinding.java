/*
 * Locates the views of a list screen that has no binding expressions. mapBindings fills four
 * slots: the root FrameLayout at 0 through its binding tag, and the list layout, recycler view and
 * progress view at 1 to 3 through the ID table. The private constructor hands slots 3, 2 and 1 to
 * the superclass in that order, and executeBindings only clears the dirty flags.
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

public class FrameListBinding extends FrameBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdTable.listLayout, 1);
        sViewsWithIds.put(ViewIdTable.recyclerView, 2);
        sViewsWithIds.put(ViewIdTable.progressBar, 3);
    }

    private final FrameLayout frameLayout;
    /**
     * Nonzero from construction, so hasPendingBindings is true until the first pass resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public FrameListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    private FrameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0, (FrameLayout) bindings[3], (RecyclerView) bindings[2], (RelativeLayout) bindings[1]); this.frameLayout = (FrameLayout) bindings[0];
        // Only the root carries a binding tag to clear, because the other three views were found
        // by ID.
        this.frameLayout.setTag(null); setRootTag(root); invalidateAll(); }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
