package app.adapters;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TextBindingAdapters {
    // "medium" and "book" are the app's two weights, drawn with the system sans-serif family
    public static void setFont(TextView view, String font) {
        view.setTypeface(Typeface.create("medium".equals(font) ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL));
    }
}
