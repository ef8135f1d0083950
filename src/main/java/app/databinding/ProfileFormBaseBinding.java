/*
 * Abstract base for a form binding that receives nine view arguments from its subclass. It passes
 * the binding component, root and observed-field count to ViewDataBinding and keeps no view
 * fields, so subclasses hold any views they need.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileFormBaseBinding extends ViewDataBinding {

    protected ProfileFormBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView submitIcon, Button submitButton, EditText inputField, ProgressBar progressBar, ImageView actionIcon, RelativeLayout contentLayout, TextView subtitleText, EditText secondaryInputField, ProgressBar loadingIndicator) {

        super(bindingComponent, root, localFieldCount);
    }
}
