package com.melvozo.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.melvozo.helpers.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day, month and year spinners plus a CalendarView, kept showing one date (currentCalendar) that
 * is held between minCalendar and maxCalendar.
 */
public class DatePicker extends FrameLayout {

    private static final String TAG = DatePicker.class
            .getSimpleName();

    /**
     * The callback used to indicate the user changes the date.
     */
    public interface OnDateChangedListener {

        /**
         * Called upon a date change.
         *
         *
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *            with {@link Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        void onDateChanged(DatePicker view, int year, int monthOfYear,
                           int dayOfMonth);
    }

    private final NumberPicker dayPicker;

    private final NumberPicker monthPicker;

    private final NumberPicker yearPicker;

    private final CalendarView calendarView;

    private final LinearLayout spinnersLayout;

    private Locale _locale;

    private final Calendar calendar = Calendar.getInstance();

    /**
     * Month count comes from the calendar rather than a constant; for the Gregorian calendar this
     * is 12. It sizes both the month spinner and the abbreviation array.
     */
    private final int monthCount = calendar
            .getActualMaximum(Calendar.MONTH) + 1;

    private final String[] shortMonths = new String[monthCount];

    /**
     * Used only to parse the minDate and maxDate XML attributes. A string in another layout falls
     * back to the startYear or endYear default.
     */
    private final DateFormat dateFormat = new SimpleDateFormat(
            "MM/dd/yyyy");

    private final Calendar minCalendar = Calendar.getInstance();

    private final Calendar maxCalendar = Calendar.getInstance();

    private OnDateChangedListener onDateChangedListener;

    private final Calendar currentCalendar = Calendar.getInstance();

    private boolean enabled = true;

    public DatePicker(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.datePickerStyle);
    }

    public DatePicker(final Context context, final AttributeSet attrs,
                      final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray attributesArray = context.obtainStyledAttributes(
                attrs, R.styleable.DatePicker, defStyle, 0);

        final boolean spinnersShown = attributesArray.getBoolean(
               R.styleable.DatePicker_spinnersShown,true);

        final boolean calendarViewShown = attributesArray.getBoolean(
                R.styleable.DatePicker_calendarViewShown, true);

        final int minYear = attributesArray.getInt(
                R.styleable.DatePicker_startYear, 1900);

        final int maxYear = attributesArray.getInt(
               R.styleable.DatePicker_endYear, 2100);

        final String minDate = attributesArray.getString(R.styleable.DatePicker_minDate);

        final String maxDate = attributesArray.getString(R.styleable.DatePicker_maxDate);

        final int layoutResourceId = attributesArray.getResourceId(R.styleable.DatePicker_internalLayout, R.layout.date_picker);

        attributesArray.recycle();

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutResourceId, this, true);

        // Reads all three spinners, not only the one that moved, so setDate always receives a full
        // date.
        final NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(final NumberPicker picker,
                                      final int oldVal, final int newVal) {

                setDate(yearPicker.getValue(), monthPicker.getValue(),
                        dayPicker.getValue());
            }
        };

        spinnersLayout = (LinearLayout) findViewById(R.id.spinners);
        calendarView = (CalendarView) findViewById(R.id.calendar_view);

        calendarView
                .setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                    @Override
                    public void onSelectedDayChange(final CalendarView view,
                                                    final int year, final int month,
                                                    final int monthDay) {
                        setDate(year, month, monthDay);
                    }
                });

        dayPicker = (NumberPicker) findViewById(R.id.day);
        dayPicker.setOnLongPressUpdateInterval(100);
        dayPicker.setOnValueChangedListener(onChangeListener);

        monthPicker = (NumberPicker) findViewById(
               R.id.month);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(monthCount - 1);
        monthPicker.setDisplayedValues(getShortMonths());
        monthPicker.setOnLongPressUpdateInterval(200);
        monthPicker.setOnValueChangedListener(onChangeListener);

        yearPicker = (NumberPicker) findViewById(
               R.id.year);
        yearPicker.setOnLongPressUpdateInterval(100);
        yearPicker.setOnValueChangedListener(onChangeListener);

        /*
         * If neither the spinners nor the calendar view are shown, show the
         * spinners.
         */
        if (!spinnersShown && !calendarViewShown) {
            setSpinnersShown(true);
        } else {
            /*
             * Just setup the calendar view and spinner view according to their
             * visibility in the XML.
             */
            setSpinnersShown(spinnersShown);
            setCalendarViewShown(calendarViewShown);

            // Use the minDate from the XML, or January 1 of minYear if it
            // is missing or cannot be parsed
            calendar.clear();
            if (!TextUtils.isEmpty(minDate)) {
                if (!parseDateInto(minDate, calendar)) {
                    calendar.set(minYear, 0 /* January */, 1);
                }
            } else {
                calendar.set(minYear, 0 /* January */, 1);
            }
            // minCalendar starts as the construction time. Clearing it keeps setMinDate's same-day
            // check from matching that value and skipping the new bound.
            minCalendar.clear();
            setMinDate(calendar.getTimeInMillis());

            // Use the maxDate from the XML, or December 31 of maxYear if it
            // is missing or cannot be parsed
            calendar.clear();
            if (!TextUtils.isEmpty(maxDate)) {
                if (!parseDateInto(maxDate, calendar)) {
                    calendar.set(maxYear, 11 /* December */, 31);
                }
            } else {
                calendar.set(maxYear, 11 /* December */, 31);
            }
            // Same reason as minCalendar.clear(): setMaxDate must not see its own
            // construction-time value and skip the new bound.
            maxCalendar.clear();
            setMaxDate(calendar.getTimeInMillis());

            // Set the date to the current date (now)
            currentCalendar.setTimeInMillis(System.currentTimeMillis());
            // Passing a null listener means this first date is not reported to anyone.
            init(currentCalendar.get(Calendar.YEAR),
                    currentCalendar.get(Calendar.MONTH),
                    currentCalendar.get(Calendar.DAY_OF_MONTH), null);
        }
    }

    /**
     * Returns the corresponding delta. This represents the number of days
     * (ahead or behind) the provided day of the current month is from the
     * current day(of month).
     *
     * @param day The day of the month (1-month length).
     * @return The corresponding delta.
     */
    private int getDayDelta(final int day) {

        final int currentDay = currentCalendar
                .get(Calendar.DAY_OF_MONTH);

        if (currentDay == day) {
            return 0;
        }

        final int endDay = currentCalendar
                .getActualMaximum(Calendar.DAY_OF_MONTH);

        if (day == 1 && currentDay == endDay) {
            return 1;
        } else if (day == endDay && currentDay == 1) {
            return -1;
        }

        return day - currentDay;
    }

    /**
     * Returns the corresponding delta. This represents the number of months
     * (ahead or behind) the provided month is from the current month.
     *
     * @param month The month (0-11).
     * @return The corresponding delta.
     */
    private int getMonthDelta(final int month) {

        final int currentMonth = currentCalendar
                .get(Calendar.MONTH);

        if (currentMonth == month) {
            return 0;
        }

        if (month == 0 && currentMonth == 11) {
            return 1;
        } else if (month == 11 && currentMonth == 0) {
            return -1;
        }

        return month - currentMonth;
    }

    // The month abbreviations to use for display.
    private String[] getShortMonths() {

        // Abbreviations are rebuilt only when the default locale differs from the one they were
        // last built for. The same array is returned each time.
        final Locale locale = Locale.getDefault();

        if (locale.equals(_locale)) {
            return shortMonths;
        }

        for (int i = 0; i < monthCount; i++) {
            shortMonths[i] = DateUtils.getMonthString(i,
                    DateUtils.LENGTH_MEDIUM);
        }

        _locale = locale;

        return shortMonths;
    }

    /**
     * Reports the spinner values, which updateDate has already clamped into range, not the values
     * passed to setDate.
     */
    private void dispatchDateChanged() {

        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this, yearPicker.getValue(),
                    monthPicker.getValue(), dayPicker.getValue());
        }
    }

    /**
     * Returns whether the calendar view is shown.
     *
     * @return True if the calendar view is shown.
     * @see #getSpinnersShown()
     */
    public boolean getCalendarViewShown() {

        // isShown is also false when the picker itself or an ancestor is hidden, or when it is not
        // attached, even if this child is VISIBLE.
        return calendarView.isShown();
    }

    /**
     * Returns the currently selected date (day of month).
     *
     * @return The selected day of month.
     */
    public int getDayOfMonth() {

        return dayPicker.getValue();
    }

    /**
     * Returns the maximal date supported by this DatePicker in milliseconds
     * since January 1, 1970 00:00:00 in getDefault() time zone.
     */
    public long getMaxDate() {

        return calendarView.getMaxDate();
    }

    /**
     * Returns the minimal date supported by this DatePicker in milliseconds
     * since January 1, 1970 00:00:00 in getDefault() time zone.
     */
    public long getMinDate() {

        return calendarView.getMinDate();
    }

    /**
     * Returns the currently selected month.
     *
     * @return The selected month (0-11) for compatibility with
     *         {@link Calendar}.
     */
    public int getMonth() {

        return monthPicker.getValue();
    }

    /**
     * Returns whether the spinners are shown.
     *
     * @return True if the spinners are shown.
     * @see #getCalendarViewShown()
     */
    public boolean getSpinnersShown() {

        return spinnersLayout.isShown();
    }

    /**
     * Returns the currently selected year.
     *
     * @return The selected year.
     */
    public int getYear() {

        return yearPicker.getValue();
    }

    /**
     * The listener is detached while the date is applied, so the initial date is never reported.
     * The new listener receives only later changes.
     */
    public void init(final int year, final int monthOfYear,
                     final int dayOfMonth,
                     final OnDateChangedListener onDateChangedListener) {

        this.onDateChangedListener = null;
        setDate(year, monthOfYear, dayOfMonth);
        this.onDateChangedListener = onDateChangedListener;
    }

    /**
     * Returns true if DatePicker is enabled.
     *
     * @return True if DatePicker is enabled, false otherwise.
     */
    @Override
    public boolean isEnabled() {

        return enabled;
    }

    /**
     * Returns false and leaves result untouched when the string does not parse. Only
     * ParseException is caught.
     */
    private boolean parseDateInto(final String dateString,
                                  final Calendar result) {

        try {
            result.setTime(dateFormat.parse(dateString));
            return true;
        } catch (final ParseException e) {
            Log.w(TAG, "Date: " + dateString
                    + " not in format: MM/dd/yyyy");
        }

        return false;
    }

    /**
     * Sets the currently selected date and always notifies the listener,
     * even if the date did not change.
     *
     * @param year The selected year.
     * @param monthOfYear The selected month (0-11) for compatibility with
     *            {@link Calendar}.
     * @param dayOfMonth The selected day of month (1-31, depending on
     *            month).
     */
    public void selectDate(final int year, final int monthOfYear,
                           final int dayOfMonth) {

        updateDate(year, monthOfYear, dayOfMonth);

        updateCalendarView();
        dispatchDateChanged();
    }

    /**
     * Sets the currently selected date.
     *
     * @param year The selected year.
     * @param monthOfYear The selected month (0-11) for compatibility with
     *            {@link Calendar}.
     * @param dayOfMonth The selected day of month (1-31, depending on
     *            month).
     */
    public void setDate(final int year, final int monthOfYear,
                        final int dayOfMonth) {

        // The check is against currentCalendar, not the spinners, so re-setting the current date
        // changes nothing and notifies no one.
        if (currentCalendar.get(Calendar.YEAR) == year
                && currentCalendar.get(Calendar.MONTH) == monthOfYear
                && currentCalendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
            return;
        }

        updateDate(year, monthOfYear, dayOfMonth);

        updateCalendarView();
        dispatchDateChanged();
    }

    /**
     * Sets whether the calendar view is shown.
     *
     * @param shown True if the calendar view is to be shown.
     * @see #setSpinnersShown(boolean)
     */
    public void setCalendarViewShown(final boolean shown) {

        calendarView.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * Enables the DatePicker.
     *
     * @param enabled True to enable the DatePicker, false otherwise.
     */
    @Override
    public void setEnabled(final boolean enabled) {

        // The own flag decides. A repeated call does not reach the children, and super.isEnabled
        // is not consulted.
        if (this.enabled == enabled) {
            return;
        }

        super.setEnabled(enabled);

        dayPicker.setEnabled(enabled);
        monthPicker.setEnabled(enabled);
        yearPicker.setEnabled(enabled);
        calendarView.setEnabled(enabled);

        this.enabled = enabled;
    }

    /**
     * Only the exact strings "yyyy" and "MM/yyyy" have an effect; any other format leaves all
     * three spinners visible. NumberPicker.setValue does not call the value-change listener, so
     * currentCalendar is not updated by these values.
     */
    public void setFormat(final String format) {

        if (format == null) {
            return;
        }

        if (format.equals("yyyy")) {
            dayPicker.setValue(1);
            monthPicker.setValue(1);
            dayPicker.setVisibility(View.GONE);
            monthPicker.setVisibility(View.GONE);
        } else if (format.equals("MM/yyyy")) {
            dayPicker.setValue(1);
            dayPicker.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the maximal date supported by this DatePicker in milliseconds
     * since January 1, 1970 00:00:00 in getDefault() time zone.
     */
    public void setMaxDate(final long maxDate) {

        // calendar is shared scratch state. A bound on the same year and day of year as the
        // current one is ignored, even if the time of day differs.
        calendar.setTimeInMillis(maxDate);
        if (calendar.get(Calendar.YEAR) == maxCalendar
                .get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == maxCalendar
                .get(Calendar.DAY_OF_YEAR)) {
            return;
        }

        maxCalendar.setTimeInMillis(maxDate);
        // The year range is rebuilt from both bounds, so the order of setMinDate and setMaxDate
        // calls does not matter.
        yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
        calendarView.setMaxDate(maxDate);

        // Re-runs clamping so the current date moves inside the new bound.
        updateDate(yearPicker.getValue(), monthPicker.getValue(),
                dayPicker.getValue());
    }

    /**
     * Sets the minimal date supported by this DatePicker in milliseconds
     * since January 1, 1970 00:00:00 in getDefault() time zone.
     */
    public void setMinDate(final long minDate) {

        calendar.setTimeInMillis(minDate);
        if (calendar.get(Calendar.YEAR) == minCalendar
                .get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == minCalendar
                .get(Calendar.DAY_OF_YEAR)) {
            return;
        }

        // Mirrors setMaxDate: stores the bound, rebuilds the year range, then re-clamps the
        // current date.
        minCalendar.setTimeInMillis(minDate);
        yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
        calendarView.setMinDate(minDate);

        updateDate(yearPicker.getValue(), monthPicker.getValue(),
                dayPicker.getValue());
    }

    // Only this view's own state is restored; the child pickers are set from the saved date.
    @Override
    protected void dispatchRestoreInstanceState(final SparseArray<Parcelable> container) {

        dispatchThawSelfOnly(container);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {

        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Restores spinners and currentCalendar only. The calendar view is not synced and the
        // listener is not called.
        updateDate(ss.year, ss.month, ss.day);
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        final Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, yearPicker.getValue(),
                monthPicker.getValue(), dayPicker.getValue());
    }

    /**
     * Sets the spinners shown.
     *
     * @param shown True if spinners are to be shown.
     * @see #setCalendarViewShown(boolean)
     */
    public void setSpinnersShown(final boolean shown) {

        spinnersLayout.setVisibility(shown ? VISIBLE : GONE);
    }

    // Update the current date.
    private void updateDate(final int year, final int month,
                            final int dayOfMonth) {

        // A spinner changes one field at a time, and only then does its wrap-around
        // (31 to 1, December to January) move into the next or previous month or year.
        final boolean sameYear = currentCalendar.get(Calendar.YEAR) == year;
        final int monthDelta = sameYear && currentCalendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth
                ? getMonthDelta(month) : month - currentCalendar.get(Calendar.MONTH);

        if (sameYear && monthDelta == 0) {
            currentCalendar.add(Calendar.DAY_OF_MONTH, getDayDelta(dayOfMonth));
        } else {
            // A new month or year keeps the given day, within that month's length
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
            currentCalendar.set(Calendar.YEAR, year);
            currentCalendar.add(Calendar.MONTH, monthDelta);
            currentCalendar.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth,
                    currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }

        /* Make sure the current date is within the date range. */
        if (currentCalendar.before(minCalendar)) {
            currentCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        } else if (currentCalendar.after(maxCalendar)) {
            currentCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }

        yearPicker.setValue(currentCalendar.get(Calendar.YEAR));
        monthPicker.setValue(currentCalendar.get(Calendar.MONTH));

        // The range is set before the value, because NumberPicker clamps the value to the current
        // range. Day 31 set while the max was still 28 would become 28.
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(currentCalendar
                .getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(currentCalendar
                .get(Calendar.DAY_OF_MONTH));
    }

    private void updateCalendarView() {

        calendar.setTimeInMillis(calendarView.getDate());

        // Skips setDate when the view already shows the spinner date.
        if (calendar.get(Calendar.YEAR) == yearPicker.getValue()
                && calendar.get(Calendar.MONTH) == monthPicker
                .getValue()
                && calendar.get(Calendar.DAY_OF_MONTH) == dayPicker
                .getValue()) {
            return;
        }

        // Clearing makes the date sent to the calendar view midnight of the chosen day.
        calendar.clear();

        calendar.set(yearPicker.getValue(), monthPicker.getValue(),
                dayPicker.getValue());

        // No animation and no re-centering on the new date.
        calendarView.setDate(calendar.getTimeInMillis(), false, false);
    }

    /**
     * Parcel order is year, month, day. writeToParcel and the Parcel constructor must keep the
     * same order.
     */
    private static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel parcel) {

                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(final int size) {

                return new SavedState[size];
            }
        };

        private final int day;

        private final int month;

        private final int year;

        private SavedState(final Parcel in) {

            super(in);
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
        }

        private SavedState(final Parcelable superState, final int year,
                           final int month, final int day) {

            super(superState);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {

            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
        }
    }
}
