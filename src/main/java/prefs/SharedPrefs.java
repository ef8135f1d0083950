/*
 * Wraps one private preferences file named prefs and keeps a process-wide instance. getInstance
 * and getPrefs() return whatever init stored, or null before it, while getPrefs(Context) calls
 * init first when needed. Reads fall back to empty text, false or zero, and writes go through
 * apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private static SharedPrefs instance;
    private final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Holding the application context keeps the instance from pinning an activity.
        instance = new SharedPrefs(context.getApplicationContext());
    }

    public static SharedPrefs getInstance() {
        return instance;
    }

    public String getMapping(String key) {
        // Same lookup as getString: a missing key gives empty text.
        return prefs.getString(key, "");
    }

    public static final String KEY_CALL = "call";
    public static final String KEY_WHATSAPP = "whatsapp";
    public static final String KEY_WHATSAPP_MESSAGE = "whatsapp_message";

    public static SharedPrefs getPrefs() {
        return instance;
    }

    public static SharedPrefs getPrefs(Context context) {
        if (instance == null) init(context);
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, with no
        // result reported.
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // the customer's name, asked for by the edit-name dialog before an enquiry or booking
    public String getCustomerName() {
        return getString("name");
    }
}
