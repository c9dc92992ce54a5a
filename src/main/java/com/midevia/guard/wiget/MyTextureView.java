package com.midevia.guard.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface the plan videos are drawn on (activity_videoplay's play_view).
 */
public class MyTextureView extends TextureView {

    public MyTextureView(Context context) {
        super(context);
    }

    public MyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
