/*
 * Abstract binding base that keeps only the title TextView as a public final field; the icon
 * argument is not stored, and the rest goes to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
    public final TextView textView;

    protected TitleBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView titleIcon, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
