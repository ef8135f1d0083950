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

    @NonNull
    public final CardView cardView;

    protected CardBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout headerLayout,
            RelativeLayout bodyLayout,
            ImageView photoLeft,
            ImageView photoRight,
            ImageView photoTop,
            ImageView photoBottom,
            RelativeLayout mainLayout,
            CardView mainCard,
            LinearLayout topSection,
            LinearLayout footerSection,
            LinearLayout headerSection,
            TextView heading,
            TextView subheading,
            TextView topicText,
            TextView startText,
            TextView endText,
            TextView centerText,
            TextView bottomText) {

        super(bindingComponent, root, localFieldCount);

        this.cardView = mainCard;
    }
}
