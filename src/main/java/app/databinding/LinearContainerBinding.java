/*
 * Locates the views of a linear container layout that has no binding expressions. mapBindings
 * fills four slots: the root LinearLayout at 0 by its binding tag, and three text views at 1 to 3
 * by ID. The private constructor passes slot 2, slot 3, the root and slot 1 in the superclass
 * parameter order, and executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class LinearContainerBinding extends LinearContainerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the displayMessageLabel view, which the constructor passes as the superclass's
     * display message text argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdTable.displayMessageLabel, 1);
        sViewsWithIds.put(ViewIdTable.availableText, 2);
        sViewsWithIds.put(ViewIdTable.statusText, 3);
    }

    private long mDirtyFlags = -1L;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.linearLayout.setTag(null); setRootTag(root); invalidateAll(); }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
