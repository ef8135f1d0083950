/*
 * Abstract binding holder for a layout whose single exposed view is a RelativeLayout container,
 * passed through the constructor and stored after ViewDataBinding's own set-up.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeContainer;

    protected BaseRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout relativeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeContainer = relativeContainer;
    }
}
