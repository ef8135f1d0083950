/*
 * Two-way binds a selectable card to a VehicleType: the view model's description, name, icon and
 * selected state flow into the views, and user toggles of the check box flow back through
 * setSelected. The checked variable only decides whether the check box is enabled. Each setter
 * records a dirty bit and requests a rebind, and executeBindings reads the bits to update only the
 * views that depend on what changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ButtonFontAdapters;
import app.booking.VehicleType;
import app.ids.BindingIds;

public class CheckCardBinding extends CheckCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Runs through the check box listeners attached in executeBindings; it copies the new checked
     * state into the current view model and drops it when no view model is set.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkedBoolean = checkBox.isChecked(); VehicleType viewModel = CheckCardBinding.this.viewModel; if (viewModel != null) { viewModel.setSelected(checkedBoolean); } }
    };

    /**
     * Bit 0x1 marks checked, 0x2 marks viewModel and 0x4 marks a full rebind; invalidateAll sets
     * only 0x4, which every mask below includes.
     */
    private long mDirtyFlags = -1L;

    public CheckCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setViewModel(VehicleType ViewModel) {
        this.viewModel = ViewModel; synchronized(this) { mDirtyFlags |= 0x2L; } notifyPropertyChanged(BindingIds.viewModel); super.requestRebind();
    }
    @Override
    public void setChecked(Boolean Checked) {
        this.checked = Checked; synchronized(this) { mDirtyFlags |= 0x1L; } notifyPropertyChanged(BindingIds.checked); super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        Boolean isCheckedInverse = null;
        String viewModelDesc = null;
        int viewModelIcon = 0;
        boolean viewModelSelected = false;
        String viewModelName = null;
        Boolean Checked = this.checked;
        VehicleType viewModel = this.viewModel;
        // Masks 0x5 and 0x6 pair each variable's bit with the full-rebind bit. A null or false
        // checked yields true, so the check box stays enabled, while true disables it. For
        // example, setChecked(true) sets 0x1: 0x1 & 0x5 is nonzero but 0x1 & 0x6 is 0, so only the
        // enabled state is rebound.
        if((dirtyFlags & 0x5L) != 0) { isCheckedInverse = !(Checked != null ? Checked : false); }
        if((dirtyFlags & 0x6L) != 0) {
            // With a null view model the locals keep their defaults: unchecked, icon 0 and null
            // texts.
            if(viewModel != null) { viewModelDesc = viewModel.getDesc(); viewModelSelected = viewModel.getSelected(); viewModelName = viewModel.getName(); viewModelIcon = viewModel.getIcon(); }
        }
        // The title view shows the description and the subtitle view shows the name.
        if ((dirtyFlags & 0x6L) != 0) { CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelected); ButtonFontAdapters.setIcon(this.checkBox, viewModelIcon); TextViewBindingAdapter.setText(this.titleText, viewModelDesc); TextViewBindingAdapter.setText(this.subtitleText, viewModelName); }
        if ((dirtyFlags & 0x5L) != 0) { this.checkBox.setEnabled(safeUnbox(isCheckedInverse)); }
        // Listeners are attached only on a full rebind, so a variable change does not reinstall
        // them.
        if ((dirtyFlags & 0x4L) != 0) { CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener); }
    }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 4L; } requestRebind(); }
    private CheckCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0, (CheckBox) bindings[1], (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[2]); this.checkBox.setTag(null); this.cardView.setTag(null); this.titleText.setTag(null); this.subtitleText.setTag(null); setRootTag(root); invalidateAll(); }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known variable IDs; a value of the wrong type fails the
        // cast.
        if (BindingIds.viewModel == variableId) { setViewModel((VehicleType) variable); return true; }
        if (BindingIds.checked == variableId) { setChecked((Boolean) variable); return true; }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
