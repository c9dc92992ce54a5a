/*
 * Phone-number screen that logs in with an SMS code. It can also carry the openid and
 * wxAccessToken from a LoginEntity passed in the intent extra "data". Text watchers keep the code
 * and login buttons enabled or disabled. The code button asks the presenter to send an SMS, and a
 * successful send starts a 60-second countdown that is saved across pause and resume. Login posts
 * a JSON body; its result stores the token and requests user info, and success stores that info
 * and opens MainActivity.
 */
package com.midevia.guard.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.BindPhoneContract;
import com.midevia.guard.databinding.ActivityBindPhoneBinding;
import com.midevia.guard.entity.LoginEntity;
import com.midevia.guard.presenter.BindPhonePresenter;
import com.midevia.guard.ui.main.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseMvpActivity<ActivityBindPhoneBinding, BindPhonePresenter> implements BindPhoneContract.View {
    /**
     * Seconds left before another code may be requested; while it is above zero, checkEnable keeps
     * the code button disabled.
     */
    private int countDown = 0;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkEnable();
        }
    };
    Timer timer;
    LoginEntity loginEntity;

    @Override
    public ActivityBindPhoneBinding getViewBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the absolute end time in milliseconds. For example, with 45 seconds left at time T
        // it stores T+45000; with no countdown running the stored time is not in the future, so
        // onResume takes the else branch.
        SPUtils.getInstance("SYSTEM").put("VERIFICATION_REST_TIME", System.currentTimeMillis() + countDown * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME", 0) > System.currentTimeMillis()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Converts the remaining milliseconds back to whole seconds, truncating; 44600 ms left
            // gives 44. Any old timer is cancelled just above, so only one timer decrements
            // countDown.
            countDown = (int) ((SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME", 0) - System.currentTimeMillis()) / 1000);
            startTimeDown();
        } else {
            // With no countdown running, the buttons are re-evaluated against the current field
            // text and the code button's label is reset.
            checkEnable();
            mBinding.tvCode.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further ticks post updates to this activity's views after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .transparentBar()
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .init();
        hideTitle();
        initListener();
        mPresenter = new BindPhonePresenter();
        mPresenter.attachView(this);
        if (getIntent().getExtras() != null)
            loginEntity = (LoginEntity) getIntent().getExtras().getSerializable("data");
    }

    private void initListener() {
        mBinding.etPhone.addTextChangedListener(textWatcher);
        mBinding.etPassword.addTextChangedListener(textWatcher);
        mBinding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        mBinding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.sendMessage(mBinding.etPhone.getText().toString());
            }
        });
    }

    private void startTimeDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first tick runs immediately and then once every second, and each tick hops to the UI
        // thread so countDown and the button change together. Starting from 60, the button shows
        // "60s重新发送" down to "1s重新发送". The tick that finds 0 cancels this TimerTask and re-enables
        // the button.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countDown <= 0) {
                            cancel();
                            mBinding.tvCode.setEnabled(true);
                            mBinding.tvCode.setText("获取验证码");
                        } else {
                            mBinding.tvCode.setEnabled(false);
                            mBinding.tvCode.setText(countDown + "s重新发送");
                        }
                        countDown--;
                    }
                });
            }
        }, 0, 1000);
    }

    private void checkEnable() {
        String phone = mBinding.etPhone.getText().toString();
        // A phone number counts as valid only if it has 11 characters and starts with "1", e.g.
        // "13800000000". Login also needs the code field (etPassword) to be non-empty.
        if (phone.length() == 11 && phone.startsWith("1")) {
            if (countDown > 0)
                mBinding.tvCode.setEnabled(false);
            else mBinding.tvCode.setEnabled(true);

            if (StringUtils.isEmpty(mBinding.etPassword.getText().toString())) mBinding.tvLogin.setEnabled(false);
            else mBinding.tvLogin.setEnabled(true);
        } else {
            mBinding.tvLogin.setEnabled(false);
            mBinding.tvCode.setEnabled(false);
        }
    }

    private void login() {
        JSONObject paramJson = new JSONObject();
        try {
            // etPassword's text is sent as smsCode. The openid and wxAccessToken keys are added
            // only when a LoginEntity came with the intent.
            paramJson.put("loginType", "sms_login");
            paramJson.put("phone", mBinding.etPhone.getText().toString());
            paramJson.put("smsCode", mBinding.etPassword.getText().toString());
            if (loginEntity != null) {
                paramJson.put("openid", loginEntity.getOpenid());
                paramJson.put("wxAccessToken", loginEntity.getWxAccessToken());
            }
            mPresenter.login(RequestBody.Companion.create(paramJson.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            // A JSONException from building the body is rethrown unchecked instead of being passed
            // to the presenter.
            throw new RuntimeException(e);
        }
    }


    @Override
    public void loginResult(LoginEntity loginEntity) {
        // The access token is saved under the "USER" preferences before the user-info request is
        // made.
        SPUtils.getInstance("USER").put("TOKEN", loginEntity.getTokenObj().getAccessToken());
        mPresenter.getUserInfo();
    }

    @Override
    public void sendMsgResult(String code) {
        // A successful send sets a fresh 60-second window and restarts the timer, replacing any
        // running one.
        countDown = 60;
        startTimeDown();
        LogUtils.e(code);
    }

    @Override
    public void getUserSuccess(UserInfoBean userInfoBean) {
        // The user info is stored as a JSON string under "USER_INFO" before the main screen is
        // opened.
        SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(userInfoBean));
        startActivity(new Intent(this, MainActivity.class));
    }
}
