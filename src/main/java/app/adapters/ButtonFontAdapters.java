/*
 * Button helpers: setFont applies the TextView font rule, and setIcon puts a drawable on the left,
 * clearing the other sides.
 */
package app.adapters;

import android.widget.Button;
import android.widget.CompoundButton;

public final class ButtonFontAdapters {
    public static void setFont(Button button, String font) {
        TextBindingAdapters.setFont(button, font);
    }

    public static void setIcon(CompoundButton button, int drawableRes) {
        button.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
