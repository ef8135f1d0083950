/*
 * Concrete binding for the actions layout. The public constructor runs mapBindings over the
 * inflated tree into a five-slot array, and the private constructor hands the typed views to the
 * base class. invalidateAll then schedules a rebind. The binding has no variables or observed
 * fields, so executeBindings only clears mDirtyFlags, and hasPendingBindings turns false after
 * each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class ActionsBinding extends ActionsBaseBinding {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 has no entry here
     * and holds the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdTable.actionsScroll, 1);
        sViewsWithIds.put(ViewIdTable.actionsContent, 2);
        sViewsWithIds.put(ViewIdTable.actionsFooter, 3);
        sViewsWithIds.put(ViewIdTable.confirmButton, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ActionsBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionsBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(
//@formatter:off
        bindingComponent, root, 0
        , (Button) objArray[4]
        , (LinearLayout) objArray[2]
        , (LinearLayout) objArray[3]
        , (ScrollView) objArray[1]
//@formatter:on
        );

        this.rootLayout = (RelativeLayout) objArray[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
