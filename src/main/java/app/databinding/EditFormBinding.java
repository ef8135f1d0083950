/*
 * Binds a form layout with a button, four labels, two text inputs, a title text view, an icon and
 * a recycler view. A full pass sets the button font through ButtonFontAdapters and the text fonts
 * through TextBindingAdapters. Every font is medium except the title's, which is book. There are
 * no variables, so the only state is a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ButtonFontAdapters;
import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class EditFormBinding extends ButtonTextBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views found by id, mapped to their index in the bindings array
    static {
        // The icon and recycler view, at 9 and 10, are looked up by id. Slots 0 to 8 are found by
        // binding tags, for eleven slots in all.
        sViewsWithIds.put(ViewIdTable.iconImage, 9);
        sViewsWithIds.put(ViewIdTable.recyclerView, 10);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final EditText firstInput;
    private final TextView thirdLabel;
    private final EditText secondInput;
    private final TextView fourthLabel;
    /**
     * Begins with every bit set, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps an invalidateAll that lands during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied once, on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            // button and textView belong to the base class; the other views set here are fields of
            // this class.
            ButtonFontAdapters.setFont(this.button, "medium");
            TextBindingAdapters.setFont(this.firstLabel, "medium");
            TextBindingAdapters.setFont(this.secondLabel, "medium");
            TextBindingAdapters.setFont(this.firstInput, "medium");
            TextBindingAdapters.setFont(this.thirdLabel, "medium");
            TextBindingAdapters.setFont(this.secondInput, "medium");
            TextBindingAdapters.setFont(this.fourthLabel, "medium");
            TextBindingAdapters.setFont(this.textView, "book");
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
                // Setting 0x1 makes the next pass reapply every font.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the button (8), icon (9), recycler view (10) and title text view
        // (2); the other tagged views stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[3];
        this.secondLabel.setTag(null);
        this.firstInput = (android.widget.EditText) bindings[4];
        this.firstInput.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[5];
        this.thirdLabel.setTag(null);
        this.secondInput = (android.widget.EditText) bindings[6];
        this.secondInput.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[7];
        this.fourthLabel.setTag(null);
        this.textView.setTag(null);
        // Tags on the mapped views are cleared first. Then setRootTag links this binding to the
        // root, and invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
