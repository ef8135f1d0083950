package app.ids;

import com.pelmerex.consumer.R;

public final class DrawableIds {
    public static final int checked = R.drawable.checked;
    public static final int unchecked = R.drawable.unchecked;
    public static final int indicatorSelected = R.drawable.indicator_selected;
    public static final int indicatorUnselected = R.drawable.indicator_unselected;
    public static final int hatchback = R.drawable.hatchback;
    public static final int sedan = R.drawable.sedan;
    public static final int executive_sedan = R.drawable.executive_sedan;
    public static final int premium_sedan = R.drawable.premium_sedan;
    public static final int suv = R.drawable.suv;
    public static final int executive_suv = R.drawable.executive_suv;
    public static final int premium_suv = R.drawable.premium_suv;
    public static final int luxury_sedan = R.drawable.luxury_sedan;
    public static final int luxury_suv = R.drawable.luxury_suv;
    public static final int placeholder_image = R.drawable.placeholder_image;
    public static final int icons_pin_pickup = R.drawable.icons_pin_pickup;
    public static final int icons_pin_drop = R.drawable.icons_pin_drop;
    public static final int drawableHome = R.drawable.ic_address_home;
    public static final int drawableOffice = R.drawable.ic_address_office;
    public static final int drawableOthers = R.drawable.ic_address_others;
    public static final int drawableRecent = R.drawable.ic_address_recent;
}
