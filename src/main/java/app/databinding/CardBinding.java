/*
 * Binds a card layout whose root and ten id-tagged children are located once by mapBindings and
 * handed, as typed views, to CardBindingBase. No variables or observable fields are bound, because
 * setVariable and onFieldChange reject everything and executeBindings only clears the dirty state.
 * Construction maps the views, tags the root with this binding, then schedules a rebind through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class CardBinding extends CardBindingBase {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root, so ids start at
     * 1 and the array holds 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdTable.headerLayout, 1);
        sViewsWithIds.put(ViewIdTable.headerTitle, 2);
        sViewsWithIds.put(ViewIdTable.headerSubtitle, 3);
        sViewsWithIds.put(ViewIdTable.headerDetail, 4);
        sViewsWithIds.put(ViewIdTable.headerIcon, 5);
        sViewsWithIds.put(ViewIdTable.headerStatus, 6);
        sViewsWithIds.put(ViewIdTable.footerText, 7);
        sViewsWithIds.put(ViewIdTable.footerLabel, 8);
        sViewsWithIds.put(ViewIdTable.footerValue, 9);
        sViewsWithIds.put(ViewIdTable.footerDetail, 10);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * reads and writes are guarded by this.
     */
    private long mDirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // Argument order follows CardBindingBase's parameters, not slot order: slot 8 comes first
        // and slot 2 last.
        super(
//@formatter:off
        bindingComponent, root, 0
        , (TextView) objArray[8]
        , (TextView) objArray[7]
        , (ImageView) objArray[5]
        , (RelativeLayout) objArray[1]
        , (CardView) objArray[0]
        , (TextView) objArray[9]
        , (TextView) objArray[10]
        , (TextView) objArray[4]
        , (TextView) objArray[3]
        , (TextView) objArray[6]
        , (TextView) objArray[2]
//@formatter:on
        );

        this.cardView.setTag(null);
        setRootTag(root);
        // Runs last so the rebind is requested only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
