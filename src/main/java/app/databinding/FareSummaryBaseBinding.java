/*
 * Base binding for the fare summary layout. Its constructor takes two cards, two icons, the info
 * text and four text views, and keeps the title, subtitle, value and description views as public
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FareSummaryBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView descriptionView;

    protected FareSummaryBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView fareCard, ImageView fareIcon, CardView infoCard, TextView infoText, ImageView infoIcon, TextView titleView, TextView subtitleView, TextView valueView, TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.descriptionView = descriptionView;
    }
}
