/*
 * Binds a card whose content section includes a shared category layout as a child binding. Its
 * only binding work is setting fonts on its button and text views through adapter methods, and
 * each pass then runs the child binding too. Pending state and invalidation are forwarded to the
 * child, so the card counts as dirty while either it or the included layout has work left.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ButtonFontAdapters;
import app.adapters.TextBindingAdapters;
import app.ids.LayoutIds;
import app.ids.ViewIdTable;

public class CategoryCardBinding extends BaseCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // included layout at index 12 inside the layout at index 7, then views found by id
    static {
        // Sized to the 16 binding slots. setIncludes says the include inside the view at index 7
        // (contentLayout) becomes the binding stored at index 12, inflated from
        // layoutCarCategoryCommon.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7
            , new String[] {"layout_car_category_common"}
            , new int[] {12}
            , new int[] {LayoutIds.layoutCarCategoryCommon});
        sViewsWithIds = new SparseIntArray();
        // Indices 13 to 15 are looked up by id; the other views are found by their binding tags,
        // and index 12 holds the include.
        sViewsWithIds.put(ViewIdTable.cardView, 13);
        sViewsWithIds.put(ViewIdTable.deleteButton, 14);
        sViewsWithIds.put(ViewIdTable.iconImage, 15);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleView2;
    private final EditText inputEdit;
    private final TextView valueView2;
    private final TextView labelView;
    private final LinearLayout contentLayout;
    /**
     * Child binding for the included layout at index 12; mapBindings creates it, not this class.
     */
    private final InfoBaseBinding includedCategory;
    private final TextView countView;
    private final TextView hintView;
    private long mDirtyFlags = -1L;

    public CategoryCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so an invalidateAll arriving
        // mid-pass sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied once, on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            ButtonFontAdapters.setFont(this.actionButton, "medium");
            TextBindingAdapters.setFont(this.titleView2, "medium");
            TextBindingAdapters.setFont(this.inputEdit, "medium");
            TextBindingAdapters.setFont(this.valueView2, "medium");
            TextBindingAdapters.setFont(this.labelView, "medium");
            TextBindingAdapters.setFont(this.countView, "medium");
            TextBindingAdapters.setFont(this.hintView, "medium");
            TextBindingAdapters.setFont(this.subtitleView, "medium");
            TextBindingAdapters.setFont(this.titleView, "medium");
            TextBindingAdapters.setFont(this.valueView, "book");
        }
        // This runs outside the flag check, so the included binding gets a pass whenever this one
        // does.
        ViewDataBinding.executeBindingsOn(includedCategory);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well keeps the included layout marked dirty alongside this
        // one.
        includedCategory.invalidateAll();
        requestRebind();
    }

    private CategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[1];
        this.titleView2.setTag(null);
        this.inputEdit = (android.widget.EditText) bindings[10];
        this.inputEdit.setTag(null);
        this.valueView2 = (android.widget.TextView) bindings[3];
        this.valueView2.setTag(null);
        this.labelView = (android.widget.TextView) bindings[5];
        this.labelView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.includedCategory = (InfoBaseBinding) bindings[12];
        // Registers the include as a child of this binding before the constructor's invalidateAll
        // reaches it.
        setContainedBinding(this.includedCategory);
        this.countView = (android.widget.TextView) bindings[8];
        this.countView.setTag(null);
        this.hintView = (android.widget.TextView) bindings[9];
        this.hintView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        // The root tag is set only after every mapped view's binding tag is cleared; invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
