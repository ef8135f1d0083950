/*
 * Abstract base for a header layout that receives an icon, a header layout, a list and a text from
 * its subclass. Only the text is exposed, as titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * headerText, the last argument, becomes titleText, so a subclass must pass its title view in
     * that position.
     */
    protected TitleBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView leadingIcon,
            RelativeLayout headerLayout,
            RecyclerView contentList,
            TextView headerText) {

        super(bindingComponent, root, localFieldCount);

        this.titleText = headerText;
    }
}
