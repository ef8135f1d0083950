package app.ids;

import android.app.Activity;

// Screens opened by route: each names its activity class, loaded when the route is opened.
public enum ActivityRoutes {
    Auth("com.pelmerex.consumer.login.AuthActivity");

    private final String className;

    ActivityRoutes(String className) {
        this.className = className;
    }

    public Class<? extends Activity> activityClass() {
        try {
            // Loads by name on each call. A missing class or a non-Activity fails here, not at
            // startup.
            return Class.forName(className).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
