/*
 * Shows the splash screen for 2 s, then routes the user: with no stored token to login, otherwise
 * it asks the presenter for the user info and routes on the reply. Before that it writes a default
 * location into the "USER" preferences when no latitude is stored yet. getUserSuccess stores the
 * user info as JSON and opens the main screen when a phone number is present, or the phone-binding
 * screen when it isn't; a null reply or getUserError goes to login. Every route finishes this
 * activity so it isn't left on the back stack.
 */
package com.midevia.guard.ui.main;

import android.content.Intent;
import android.os.Handler;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.contract.SplashContract;
import com.midevia.guard.databinding.ActivitySplashBinding;
import com.midevia.guard.presenter.SplashPresenter;
import com.midevia.guard.ui.login.activity.BindPhoneActivity;
import com.midevia.guard.ui.login.activity.LoginActivity;

public class SplashActivity extends BaseMvpActivity<ActivitySplashBinding, SplashPresenter> implements SplashContract.View {
    /**
     * Kept as a field so onDestroy can cancel the pending delayed route.
     */
    private final Handler handler = new Handler();

    @Override
    public ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        hideTitle();
        mPresenter = new SplashPresenter();
        mPresenter.attachView(this);
        // Default location used until a real one has been stored
        if (StringUtils.isEmpty(SPUtils.getInstance("USER").getString("LATITUDE"))) {
            SPUtils.getInstance("USER").put("LATITUDE", "31.99176242");
            SPUtils.getInstance("USER").put("LONGITUDE", "118.79730659");
            SPUtils.getInstance("USER").put("STREET_INFO", "卡子门大街");
            SPUtils.getInstance("USER").put("CITY_CODE", "025");
            SPUtils.getInstance("USER").put("CITY_NAME", "南京");
        }
        // The no-argument Handler posts to the main thread's looper here. The delay is 2000 ms,
        // which is 2 s; onDestroy drops it when the user leaves first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty or missing token skips the network call and goes straight to login.
                if (StringUtils.isEmpty(SPUtils.getInstance("USER").getString("TOKEN"))) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                } else {
                    getData();
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message queued on this handler, not just one
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getData() {
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserSuccess(UserInfoBean data) {
        if (data != null) {
            // The reply is saved as JSON under USER_INFO before either route is taken.
            SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(data));
            // A missing phone number sends the user to bind one instead of to the main screen.
            if (!StringUtils.isEmpty(data.getPhone())) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, BindPhoneActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void getUserError() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
