/*
 * Abstract data-binding base for an input form. It hands the binding component, root and local
 * field count to ViewDataBinding and keeps five of the given views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView messageText;

    protected ItemBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button confirmButton,
            EditText inputField,
            RelativeLayout mainContainer,
            TextView inputLabel,
            ProgressBar progressBar,
            TextView formTitle,
            TextView formSubtitle,
            TextView formDescription,
            TextView errorMessage) {

        super(bindingComponent, root, localFieldCount);

        // Field names differ from their arguments: confirmButton becomes submitButton,
        // mainContainer becomes containerLayout, progressBar becomes loadingBar and errorMessage
        // becomes messageText.
        this.submitButton = confirmButton;
        this.inputField = inputField;
        this.containerLayout = mainContainer;
        this.loadingBar = progressBar;
        this.messageText = errorMessage;
    }
}
