/*
 * Root-only binding without variables, so setVariable refuses every id and a rebind only clears a
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TravellerBookingActivityBinding extends RootViewBinding {
    public TravellerBookingActivityBinding(DataBindingComponent bindingComponent, View root) { super(bindingComponent, root); }
}
