/*
 * Binds a title row with two TextViews and an icon. mapBindings fills four slots: the icon and one
 * TextView go to TitleBindingBase, while the root and the second TextView stay here.
 * executeBindings applies fonts through TextBindingAdapters and text through
 * TextViewBindingAdapter, and since only invalidateAll sets the flags, each rebind does both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class TitleBinding extends TitleBindingBase {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private final TextView textView2;

    static {
        // Only the icon is located by id; slots 1 and 2, the two TextViews, have no entry here.
        sViewsWithIds.put(ViewIdTable.titleIcon, 3);
    }

    private long mDirtyFlags = -1L;

    public TitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0, (ImageView) objArray[3], (TextView) objArray[2]);

        this.rootLayout = (RelativeLayout) objArray[0];
        this.rootLayout.setTag(null);
        this.textView2 = (TextView) objArray[1];
        this.textView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Copying and zeroing the flags under the lock means a rebind requested while this method
        // runs sets fresh bits rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String title = null;

        // After invalidateAll the flags equal 2, so 2 & 2 is non-zero and both fonts are set.
        if ((dirtyFlags & 2) != 0) {
            TextBindingAdapters.setFont(textView2, "medium");
            TextBindingAdapters.setFont(textView, "book");
        }

        // Mask 3 covers the bits with values 1 and 2, so the value 2 from invalidateAll passes
        // here too; title is never assigned, so both views get null text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(textView2, title);
            TextViewBindingAdapter.setText(textView, title);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
