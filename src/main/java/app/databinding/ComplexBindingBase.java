/*
 * Abstract base for ComplexBinding. Its constructor receives the sixteen views cast from the
 * bindings array, in the parameter order the subclass relies on, and passes the binding component,
 * root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ComplexBindingBase extends ViewDataBinding {

    protected ComplexBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout _errorLayout, ImageView _errorIcon, ImageView _lpoLogo, TextView _lpNumber, ImageView _linkBookingLogo, RelativeLayout _linkBookingLayout, RelativeLayout _passengerLayout, RelativeLayout _vehicleLayout, CardView _linkBookedLayout, ProgressBar _progressBar, TextView _progressTitle, TextView _passengerCountText, TextView _vehicleCountText, TextView _actionText, TextView _termsText, TextView _displayMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
