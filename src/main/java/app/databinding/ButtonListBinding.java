/*
 * Binds a fixed layout of buttons, icons and text views: it maps the inflated view tree into typed
 * fields and applies font styles. The constructor fills an array of 22 view slots, clears the
 * binding tags and calls invalidateAll, which sets the single dirty bit and requests a rebind.
 * executeBindings then reads and clears that bit under the object lock and applies fonts. No
 * variables or observed fields exist, so setVariable and onFieldChange handle nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ButtonFontAdapters;
import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class ButtonListBinding extends ButtonListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids of untagged views to array slots 12–21, and each slot must match the cast in
     * the private constructor. For example, detailsLayout maps to 17, which is cast to
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdTable.buttonListHeader, 12);
        sViewsWithIds.put(ViewIdTable.headerIcon, 13);
        sViewsWithIds.put(ViewIdTable.infoIcon, 14);
        sViewsWithIds.put(ViewIdTable.statusIcon, 15);
        sViewsWithIds.put(ViewIdTable.leadingIcon, 16);
        sViewsWithIds.put(ViewIdTable.detailsLayout, 17);
        sViewsWithIds.put(ViewIdTable.trailingIcon, 18);
        sViewsWithIds.put(ViewIdTable.summaryText, 19);
        sViewsWithIds.put(ViewIdTable.noteLabel, 20);
        sViewsWithIds.put(ViewIdTable.footerLabel, 21);
    }

    private final TextView textView;
    private final LinearLayout linearLayout;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ButtonListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that runs during binding sets
        // a fresh bit for another pass instead of being lost.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // Bit 1 is the only flag, and only invalidateAll sets it.
        if ((dirtyFlags & 1L) != 0) {
            ButtonFontAdapters.setFont(primaryButton, "medium");
            ButtonFontAdapters.setFont(secondaryButton, "medium");
            TextBindingAdapters.setFont(textView, "medium");
            TextBindingAdapters.setFont(iconText, "medium");
            TextBindingAdapters.setFont(logoText, "medium");
            TextBindingAdapters.setFont(badgeText, "medium");
            TextBindingAdapters.setFont(flagText, "medium");
            TextBindingAdapters.setFont(arrowText, "medium");
            TextBindingAdapters.setFont(dividerView, "medium");
            // The note text is the only view given the "book" style; every other view gets
            // "medium".
            TextBindingAdapters.setFont(noteText, "book");
            TextBindingAdapters.setFont(hintText, "medium");
        }
    }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * Slot 0 is the root LinearLayout and slot 11 is a TextView kept in a private field. The
     * remaining slots become the base-class fields.
     */
    private ButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0, (Button) bindings[10], (Button) bindings[9], (ImageView) bindings[16], (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[13], (ImageView) bindings[15], (LinearLayout) bindings[17], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[1], (TextView) bindings[19], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[12]); this.primaryButton.setTag(null); this.secondaryButton.setTag(null); this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null); this.textView = (TextView) bindings[11]; this.textView.setTag(null); this.iconText.setTag(null); this.logoText.setTag(null); this.badgeText.setTag(null); this.flagText.setTag(null); this.arrowText.setTag(null); this.dividerView.setTag(null); this.noteText.setTag(null); this.hintText.setTag(null); setRootTag(root); invalidateAll(); }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
