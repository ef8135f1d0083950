package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

public class DateFormatter {
    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    // a city code as shown next to a name
    public static String format(String code) {
        return code.trim().toUpperCase();
    }

    public static String format(long timestamp, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(new java.util.Date(timestamp));
    }

    // a category's display value as a spinner shows it ("EXECUTIVE_SUV" -> "EXECUTIVE SUV")
    public static String formatDisplayValue(String value) {
        return value.replace('_', ' ').trim();
    }

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static boolean isOnline() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    // whether a booking also sends the shown fare as its estimate (setting "fare.estimate.enabled")
    public static boolean isEstimateEnabled() {
        return Boolean.getBoolean("fare.estimate.enabled");
    }
}
