/*
 * Binds a card holding one text view. The root card is slot 0, and the text, found by id, is slot
 * 1 of a two-slot array. The layout has no expressions, so executeBindings only clears the dirty
 * flag. invalidateAll marks the binding pending and schedules a rebind, and hasPendingBindings
 * reports any nonzero flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class CardTextBinding extends CardTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIdTable.idCardText, 1);
    }

    public CardTextBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        // The slot count of 2 covers slot 0 for the root card and slot 1 for the id-mapped text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // Any nonzero value makes hasPendingBindings true. executeBindings tests no bits here,
            // so the value 2 only marks the binding as pending.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    private CardTextBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        super(
                bindingComponent,
                root,
                0,
                (CardView) bindings[0],
                (TextView) bindings[1]);

        mDirtyFlags = -1;

        // Only the root card has its tag cleared, because the text view was located by id.
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
