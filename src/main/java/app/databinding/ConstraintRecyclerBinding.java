/*
 * Binds a constraint layout whose only named child is a RecyclerView. The hierarchy maps into two
 * slots: slot 1 goes to the base constructor, and slot 0 is kept as the private root. With no
 * expressions, executeBindings just clears the flag. invalidateAll sets the flag and schedules a
 * rebind, and hasPendingBindings reports it until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIdTable;

public class ConstraintRecyclerBinding extends RecyclerContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout constraintRoot;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding tag, so it is found by id and placed in slot 1.
        sViewsWithIds.put(ViewIdTable.idRecyclerView, 1);
    }

    public ConstraintRecyclerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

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
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    private ConstraintRecyclerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[1]);

        // The -1 is overwritten by the invalidateAll call that ends this constructor. A fresh
        // binding therefore starts with the flag at 1 and a rebind already requested.
        mDirtyFlags = -1;

        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
