/*
 * Binds a form with five input fields and a submit button. All six are found by id into slots 1 to
 * 6 of a seven-slot array, slot 0 is the LinearLayout root, and the private constructor passes the
 * six to FormBaseBinding. The layout has no expressions, so executeBindings only clears the dirty
 * flag that invalidateAll sets. hasPendingBindings is true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class LoginFormBinding extends FormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout formRoot;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array, and the private constructor casts by these
        // numbers. For example, the submit button id goes to slot 6, which is cast as the Button
        // argument.
        sViewsWithIds.put(ViewIdTable.idSecondaryInputField, 1);
        sViewsWithIds.put(ViewIdTable.idInputField, 2);
        sViewsWithIds.put(ViewIdTable.idThirdInputField, 3);
        sViewsWithIds.put(ViewIdTable.idFourthInputField, 4);
        sViewsWithIds.put(ViewIdTable.idFifthInputField, 5);
        sViewsWithIds.put(ViewIdTable.idSubmitButton, 6);
    }

    public LoginFormBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    private LoginFormBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        // Slots are passed in the order 6, 4, 2, 3, 1, 5. That order, not the id table order,
        // fixes which input each base parameter receives, so renumbering a slot means updating
        // both places.
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[6],
                (EditText) bindings[4],
                (EditText) bindings[2],
                (EditText) bindings[3],
                (EditText) bindings[1],
                (EditText) bindings[5]);

        mDirtyFlags = -1;

        this.formRoot = (LinearLayout) bindings[0];
        this.formRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
