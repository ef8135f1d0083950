/*
 * Binds a scrolling detail screen. Title, subtitle, body text and a button are tagged into slots 1
 * to 4, the scroll view root is slot 0, and a RecyclerView found by id is slot 5, which goes to
 * ListBaseBinding. The other five views are kept as private fields here, so only this class
 * reaches them. executeBindings calls setFont once per invalidation, with "book" for the subtitle
 * and "medium" for the rest. The dirty bit is handed off under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ButtonFontAdapters;
import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class ScrollDetailBinding extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView bodyText;
    @NonNull
    private final Button actionButton;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 5 must match the cast in the private constructor. The array size of 6 passed to
        // mapBindings covers slots 0 to 5.
        sViewsWithIds.put(ViewIdTable.idDetailList, 5);
    }

    public ScrollDetailBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 1L) != 0) {
            TextBindingAdapters.setFont(titleText, "medium");
            TextBindingAdapters.setFont(subtitleText, "book");
            TextBindingAdapters.setFont(bodyText, "medium");
            // The button goes through ButtonFontAdapters, while the three texts use
            // TextBindingAdapters.
            ButtonFontAdapters.setFont(actionButton, "medium");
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

    private ScrollDetailBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        super(bindingComponent, root, 0, (RecyclerView) bindings[5]);

        // invalidateAll at the end of the constructor replaces this value with 1, so the first
        // binding pass makes all four setFont calls.
        mDirtyFlags = -1;

        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.bodyText = (TextView) bindings[3];
        this.bodyText.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
