/*
 * Constant aliases of four string resources; pickupTimeLabel is the camel-case name for
 * pickup_time_label, and the rest keep their resource names.
 */
package app.ids;

import com.pelmerex.consumer.R;

public final class StringIds {
    public static final int about_us = R.string.about_us;
    public static final int pickupTimeLabel = R.string.pickup_time_label;
    public static final int tab_checklist = R.string.tab_checklist;
    public static final int tab_vehicle_info = R.string.tab_vehicle_info;
}
