/*
 * Shows the drawable resource, or the fallback drawable when the id is 0, meaning none.
 */
package app.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageBindingAdapters {
    public static void setImage(ImageView view, int drawableRes, Drawable fallback) {
        if (drawableRes != 0) view.setImageResource(drawableRes); else view.setImageDrawable(fallback);
    }
}
