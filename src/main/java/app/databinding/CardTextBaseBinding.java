/*
 * Abstract binding base for a card layout that exposes its CardView; the component, root and field
 * count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBaseBinding extends ViewDataBinding {
    public final CardView cardView;

    protected CardTextBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, TextView cardText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
