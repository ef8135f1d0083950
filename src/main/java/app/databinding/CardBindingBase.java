/*
 * Abstract data binding base for a card layout. Of the eleven views a subclass passes in, only
 * cardView is stored, as a public final field, after ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    public final CardView cardView;

    protected CardBindingBase(Object bindingComponent, View root, int localFieldCount, TextView footerLabel, TextView footerText, ImageView headerIcon, RelativeLayout headerLayout, CardView cardView, TextView footerValue, TextView footerDetail, TextView headerDetail, TextView headerSubtitle, TextView headerStatus, TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
