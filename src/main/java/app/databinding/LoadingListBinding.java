/*
 * Binding that shows or hides the load button from one Boolean variable, visible. Setters mark
 * dirty bits under the object's lock and request a rebind. executeBindings then takes and clears
 * those bits and applies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.BindingIds;
import app.ids.ViewIdTable;

public class LoadingListBinding extends LoadingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;

        // Puts the RecyclerView and loading indicator in slots 2 and 3 of the mapped array. Slots
        // 0 and 1 hold the root layout and button, as the private constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIdTable.idRecyclerView, 2);
        sViewsWithIds.put(ViewIdTable.idLoadingIndicator, 3);
    }

    public LoadingListBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;

        synchronized (this) {
            // Bit 1 records a change of visible.
            mDirtyFlags = mDirtyFlags | 1L;
        }

        notifyPropertyChanged(BindingIds.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // Clearing under the lock means a setVisible arriving mid-pass sets a fresh bit for
            // the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean visible = this.mVisible;
        int flags = 0;
        long flag = dirtyFlags & 3L;

        if (flag != 0) {
            // Null unboxes to false, so null or false gives View.VISIBLE and true gives View.GONE.
            boolean isVisible = ViewDataBinding.safeUnbox(visible);

            if (flag != 0) {
                if (isVisible) {
                    dirtyFlags = dirtyFlags | 8L;
                } else {
                    dirtyFlags = dirtyFlags | 4L;
                }
            }

            // the button is hidden while the flag is set
            flags = isVisible ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0) loadButton.setVisibility(flags);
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
            // Bit 2 forces the button's visibility to be applied even if visible was never set.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    private LoadingListBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        super(bindingComponent, root, 0, (Button) bindings[1], (ProgressBar) bindings[3], (RecyclerView) bindings[2]);

        // invalidateAll below narrows this to bit 2 and schedules the first pass.
        mDirtyFlags = -1;

        this.loadButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.visible == variableId) { setVisible((Boolean) variable); return true; }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
