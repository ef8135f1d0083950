/*
 * Base binding for one breakup row. It holds the row's root layout, four text views, and the
 * Breakup shown in them. getBreakup returns the protected breakup field, so it reflects whatever
 * an implementation of setBreakup stores there. The static inflate methods inflate the layout
 * identified by LayoutIds.breakupItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ids.LayoutIds;

import com.pelmerex.consumer.bookingpresenter.model.Breakup;

public abstract class BreakupItemBaseBinding extends ViewDataBinding {
    /**
     * Subclasses read this field when rebinding; it is null until a setBreakup implementation
     * assigns it.
     */
    protected Breakup breakup;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView valueDescriptionView;

    protected BreakupItemBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView titleView, TextView subtitleView, TextView valueView, TextView valueDescriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.valueDescriptionView = valueDescriptionView;
    }

    public abstract void setBreakup(Breakup breakup);
    public Breakup getBreakup() { return breakup; }

    public static BreakupItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static BreakupItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding made for this layout is not a
        // BreakupItemBaseBinding.
        return (BreakupItemBaseBinding) ViewDataBinding.inflateInternal(
                inflater, LayoutIds.breakupItem, root, attachToRoot, component
        );
    }
}
