/*
 * Numeric edit text for a six-character code. After each text change it tells its listener whether
 * all six characters are present.
 */
package com.melvozo.helpers.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OTPView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private OnOtpChangeListener listener;

    public interface OnOtpChangeListener {
        void onOtpChange(boolean complete);
    }

    public OTPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML attributes. The length filter cuts longer
        // input, such as a pasted code, to six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on deletions as well, so removing one of six digits reports false. setOTP
                // goes through here too.
                if (listener != null) listener.onOtpChange(s.length() == LENGTH);
            }
        });
    }

    public String extractOTP() {
        return getText().toString();
    }

    public void setOTP(String otp) {
        setText(otp);
    }

    public void setListener(OnOtpChangeListener listener) {
        this.listener = listener;
    }
}
