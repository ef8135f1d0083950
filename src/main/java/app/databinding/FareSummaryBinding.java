/*
 * Concrete fare summary binding whose binding work is giving the header text and the four summary
 * text views the "medium" font. mapBindings fills an eleven-slot array: slots 0 to 5 hold the
 * header layout, header text and summary texts, and slots 6 to 10 hold the id-mapped cards, icons
 * and info text. invalidateAll sets bit 0, and executeBindings applies the font when that bit was
 * set.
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

import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class FareSummaryBinding extends FareSummaryBaseBinding {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 6 to 10 are listed here; slots 0 to 5 are filled without entries in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdTable.fareCard, 6);
        sViewsWithIds.put(ViewIdTable.fareIcon, 7);
        sViewsWithIds.put(ViewIdTable.infoIcon, 8);
        sViewsWithIds.put(ViewIdTable.infoCard, 9);
        sViewsWithIds.put(ViewIdTable.infoText, 10);
    }

    private long mDirtyFlags = -1L;
    private final TextView headerTextView;
    private final RelativeLayout headerLayout;

    public FareSummaryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    private FareSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // The argument order must match the base parameters, not the slot order: infoIcon (slot 8)
        // comes after infoText (slot 10). Swapping the two ImageView arguments would still compile
        // and cast but bind the wrong view. Likewise, the title is slot 5 while subtitle, value
        // and description are slots 2 to 4.
        super(
//@formatter:off
        bindingComponent, view, 0
        , (CardView) objArray[6]
        , (ImageView) objArray[7]
        , (CardView) objArray[9]
        , (TextView) objArray[10]
        , (ImageView) objArray[8]
        , (TextView) objArray[5]
        , (TextView) objArray[2]
        , (TextView) objArray[3]
        , (TextView) objArray[4]
//@formatter:on
        );

        this.headerLayout = (RelativeLayout) objArray[0];
        this.headerLayout.setTag(null);
        this.headerTextView = (TextView) objArray[1];
        this.headerTextView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(view);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String mediumFont = "medium";
        // Bit 0 comes from invalidateAll (1 & 1 = 1), so the fonts are reapplied once per full
        // invalidation. The same string goes to all five views.
        if ((dirtyFlags & (1 << 0)) != 0) {
            TextBindingAdapters.setFont(headerTextView, mediumFont);
            TextBindingAdapters.setFont(titleView, mediumFont);
            TextBindingAdapters.setFont(subtitleView, mediumFont);
            TextBindingAdapters.setFont(valueView, mediumFont);
            TextBindingAdapters.setFont(descriptionView, mediumFont);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
