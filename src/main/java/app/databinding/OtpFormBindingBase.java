/*
 * Abstract base for the OTPView form binding. Its constructor takes the submit button, OTPView,
 * root container, progress bar and five text views in the order the subclass casts them, and
 * passes component, root and field count to ViewDataBinding. It exposes the button, OTPView,
 * container, progress bar, title and message views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melvozo.helpers.view.OTPView;

public abstract class OtpFormBindingBase extends ViewDataBinding {

    public final Button submitButton;
    public final OTPView otpView;
    public final RelativeLayout container;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView messageText;

    protected OtpFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button _submitButton, OTPView _otpView, RelativeLayout _container, ProgressBar _progressBar, TextView _titleText, TextView _hintText, TextView _messageText, TextView _helperText, TextView _footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = _submitButton;
        this.otpView = _otpView;
        this.container = _container;
        this.progressBar = _progressBar;
        this.titleText = _titleText;
        this.messageText = _messageText;
    }
}
