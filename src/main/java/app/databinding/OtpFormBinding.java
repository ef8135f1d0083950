/*
 * Locates the views of a form built around an OTPView and a submit button; the layout has no
 * binding expressions. mapBindings fills nine slots: the root RelativeLayout at 0 by its binding
 * tag, and eight views at 1 to 8 through the ID table. The private constructor casts them in the
 * superclass parameter order: button, OTPView, root, progress bar, then five text views.
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

import com.melvozo.helpers.view.OTPView;

public class OtpFormBinding extends OtpFormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the casts in the private constructor; for example slot 5
     * is cast to Button and slot 4 to OTPView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdTable.helperText, 1);
        sViewsWithIds.put(ViewIdTable.footerText, 2);
        sViewsWithIds.put(ViewIdTable.hintText, 3);
        sViewsWithIds.put(ViewIdTable.otpView, 4);
        sViewsWithIds.put(ViewIdTable.submitButton, 5);
        sViewsWithIds.put(ViewIdTable.messageText, 6);
        sViewsWithIds.put(ViewIdTable.titleText, 7);
        sViewsWithIds.put(ViewIdTable.progressBar, 8);
    }

    private long mDirtyFlags = -1L;

    public OtpFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * Only the root container carried a binding tag, so only its tag is cleared before setRootTag
     * and the first scheduled pass.
     */
    private OtpFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0, (Button) bindings[5], (OTPView) bindings[4], (RelativeLayout) bindings[0], (ProgressBar) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2]); this.container.setTag(null); setRootTag(root); invalidateAll(); }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
