/*
 * Root-only binding with no variables; RootViewBinding does all setup and bookkeeping.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAboutBinding extends RootViewBinding {
    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) { super(bindingComponent, root); }
}
