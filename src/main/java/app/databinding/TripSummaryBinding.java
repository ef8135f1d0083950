/*
 * Binding for a trip summary card, built on CardBaseBinding. The card has header, status, details
 * and expand views and three action layouts. mapBindings fills eighteen slots: the CardView at 0
 * and the seventeen id-mapped views at 1 to 17. The private constructor casts them in
 * CardBaseBinding's parameter order. No variables are declared, so invalidateAll and
 * executeBindings just set and clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class TripSummaryBinding extends CardBaseBinding {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdTable.headerLayout, 1);
        sViewsWithIds.put(ViewIdTable.headerTitle, 2);
        sViewsWithIds.put(ViewIdTable.headerSubtitle, 3);
        sViewsWithIds.put(ViewIdTable.headerDetail, 4);
        sViewsWithIds.put(ViewIdTable.headerIcon, 5);
        sViewsWithIds.put(ViewIdTable.headerStatus, 6);
        sViewsWithIds.put(ViewIdTable.statusIcon, 7);
        sViewsWithIds.put(ViewIdTable.statusText, 8);
        sViewsWithIds.put(ViewIdTable.actionsLayout, 9);
        sViewsWithIds.put(ViewIdTable.detailsLayout, 10);
        sViewsWithIds.put(ViewIdTable.detailsIcon, 11);
        sViewsWithIds.put(ViewIdTable.detailsText, 12);
        sViewsWithIds.put(ViewIdTable.expandIcon, 13);
        sViewsWithIds.put(ViewIdTable.expandText, 14);
        sViewsWithIds.put(ViewIdTable.primaryActionLayout, 15);
        sViewsWithIds.put(ViewIdTable.secondaryActionLayout, 16);
        sViewsWithIds.put(ViewIdTable.tertiaryActionLayout, 17);
    }

    private long mDirtyFlags = -1L;

    public TripSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // 18 slots: the root CardView plus the seventeen ids registered above. Every slot number
        // in the table must stay below this count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private TripSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // The casts follow CardBaseBinding's parameter order rather than slot order; for example,
        // the three action layouts come as 17, 16, 15. Several neighbouring arguments share a
        // type, so a reordering would still compile and cast but bind the wrong view.
        super(
//@formatter:off
        bindingComponent, view, 0
        , (LinearLayout) objArray[9]
        , (RelativeLayout) objArray[10]
        , (ImageView) objArray[13]
        , (ImageView) objArray[11]
        , (ImageView) objArray[7]
        , (ImageView) objArray[5]
        , (RelativeLayout) objArray[1]
        , (CardView) objArray[0]
        , (LinearLayout) objArray[17]
        , (LinearLayout) objArray[16]
        , (LinearLayout) objArray[15]
        , (TextView) objArray[4]
        , (TextView) objArray[12]
        , (TextView) objArray[3]
        , (TextView) objArray[14]
        , (TextView) objArray[8]
        , (TextView) objArray[6]
        , (TextView) objArray[2]
//@formatter:on
        );

        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation stores 2 here. hasPendingBindings only tests for non-zero and
            // executeBindings clears everything, so which bit is set changes nothing in this
            // class.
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
