/*
 * Binds a sign-in form under a LinearLayout root. Slots 1 to 9 of a ten-slot array are all filled
 * by id, from the content layout to the submit button, and passed to ProfileFormBaseBinding in its
 * parameter order. The layout has no binding expressions, so executeBindings only clears the flag.
 * invalidateAll sets the flag to 1 and schedules a rebind, and hasPendingBindings is true in
 * between. setVariable and onFieldChange return false because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class SignInFormBinding extends ProfileFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts from; for example, idProgressBar maps to
        // slot 8, which is passed as the progressBar argument. Any renumbering here must be
        // mirrored there.
        sViewsWithIds.put(ViewIdTable.idContentLayout, 1);
        sViewsWithIds.put(ViewIdTable.idActionIcon, 2);
        sViewsWithIds.put(ViewIdTable.idSubmitIcon, 3);
        sViewsWithIds.put(ViewIdTable.idLoadingIndicator, 4);
        sViewsWithIds.put(ViewIdTable.idSecondaryInputField, 5);
        sViewsWithIds.put(ViewIdTable.idInputField, 6);
        sViewsWithIds.put(ViewIdTable.idSubtitleText, 7);
        sViewsWithIds.put(ViewIdTable.idProgressBar, 8);
        sViewsWithIds.put(ViewIdTable.idSubmitButton, 9);
    }

    public SignInFormBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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

    private SignInFormBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        // The slot order 3, 9, 6, 8, 2, 1, 7, 5, 4 follows the base parameters: submit icon,
        // submit button, input, progress bar, action icon, content layout, subtitle, secondary
        // input and loading indicator.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (Button) bindings[9],
                (EditText) bindings[6],
                (ProgressBar) bindings[8],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[1],
                (TextView) bindings[7],
                (EditText) bindings[5],
                (ProgressBar) bindings[4]);

        mDirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        // Slots 1 to 9 all came from ids, so the root is the only view whose tag is cleared.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
