/*
 * Abstract base for the image-and-text binding. It holds the two views, plus the item and position
 * variables that the subclass reads when binding, and it inflates the image-text layout. The
 * setters are abstract so the subclass can flag its dirty bits. The getters return the last values
 * set, or null before any call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ids.LayoutIds;
import app.items.ListItem;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    protected ListItem item;
    protected Integer position;

    protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView _imageView, TextView _textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = _imageView;
        this.textView = _textView;
    }

    public abstract void setPosition(Integer position);
    public abstract void setItem(ListItem item);
    public ListItem getItem() { return item; }
    public Integer getPosition() { return position; }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static ImageTextBindingBase inflate(LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }
    @Deprecated
    public static ImageTextBindingBase inflate(LayoutInflater inflater, Object bindingComponent) { return (ImageTextBindingBase) inflateInternal(inflater, LayoutIds.imageText, null, false, bindingComponent); }
}
