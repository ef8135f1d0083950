/*
 * Applies typefaces to a card's eight text views and only locates its icon and arrow image views.
 * mapBindings fills seventeen slots: the card root at 0, the tagged text views at 1 to 8, and the
 * ID-table views at 9 to 16. The private constructor casts these slots into the superclass and
 * then invalidates, so the first pass sets the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapters;
import app.ids.ViewIdTable;

public class CardDetailBinding extends CardDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each icon and arrow view ID to its slot in the bindings array; slots 1 to 8 are absent
     * because those views are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdTable.cardTitleIcon, 9);
        sViewsWithIds.put(ViewIdTable.cardSubtitleIcon, 10);
        sViewsWithIds.put(ViewIdTable.cardPriceIcon, 11);
        sViewsWithIds.put(ViewIdTable.cardSubtitleArrow, 12);
        sViewsWithIds.put(ViewIdTable.cardTitleArrow, 13);
        sViewsWithIds.put(ViewIdTable.cardDetailArrow, 14);
        sViewsWithIds.put(ViewIdTable.cardDetailIcon, 15);
        sViewsWithIds.put(ViewIdTable.cardPriceArrow, 16);
    }

    private final CardView cardView;
    /**
     * Starts with every bit set; bit 1 is the only bit read, and invalidateAll resets the field to
     * exactly 1.
     */
    private long mDirtyFlags = -1L;

    public CardDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a rebind requested during this pass sets
        // fresh bits instead of being lost.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // Fonts depend on no variable, so they run only after invalidateAll, such as the call from
        // the constructor; a later pass with flags 0 skips them.
        if ((dirtyFlags & 1L) != 0) {
            TextBindingAdapters.setFont(bookTitle, "book");
            TextBindingAdapters.setFont(mediumTitle, "medium");
            TextBindingAdapters.setFont(bookSubtitle, "book");
            TextBindingAdapters.setFont(mediumSubtitle, "medium");
            TextBindingAdapters.setFont(bookPrice, "book");
            TextBindingAdapters.setFont(mediumPrice, "medium");
            TextBindingAdapters.setFont(bookDetail, "book");
            TextBindingAdapters.setFont(mediumDetail, "medium");
        }
    }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    private CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0, (ImageView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[16], (ImageView) bindings[15], (ImageView) bindings[14], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]); this.cardView = (CardView) bindings[0];
        // Clears the binding tags that located the root and text views, then setRootTag ties the
        // root to this binding before invalidateAll schedules the first pass.
        this.cardView.setTag(null); this.bookTitle.setTag(null); this.mediumTitle.setTag(null); this.bookSubtitle.setTag(null); this.mediumSubtitle.setTag(null); this.bookPrice.setTag(null); this.mediumPrice.setTag(null); this.bookDetail.setTag(null); this.mediumDetail.setTag(null); setRootTag(root); invalidateAll(); }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
