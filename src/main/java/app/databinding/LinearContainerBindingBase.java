/*
 * Abstract base that receives the container's three text views and its root layout, passes
 * component, root and field count to ViewDataBinding, and exposes the root LinearLayout as a
 * public field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBindingBase extends ViewDataBinding {

    public final LinearLayout linearLayout;

    protected LinearContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView _availableText, TextView _statusText, LinearLayout _linearLayout, TextView _displayMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = _linearLayout;
    }
}
