/*
 * Empty or null messages are dropped before anything is inflated. The view is inflated against the
 * application context with no parent, so a toast can be shown without a screen at hand.
 */
package com.midevia.guard.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.midevia.guard.MyApp;
import com.midevia.guard.R;

/**
 * A short toast in the middle of the screen, drawn from layout_toast.
 */
public class MyToastUtils {
    public static void showToast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        View view = LayoutInflater.from(MyApp.myApplication).inflate(R.layout.layout_toast, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(msg);
        // makeText still receives msg, but setView then swaps its default view for the inflated
        // one.
        Toast toast = Toast.makeText(MyApp.myApplication, msg, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
