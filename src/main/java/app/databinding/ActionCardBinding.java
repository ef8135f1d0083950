/*
 * Binds the action card layout. The public constructor maps the inflated hierarchy into a
 * nine-slot array, the private constructor casts those slots into the base fields, and
 * executeBindings passes the button, input and three texts to setFont with "medium". A single
 * dirty bit, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings: invalidateAll raises it and schedules a rebind, and executeBindings takes it
 * and clears it. The layout declares no variables or observed fields, so setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ButtonFontAdapters;
import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class ActionCardBinding extends ActionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;

        // These views are found by id rather than by binding tag. Each value is their slot in the
        // bindings array; for example, the hero image lands in slot 6. These numbers must match
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIdTable.idHeroImage, 6);
        sViewsWithIds.put(ViewIdTable.idMainCard, 7);
        sViewsWithIds.put(ViewIdTable.idPrimaryInput, 8);
    }

    public ActionCardBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // The flags are copied and cleared under the lock. An invalidateAll running at the
            // same time is then either seen by this pass or left set for the next one, and is
            // never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 1L) != 0) {
            ButtonFontAdapters.setFont(actionButton, "medium");
            TextBindingAdapters.setFont(inputField, "medium");
            TextBindingAdapters.setFont(labelText, "medium");
            TextBindingAdapters.setFont(hintText, "medium");
            TextBindingAdapters.setFont(detailText, "medium");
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

    private ActionCardBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[5],
                (EditText) bindings[8],
                (EditText) bindings[4],
                (ImageView) bindings[6],
                (CardView) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        // invalidateAll at the end of this constructor replaces this value at once with 1, the one
        // bit executeBindings tests.
        mDirtyFlags = -1;

        this.actionButton.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.detailText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
