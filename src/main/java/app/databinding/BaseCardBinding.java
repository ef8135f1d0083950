/*
 * Abstract data-binding holder for a card layout: its constructor receives every view of the
 * layout but keeps only the action button and three text views as public final fields, after
 * handing the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    protected BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView deleteButton, Button actionButton, ImageView iconImage,
        TextView subtitleView, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
