package util;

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
}
