package app.ids;

import com.pelmerex.consumer.R;

public final class StringIds {
    public static final int about_us = R.string.about_us;
}
