/*
 * Color aliases for selection states: all three selected names point to selected_background and
 * all three unselected names to default_background, so the names within each group are
 * interchangeable.
 */
package app.ids;

import com.pelmerex.consumer.R;

public final class ColorRes {
    public static final int selected_background = R.color.selected_background;
    public static final int default_background = R.color.default_background;
    public static final int rowSelected = R.color.selected_background;
    public static final int rowUnselected = R.color.default_background;
    public static final int colorSelected = R.color.selected_background;
    public static final int colorUnselected = R.color.default_background;
}
