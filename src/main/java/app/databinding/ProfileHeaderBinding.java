/*
 * Binds a header layout under a RelativeLayout root. A five-slot array holds the root, a tagged
 * title text and three id-mapped views, and the private constructor passes slots 1 to 4 to
 * TitleBaseBinding. executeBindings passes the title to setFont with "medium" when the single
 * dirty bit is set. invalidateAll sets that bit and schedules a rebind, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class ProfileHeaderBinding extends TitleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The header layout, leading icon and content list are found by id into slots 2, 3 and 4.
        // Slot 1, the title, is found through its binding tag.
        sViewsWithIds.put(ViewIdTable.idHeaderLayout, 2);
        sViewsWithIds.put(ViewIdTable.idLeadingIcon, 3);
        sViewsWithIds.put(ViewIdTable.idContentList, 4);
    }

    public ProfileHeaderBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets an invalidateAll that arrives during this pass set the
            // bit again for a later pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 1L) != 0) {
            TextBindingAdapters.setFont(titleText, "medium");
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

    private ProfileHeaderBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (RelativeLayout) bindings[2],
                (RecyclerView) bindings[4],
                (TextView) bindings[1]);

        mDirtyFlags = -1;

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the tagged title have their tags cleared; the id-mapped views are left
        // as they are.
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
