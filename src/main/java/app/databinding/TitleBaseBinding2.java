package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding2 extends ViewDataBinding {
    public final TextView textView;

    protected TitleBaseBinding2(Object bindingComponent, View root, int localFieldCount, ImageView titleIcon, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
