package com.midevia.guard.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.midevia.guard.R;

/**
 * The view a list shows when it has no rows (adapters' setEmptyView, or placed in a layout):
 * an image above a tip, from layout list_empty.
 */
public class EmptyView extends FrameLayout {
    private ImageView ivIcon;
    private TextView tvEmpty;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.list_empty, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    public void setImage(@DrawableRes int resId) {
        ivIcon.setImageResource(resId);
    }

    public void setTip(String tip) {
        tvEmpty.setText(tip);
    }
}
