/*
 * Abstract binding base for a layout rooted in a scroll view. Of the views it receives, it keeps
 * only the ScrollView, as a public non-null field for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseScrollBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; the subclass passes the root view it found at bindings
     * index 0.
     */
    @NonNull
    public final ScrollView scrollView;

    protected BaseScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button, EditText editText, EditText editText2, EditText editText3,
        TextView textView3, ProgressBar progressBar, ScrollView scrollView, TextView textView,
        TextView textView2, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
}
