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
            EditText skillsField,
            RelativeLayout mainContainer,
            TextView headerLabel,
            ProgressBar progressBar,
            TextView emailLabel,
            TextView aboutField,
            TextView emailInput,
            TextView errorMessage) {

        super(bindingComponent, root, localFieldCount);

        this.submitButton = confirmButton;
        this.inputField = skillsField;
        this.containerLayout = mainContainer;
        this.loadingBar = progressBar;
        this.messageText = errorMessage;
    }
}
