/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding and keeps the supplied button and text view as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonTextBindingBase extends ViewDataBinding {

    public final Button button;
    public final TextView textView;

    protected ButtonTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button _button, ImageView _imageView, RecyclerView _rv, TextView _textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = _button;
        this.textView = _textView;
    }
}
