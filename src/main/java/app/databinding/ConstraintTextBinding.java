/*
 * Binds a row whose LinearLayout root holds a label, a value, a constraint layout and an image.
 * Its only binding work is giving the two text views the medium font on a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class ConstraintTextBinding extends BaseConstraintBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views found by id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(ViewIdTable.constraintLayout, 3);
        // Indices 3 and 4 come from ids. Index 0 (the root LinearLayout) and indices 1 and 2 (the
        // two text views) are found by binding tags, which gives the five slots passed to
        // mapBindings.
        sViewsWithIds.put(ViewIdTable.imageView, 4);
    }
    // views
    private final LinearLayout contentLayout;
    private long mDirtyFlags = -1L;

    public ConstraintTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so an invalidateAll that races
        // with this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied once, on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindingAdapters.setFont(this.labelView, "medium");
            TextBindingAdapters.setFont(this.valueView, "medium");
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; 0x1 is the bit executeBindings tests
                // before setting the fonts.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // labelView and valueView are fields of the base class, filled by super from slots 1 and
        // 2.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
