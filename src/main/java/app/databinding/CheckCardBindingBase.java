/*
 * Abstract base for the check-card binding. It holds the four views, plus the viewModel and
 * checked variables that the subclass reads in executeBindings, and it inflates the check-card
 * layout into this binding type. The setters are abstract so the subclass can mark its own dirty
 * bits when a variable changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.booking.VehicleType;
import app.ids.LayoutIds;

public abstract class CheckCardBindingBase extends ViewDataBinding {

    public final CheckBox checkBox;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;

    protected VehicleType viewModel;
    protected Boolean checked;

    protected CheckCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox _checkBox, CardView _cardView, TextView _titleText, TextView _subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = _checkBox;
        this.cardView = _cardView;
        this.titleText = _titleText;
        this.subtitleText = _subtitleText;
    }

    public abstract void setViewModel(VehicleType viewModel);
    public abstract void setChecked(Boolean checked);

    /**
     * Uses DataBindingUtil's default component; the other overload inflates LayoutIds.checkCard
     * and casts the resulting binding to this base type.
     */
    public static CheckCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }
    @Deprecated
    public static CheckCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) { return (CheckCardBindingBase) inflateInternal(inflater, LayoutIds.checkCard, root, attachToRoot, bindingComponent); }
}
