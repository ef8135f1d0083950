/*
 * Locates the views of a layout that has no binding expressions. mapBindings fills seventeen
 * slots: the root LinearLayout at 0 through its binding tag, and sixteen views at 1 to 16 through
 * the ID table. The private constructor passes these views to the superclass. Since nothing is
 * bound, executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class ComplexBinding extends ComplexBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each looked-up view ID a fixed slot; slot numbers must match the casts in the private
     * constructor, for example slot 15 is cast to CardView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdTable.errorLayout, 1);
        sViewsWithIds.put(ViewIdTable.errorIcon, 2);
        sViewsWithIds.put(ViewIdTable.lpNumber, 3);
        sViewsWithIds.put(ViewIdTable.linkBookingLayout, 4);
        sViewsWithIds.put(ViewIdTable.linkBookingLogo, 5);
        sViewsWithIds.put(ViewIdTable.lpoLogo, 6);
        sViewsWithIds.put(ViewIdTable.progressBar, 7);
        sViewsWithIds.put(ViewIdTable.displayMessageText, 8);
        sViewsWithIds.put(ViewIdTable.actionText, 9);
        sViewsWithIds.put(ViewIdTable.termsText, 10);
        sViewsWithIds.put(ViewIdTable.passengerLayout, 11);
        sViewsWithIds.put(ViewIdTable.progressTitle, 12);
        sViewsWithIds.put(ViewIdTable.vehicleLayout, 13);
        sViewsWithIds.put(ViewIdTable.passengerCountText, 14);
        sViewsWithIds.put(ViewIdTable.linkBookedLayout, 15);
        sViewsWithIds.put(ViewIdTable.vehicleCountText, 16);
    }

    private final LinearLayout linearLayout;
    /**
     * Begins nonzero, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ComplexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    private ComplexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6], (TextView) bindings[3], (ImageView) bindings[5], (RelativeLayout) bindings[4], (RelativeLayout) bindings[11], (RelativeLayout) bindings[13], (CardView) bindings[15], (ProgressBar) bindings[7], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8]); this.linearLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag and attaches this binding to it; invalidateAll then
        // schedules the first, empty pass.
        this.linearLayout.setTag(null); setRootTag(root); invalidateAll(); }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
