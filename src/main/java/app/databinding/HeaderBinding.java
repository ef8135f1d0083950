/*
 * Concrete header binding with no variables. mapBindings fills five slots: the root RelativeLayout
 * at 0, and the title, subtitle, value and icon views at the ids registered below. The private
 * constructor passes them in the base constructor's order. invalidateAll marks the binding dirty
 * and requests a rebind; executeBindings has nothing to write, so it only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class HeaderBinding extends HeaderBaseBinding {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdTable.rowTitle, 1);
        sViewsWithIds.put(ViewIdTable.rowSubtitle, 2);
        sViewsWithIds.put(ViewIdTable.rowValue, 3);
        sViewsWithIds.put(ViewIdTable.rowIcon, 4);
    }

    private long mDirtyFlags = -1L;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // Arguments follow the base parameter order (icon, title, value, root, subtitle), so the
        // slots appear as 4, 1, 3, 0, 2. Reordering the three TextViews would still compile but
        // hand the wrong views to the base.
        super(
//@formatter:off
        bindingComponent, root, 0
        , (ImageView) objArray[4]
        , (TextView) objArray[1]
        , (TextView) objArray[3]
        , (RelativeLayout) objArray[0]
        , (TextView) objArray[2]
//@formatter:on
        );

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
