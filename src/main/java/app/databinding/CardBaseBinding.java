/*
 * Abstract data-binding base for a card layout. A subclass hands the binding component, root view
 * and local field count to ViewDataBinding, and the CardView it passes is kept as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final afterwards, so callers reach the same card for
     * the life of the binding.
     */
    @NonNull
    public final CardView cardView;

    protected CardBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout actionsLayout,
            RelativeLayout detailsLayout,
            ImageView expandIcon,
            ImageView detailsIcon,
            ImageView statusIcon,
            ImageView headerIcon,
            RelativeLayout headerLayout,
            CardView cardView,
            LinearLayout tertiaryActionLayout,
            LinearLayout secondaryActionLayout,
            LinearLayout primaryActionLayout,
            TextView headerDetail,
            TextView detailsText,
            TextView headerSubtitle,
            TextView expandText,
            TextView statusText,
            TextView headerStatus,
            TextView headerTitle) {

        // ViewDataBinding has to be constructed before any field of this class is assigned, as
        // Java requires.
        super(bindingComponent, root, localFieldCount);

        this.cardView = cardView;
    }
}
