/*
 * Abstract binding base for a form layout; only the component, root and observed-field count reach
 * ViewDataBinding, and it exposes no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {
    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, EditText fourthInput, EditText inputField, EditText thirdInput, EditText secondaryInput, EditText fifthInput) {
        super(bindingComponent, root, localFieldCount);
    }
}
