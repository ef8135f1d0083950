/*
 * Binds a list item card: the item's name goes into the text view, and the position goes as an int
 * to the image adapter. setItem and setPosition store the value, set a dirty bit and request a
 * rebind. executeBindings then updates only the view tied to each changed bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ids.BindingIds;
import app.images.ImageBindingAdapters;
import app.items.ListItem;

public class ImageTextBinding extends ImageTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;
    /**
     * Bit 0x1 marks item, 0x2 marks position and 0x4 marks a full rebind, which invalidateAll sets
     * on its own.
     */
    private long mDirtyFlags = -1L;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setPosition(Integer Position) {
        this.position = Position; synchronized(this) { mDirtyFlags |= 0x2L; } notifyPropertyChanged(BindingIds.position); super.requestRebind();
    }
    @Override
    public void setItem(ListItem Item) {
        this.item = Item; synchronized(this) { mDirtyFlags |= 0x1L; } notifyPropertyChanged(BindingIds.item); super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        ListItem item = this.item;
        String itemName = null;
        Integer position = this.position;
        int positionInt = 0;
        // Mask 0x5 covers an item change or a full rebind; a null item leaves the text null.
        if((dirtyFlags & 0x5L) != 0) { itemName = item != null ? item.getName() : null; }
        if((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null position to 0, so an unset position passes 0 to setImage.
            positionInt = safeUnbox(position);
        }
        // setItem alone sets 0x1, and 0x1 & 0x6 is 0, so the image is not set again when only the
        // item changes.
        if ((dirtyFlags & 0x6L) != 0) { ImageBindingAdapters.setImage(this.imageView, positionInt, null); }
        if ((dirtyFlags & 0x5L) != 0) { TextViewBindingAdapter.setText(this.textView, itemName); }
    }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 4L; } requestRebind(); }
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]); this.imageView.setTag(null); this.cardView = (CardView) bindings[0];
        // Clears the binding tags used to find the card root, image and text views, then links the
        // root to this binding and schedules the first pass.
        this.cardView.setTag(null); this.textView.setTag(null); setRootTag(root); invalidateAll(); }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.item == variableId) { setItem((ListItem) variable); return true; }
        if (BindingIds.position == variableId) { setPosition((Integer) variable); return true; }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
