/*
 * Binds a card layout holding a relative layout, delete and edit icons and a text view. It has no
 * variables or observable fields, so binding only tracks whether a pass is pending and otherwise
 * does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class CardImageBinding extends BaseCardImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views found by id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(ViewIdTable.relativeLayout, 1);
        sViewsWithIds.put(ViewIdTable.deleteIcon, 2);
        sViewsWithIds.put(ViewIdTable.editIcon, 3);
        sViewsWithIds.put(ViewIdTable.cardTextView, 4);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CardImageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root CardView, found by its binding tag, and indices 1 to 4
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag mapBindings used to find the root view; setRootTag then links this
        // binding to the root, and invalidateAll schedules the first pass.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
