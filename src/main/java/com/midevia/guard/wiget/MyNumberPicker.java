package com.midevia.guard.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.midevia.guard.R;

/**
 * The number wheel of the date picker: a NumberPicker whose numbers are drawn in the app's text
 * colour and size.
 */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // NumberPicker adds its inner EditText while inflating itself; it shows the selected value.
        if (child instanceof EditText) {
            ((EditText) child).setTextColor(ContextCompat.getColor(getContext(), R.color.col_333));
            ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }
}
