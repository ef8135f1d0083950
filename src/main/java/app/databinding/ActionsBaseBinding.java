/*
 * Base binding type for the actions layout. It exposes the confirm button, content layout and
 * footer layout as public final fields, which the constructor sets once. Its static inflate
 * methods inflate the layout identified by LayoutIds.actions and return that layout's binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ids.LayoutIds;

public abstract class ActionsBaseBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;

    protected ActionsBaseBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, LinearLayout contentLayout, LinearLayout footerLayout, ScrollView actionsScroll) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Passes DataBindingUtil's default component to the four-argument overload. As with
     * LayoutInflater, attachToRoot true adds the inflated view to root.
     */
    public static ActionsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActionsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for LayoutIds.actions is not an
        // ActionsBaseBinding.
        return (ActionsBaseBinding) ViewDataBinding.inflateInternal(
                inflater, LayoutIds.actions, root, attachToRoot, component
        );
    }
}
