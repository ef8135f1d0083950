/*
 * Abstract holder for the view references of an action card layout. A concrete binding maps the
 * inflated views and passes them into this constructor, which keeps five of them as public final
 * fields for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView detailText;

    /**
     * Arguments arrive in the positions the subclass chooses. inputField is taken from
     * secondaryInput, and the three text arguments become labelText, hintText and detailText in
     * order.
     */
    protected ActionBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button primaryAction,
            EditText primaryInput,
            EditText secondaryInput,
            ImageView heroImage,
            CardView mainCard,
            TextView firstText,
            TextView secondText,
            TextView thirdText) {

        super(bindingComponent, root, localFieldCount);

        this.actionButton = primaryAction;
        this.inputField = secondaryInput;
        this.labelText = firstText;
        this.hintText = secondText;
        this.detailText = thirdText;
    }
}
