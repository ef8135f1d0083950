/*
 * Binds a date picker dialog layout: mapBindings fills five slots from the root, and the
 * constructor takes the title, picker and both buttons from slots 1 to 4. It has no variables, so
 * a rebind only clears the dirty flag.
 */
package com.melvozo.helpers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvozo.helpers.R;
import com.melvozo.helpers.ui.DatePicker;

public class FragmentDatePickerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 holds the root; they must match the casts in the
        // constructor and the count of 5 given to mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.date_picker, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_accept, 4);
    }

    public final TextView title;
    public final DatePicker datePicker;
    public final Button btnCancel;
    public final Button btnAccept;
    /**
     * Every bit is set at creation; invalidateAll sets 1, and executeBindings sets 0, which ends
     * hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentDatePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.datePicker = (DatePicker) bindings[2];
        this.btnCancel = (Button) bindings[3];
        this.btnAccept = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override
    protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
}
