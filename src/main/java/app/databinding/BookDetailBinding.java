/*
 * Binds a detail layout with four text slots. The hierarchy is mapped into an eight-slot array,
 * and the private constructor hands the slots to InfoBaseBinding. executeBindings sets "medium" on
 * the first two texts and "book" on the last two. Dirty state is one bit under the instance lock,
 * set by invalidateAll and consumed by executeBindings. No variables or observed fields exist.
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

import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class BookDetailBinding extends InfoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 come from ids, and slots 0 to 4 from binding tags. Only the tagged views
        // have their tag cleared in the constructor.
        sViewsWithIds.put(ViewIdTable.idStartIcon, 5);
        sViewsWithIds.put(ViewIdTable.idEndIcon, 6);
        sViewsWithIds.put(ViewIdTable.idPlaceholderView, 7);
    }

    public BookDetailBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The flag is 1 after invalidateAll and 0 after a pass, so the four setFont calls run
        // again only after an invalidation.
        if ((dirtyFlags & 1L) != 0) {
            TextBindingAdapters.setFont(firstText, "medium");
            TextBindingAdapters.setFont(secondText, "medium");
            TextBindingAdapters.setFont(thirdText, "book");
            TextBindingAdapters.setFont(fourthText, "book");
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

    private BookDetailBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        // thirdText receives slot 4 and fourthText receives slot 3. The field names, not the slot
        // order, decide which view each setFont call in executeBindings reaches.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]);

        mDirtyFlags = -1;

        this.contentLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
