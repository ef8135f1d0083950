/*
 * Shows the DatePicker inside a fragment and reports the accepted date, in milliseconds, to a host
 * implementing DateTimeListener. newInstance packs timestamp, min and max into the arguments.
 * onAttach finds the listener, onCreateView inflates the binding, and onViewCreated reads the
 * arguments to seed the picker and cap its latest date. Accept builds the date from the picker
 * fields, calls onDateSelected and closes; Cancel only closes.
 */
package com.melvozo.helpers.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melvozo.helpers.R;
import com.melvozo.helpers.databinding.FragmentDatePickerBinding;

import java.util.Calendar;
import java.util.GregorianCalendar;

import base.BaseFragment;

import util.DateFormatter;
import util.DateTimeListener;

public class DatePickerFragment extends BaseFragment implements View.OnClickListener {

    FragmentDatePickerBinding binding;
    private DateTimeListener listener;

    private DatePicker getDatePicker() {
        return binding.datePicker;
    }

    /**
     * min is the number of years before now to start from when there is no timestamp; max is the
     * number of days after the start date that stay selectable. A negative max means 31.
     */
    public static DatePickerFragment newInstance(long timestamp, int min, int max) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("timestamp", timestamp);
        bundle.putInt("min", min);
        bundle.putInt("max", max);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity takes precedence over the parent fragment; if neither implements the
        // listener, attaching fails immediately.
        if (context instanceof DateTimeListener) {
            listener = (DateTimeListener) context;
        } else if (getParentFragment() instanceof DateTimeListener) {
            listener = (DateTimeListener) getParentFragment();
        } else {
            throw new RuntimeException("Activity must implement DateSelectedListener to use it");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            close();
        } else if (v.getId() == R.id.btn_accept) {
            // Builds local midnight of the chosen date in the default time zone; the month is
            // 0-based, as getMonth returns it.
            Calendar dateCal = new GregorianCalendar(getDatePicker().getYear(), getDatePicker().getMonth(), getDatePicker().getDayOfMonth());
            listener.onDateSelected(dateCal.getTimeInMillis());

            close();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_date_picker, container, false);

        return binding.getRoot();
    }


    /**
     * 0 means no start date was given, so the current time is used.
     */
    long timestamp = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String title = "";
        String formatString = "";
        int min = -1;
        int max = -1;
        if (getArguments() != null) {
            DateFormatter.log("Datepicker", "Arguments are" + getArguments().toString());
            timestamp = getArguments().getLong("timestamp", 0);
            min = getArguments().getInt("min", -1);
            max = getArguments().getInt("max", -1);
            title = getArguments().getString("title", "");
            // newInstance never sets title or dateFormat, so these keys fall back to "" and
            // "dd/MM/yyyy". That format matches neither "yyyy" nor "MM/yyyy", so all three
            // spinners stay visible.
            formatString = getArguments().getString("dateFormat", "dd/MM/yyyy");
        }


        Calendar calendar = new GregorianCalendar();
        if (timestamp > 0) calendar.setTimeInMillis(timestamp);
        else
            calendar.setTimeInMillis(System.currentTimeMillis());
        // Applies only without a timestamp. For example, min=18 starts the picker 18 years before
        // today.
        if (min > 0 && timestamp <= 0) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.YEAR, -min);

        }
        if (title.isEmpty()) binding.title.setVisibility(View.GONE);
        else {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(title);
        }

        int year = calendar.get(Calendar.YEAR);

        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // A null listener means seeding the date triggers no callback.
        getDatePicker().init(year, month, day, null);
        getDatePicker().setFormat(formatString);
        // year, month and day were read before this add, so moving the calendar forward does not
        // change the start date. For example, max=0 limits selection to the start date, and max=-1
        // allows 31 days after it.
        calendar.add(Calendar.DATE, max >= 0 ? max : 31);
        getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // Reapplies the start date after setMaxDate may have clamped the picker. The notification
        // that selectDate always sends reaches no one, because the listener is still null.
        getDatePicker().selectDate(year, month, day);
        binding.btnAccept.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }
}
