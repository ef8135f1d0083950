/*
 * Abstract base holding the single text view, with inflate methods that build the single-text
 * layout into this binding type, either attached to the given parent or not.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ids.LayoutIds;

public abstract class SingleTextBindingBase extends ViewDataBinding {

    public final TextView textView;

    protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView _textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = _textView;
    }

    /**
     * Uses DataBindingUtil's default component; the four-argument overload inflates
     * LayoutIds.singleText and casts the result to this base type.
     */
    public static SingleTextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }
    @Deprecated
    public static SingleTextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) { return (SingleTextBindingBase) inflateInternal(inflater, LayoutIds.singleText, root, attachToRoot, bindingComponent); }
}
