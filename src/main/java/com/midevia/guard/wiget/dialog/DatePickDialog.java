package com.midevia.guard.wiget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midevia.guard.databinding.LayoutDatePickerBinding;
import com.midevia.guard.inter.DialogListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date sheet at the bottom of the screen (layout_date_picker) with year, month and day wheels.
 * It starts at the date given by setCalendar, or today. Confirm hands the date as "yyyy-MM-dd"
 * to the listener and closes the sheet; cancel tells the listener and closes it.
 */
public class DatePickDialog extends DialogFragment {
    /**
     * How many years back from this year the year wheel reaches.
     */
    private static final int YEAR_RANGE = 100;

    private LayoutDatePickerBinding mBinding;
    private DialogListener listener;
    private int year;
    private int month;
    private int day;

    public DatePickDialog() {
        setCalendar(Calendar.getInstance());
    }

    /**
     * The date the wheels start at; only its year, month and day are read, at once.
     */
    public void setCalendar(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutDatePickerBinding.inflate(inflater, container, false);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        mBinding.npYear.setMinValue(Math.min(year, thisYear - YEAR_RANGE));
        mBinding.npYear.setMaxValue(Math.max(year, thisYear));
        mBinding.npYear.setValue(year);
        mBinding.npYear.setWrapSelectorWheel(false);
        mBinding.npMon.setMinValue(1);
        mBinding.npMon.setMaxValue(12);
        mBinding.npMon.setValue(month);
        mBinding.npDay.setMinValue(1);
        updateDays();
        mBinding.npDay.setValue(day);

        NumberPicker.OnValueChangeListener dayRangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mBinding.npYear.setOnValueChangedListener(dayRangeListener);
        mBinding.npMon.setOnValueChangedListener(dayRangeListener);

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = String.format(Locale.US, "%04d-%02d-%02d",
                        mBinding.npYear.getValue(), mBinding.npMon.getValue(), mBinding.npDay.getValue());
                listener.onConfirm(date);
                dismiss();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Fits the day wheel to the chosen month, e.g. 29 days for February 2024; a day beyond the
     * new end moves to the last day.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mBinding.npYear.getValue(), mBinding.npMon.getValue() - 1, 1);
        mBinding.npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancel();
    }
}
