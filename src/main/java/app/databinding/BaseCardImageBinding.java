/*
 * Abstract binding holder for a card layout with an image, exposing only the CardView to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardImageBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * The images, relative layout and text view passed in are not stored, so only the card is
     * reachable through this class.
     */
    protected BaseCardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView deleteButton, ImageView editButton,
        RelativeLayout relativeLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
