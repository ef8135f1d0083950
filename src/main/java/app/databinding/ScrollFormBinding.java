/*
 * Binds a layout whose root is a ScrollView holding three text inputs, several text views, a
 * button and a progress bar. There is nothing to bind, so a pass only clears the dirty flag, and
 * the base class keeps just the ScrollView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class ScrollFormBinding extends BaseScrollBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views found by id, mapped to their index in the bindings array
    static {
        // Slots 1 to 10 come from ids, and slot 0 is the root ScrollView found by its tag, which
        // gives the 11 slots passed to mapBindings.
        sViewsWithIds.put(ViewIdTable.textView5, 1);
        sViewsWithIds.put(ViewIdTable.textView2, 2);
        sViewsWithIds.put(ViewIdTable.editText3, 3);
        sViewsWithIds.put(ViewIdTable.editText1, 4);
        sViewsWithIds.put(ViewIdTable.textView4, 5);
        sViewsWithIds.put(ViewIdTable.textView3, 6);
        sViewsWithIds.put(ViewIdTable.editText2, 7);
        sViewsWithIds.put(ViewIdTable.button, 8);
        sViewsWithIds.put(ViewIdTable.progressBar, 9);
        sViewsWithIds.put(ViewIdTable.textView, 10);
    }
    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ScrollFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the scrollView argument, so the base class field and the root view
        // are the same object.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tag on the root, which is this scroll view, before setRootTag stores
        // this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
