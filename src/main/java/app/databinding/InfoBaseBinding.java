/*
 * Abstract base holding a content RelativeLayout and four text views for detail layouts. A
 * subclass maps the views and passes them in, and they are exposed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * The slot texts are stored in order as firstText through fourthText. A subclass decides which
     * view each field holds by the order of the arguments it passes.
     */
    protected InfoBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View placeholderView,
            ImageView startIcon,
            ImageView endIcon,
            RelativeLayout contentLayout,
            TextView slot1Text,
            TextView slot2Text,
            TextView slot3Text,
            TextView slot4Text) {

        super(bindingComponent, root, localFieldCount);

        this.contentLayout = contentLayout;
        this.firstText = slot1Text;
        this.secondText = slot2Text;
        this.thirdText = slot3Text;
        this.fourthText = slot4Text;
    }
}
