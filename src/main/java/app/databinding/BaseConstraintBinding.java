/*
 * Abstract binding holder for a constraint layout that exposes a label view and a value view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;

    /**
     * The constraint layout and image view arguments are not kept as fields, so only the two text
     * views stay reachable.
     */
    protected BaseConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout, ImageView imageView, TextView labelView,
        TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
