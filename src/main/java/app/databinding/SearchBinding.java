/*
 * Concrete search binding. mapBindings fills four slots: the root RelativeLayout at 0, and the
 * input, label and results list at 1 to 3. The private constructor passes them to the base. There
 * are no variables, so setVariable rejects every id and executeBindings only clears the flags that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIdTable;

public class SearchBinding extends SearchBaseBinding {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the input and slot 2 the label, while the base constructor takes the label first;
     * this is why the cast order is 2, 1, 3, 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIdTable.searchInput, 1);
        sViewsWithIds.put(ViewIdTable.searchLabel, 2);
        sViewsWithIds.put(ViewIdTable.resultsList, 3);
    }

    private long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        // 4 equals the root plus the three registered ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(
//@formatter:off
        bindingComponent, view, 0
        , (TextView) objArray[2]
        , (EditText) objArray[1]
        , (RecyclerView) objArray[3]
        , (RelativeLayout) objArray[0]
//@formatter:on
        );

        this.rootLayout.setTag(null);
        setRootTag(view);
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
