/*
 * Root-only binding without variables; RootViewBinding handles tagging, dirty flags and rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemListBookingCustomizeBinding extends RootViewBinding {
    public ItemListBookingCustomizeBinding(DataBindingComponent bindingComponent, View root) { super(bindingComponent, root); }
}
