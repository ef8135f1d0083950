/*
 * Declares the abstract binding type that a concrete form binding extends. Its only behaviour is
 * the constructor, which forwards the binding component, root view and count of observed local
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseEditFormBinding extends ViewDataBinding {

    /**
     * Subclasses call this with views cast from their mapped bindings array, in this parameter
     * order. The subclass shown passes 0 for the local field count, so no observable fields are
     * tracked.
     */
    protected BaseEditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonOk, EditText editText, TextInputEditText editTextInputElixir,
        TextInputEditText editTextInputIron, LinearLayout linearLayoutMana,
        LinearLayout linearLayoutWater, ProgressBar progressBar, RadioGroup radioGroup,
        RadioButton radioButtonBattle, RadioButton radioButtonFarm, ScrollView scrollView,
        TextInputLayout textInputElixir, TextInputLayout textInputIron, EditText textViewBattle,
        TextView textViewElixir, TextView textViewIron) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
