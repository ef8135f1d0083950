/*
 * Binds a form layout with iron and elixir text inputs, a farm/battle radio group, a free text
 * field, an OK button and a progress bar. It declares no expressions, so a binding pass only
 * clears the dirty flag. The views are located and handed to the base constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIdTable;

public class InputFormBinding extends BaseEditFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views found by id, mapped to their index in the bindings array
    static {
        // Sixteen views come from ids at slots 1 to 16. Only the root at slot 0 is found by its
        // binding tag, so mapBindings gets 17 slots.
        sViewsWithIds.put(ViewIdTable.scrollView, 1);
        sViewsWithIds.put(ViewIdTable.linearLayoutMana, 2);
        sViewsWithIds.put(ViewIdTable.textInputIron, 3);
        sViewsWithIds.put(ViewIdTable.editTextInputIron, 4);
        sViewsWithIds.put(ViewIdTable.textInputElixir, 5);
        sViewsWithIds.put(ViewIdTable.editTextInputElixir, 6);
        sViewsWithIds.put(ViewIdTable.textViewIron, 7);
        sViewsWithIds.put(ViewIdTable.radioGroup, 8);
        sViewsWithIds.put(ViewIdTable.radioButtonFarm, 9);
        sViewsWithIds.put(ViewIdTable.radioButtonBattle, 10);
        sViewsWithIds.put(ViewIdTable.textViewElixir, 11);
        sViewsWithIds.put(ViewIdTable.linearLayoutWater, 12);
        sViewsWithIds.put(ViewIdTable.editText, 13);
        sViewsWithIds.put(ViewIdTable.textViewBattle, 14);
        sViewsWithIds.put(ViewIdTable.buttonOk, 15);
        sViewsWithIds.put(ViewIdTable.progressBar, 16);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Any nonzero value means a pass is pending; the value is -1 until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public InputFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only marks the binding clean.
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
                // Uses 0x4 rather than 0x1. executeBindings ignores which bits are set, so the
                // value matters only for being nonzero in hasPendingBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: buttonOk is
        // slot 15, editText is 13, editTextInputElixir is 6, and so on. Reordering either list
        // would pass views into the wrong parameters or make a cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Only the root carries a binding tag to clear, since every other view was found by id.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
