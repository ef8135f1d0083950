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
        instance = new SharedPrefs(context.getApplicationContext());
    }

    public static SharedPrefs getInstance() {
        return instance;
    }

    public String getMapping(String key) {
        return prefs.getString(key, "");
    }
}
