/*
 * Binding for a payment form layout, built on ItemBaseBinding. The layout has a title, subtitle,
 * description, input label and field, submit button, error text and progress view. mapBindings
 * fills nine slots: slot 0 holds the RelativeLayout and slots 1 to 8 the ids registered below. The
 * private constructor casts them in the order ItemBaseBinding's constructor takes them. No
 * variables are declared, so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class PaymentFormBinding extends ItemBaseBinding {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the mapBindings array. These slot numbers must agree with the
     * indexes cast in the private constructor; for example, submitButton is slot 6 and is cast as
     * a Button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdTable.formTitle, 1);
        sViewsWithIds.put(ViewIdTable.formSubtitle, 2);
        sViewsWithIds.put(ViewIdTable.formDescription, 3);
        sViewsWithIds.put(ViewIdTable.inputLabel, 4);
        sViewsWithIds.put(ViewIdTable.inputField, 5);
        sViewsWithIds.put(ViewIdTable.submitButton, 6);
        sViewsWithIds.put(ViewIdTable.errorText, 7);
        sViewsWithIds.put(ViewIdTable.progressView, 8);
    }

    private long mDirtyFlags = -1L;

    public PaymentFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PaymentFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(
//@formatter:off
        bindingComponent, view, 0
        , (Button) objArray[6]
        , (EditText) objArray[5]
        , (RelativeLayout) objArray[0]
        , (TextView) objArray[4]
        , (ProgressBar) objArray[8]
        , (TextView) objArray[1]
        , (TextView) objArray[2]
        , (TextView) objArray[3]
        , (TextView) objArray[7]
//@formatter:on
        );

        // containerLayout is a field of ItemBaseBinding; its tag is cleared before setRootTag
        // attaches this binding to the root view.
        this.containerLayout.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
