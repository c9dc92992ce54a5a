/*
 * Reacts to SmartRefreshLayout's header callbacks. onStateChanged sets a label for each refresh
 * state, and onStartAnimator starts the endless spin of the loading image. onFinish stops the
 * spin, sets the image upright again and shows whether the refresh succeeded. The animator is
 * built once in the constructor and reused on every refresh.
 */
package com.midevia.guard.wiget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.midevia.guard.databinding.LayoutMyHeaderBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app's pull-to-refresh header (layout_my_header): a loading image that spins while
 * refreshing and a text naming the current refresh state.
 */
public class MyHeader extends SimpleComponent implements RefreshHeader {
    private final LayoutMyHeaderBinding binding;
    private final ObjectAnimator rotateAnimator;

    public MyHeader(Context context) {
        super(context, null, 0);
        binding = LayoutMyHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        // One full turn every 1000 ms at a steady, linear speed, repeating until onFinish cancels
        // it.
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here leave the previous text in place.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                binding.tvShowText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                binding.tvShowText.setText("释放立即刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                binding.tvShowText.setText("正在刷新…");
                break;
            case RefreshFinish:
                binding.tvShowText.setText("刷新完成");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        rotateAnimator.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        rotateAnimator.cancel();
        // cancel leaves the image at whatever angle it had reached, so the rotation is set back to
        // 0 for the next pull.
        binding.ivLoading.setRotation(0f);
        binding.tvShowText.setText(success ? "刷新完成" : "刷新失败");
        // Keeps the finished text on screen for a moment before the header closes.
        return 500;
    }
}
