/*
 * Integer ids of data-binding variables and properties; each must stay distinct, and
 * ActivityTripScheduleBookingBinding matches booking (1) in setVariable.
 */
package app.ids;

public final class BindingIds {
    public static final int _all = 0;
    public static final int booking = 1;
    public static final int breakup = 2;
    public static final int checked = 3;
    public static final int item = 4;
    public static final int position = 5;
    public static final int viewModel = 6;
    public static final int visible = 7;
}
