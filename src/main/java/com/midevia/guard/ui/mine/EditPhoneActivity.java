/*
 * Runs a two-step change of the bound phone number using SMS codes. Opened without "isEdit", it
 * shows the stored user's phone locked and sends it with a code to the presenter's check;
 * checkSuccess reopens this activity with isEdit true, where a new number and code go to the
 * presenter's edit with type 30. A successful edit clears the USER preferences and opens the login
 * screen. The resend countdown on tvCode survives leaving the screen: onPause saves its end time
 * in SYSTEM preferences, keyed per mode, and onResume restarts the timer from it.
 */
package com.midevia.guard.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.EditPhoneContract;
import com.midevia.guard.databinding.ActivityEditPhoneBinding;
import com.midevia.guard.presenter.EditPhonePresenter;
import com.midevia.guard.ui.login.activity.LoginActivity;
import com.midevia.guard.util.MyToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPhoneActivity extends BaseMvpActivity<ActivityEditPhoneBinding, EditPhonePresenter>
        implements EditPhoneContract.View, View.OnClickListener {

    /**
     * Seconds left before another code may be requested; decremented once per timer tick, and it
     * can go below zero after running out.
     */
    private int countDown = 0;
    /**
     * False while verifying the current number, true while entering the new one; it also suffixes
     * the preference key so each mode keeps its own countdown.
     */
    private boolean isEdit = false;
    Timer timer;
    UserInfoBean userBean;

    @Override
    public ActivityEditPhoneBinding getViewBinding() {
        return ActivityEditPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        mPresenter = new EditPhonePresenter();
        mPresenter.attachView(this);
        setTitle("修改绑定手机");
        mBinding.tvCode.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        // Reads the user saved as JSON under USER_INFO; in the first step its phone fills the
        // locked field.
        userBean = new Gson().fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserInfoBean.class);
        if (isEdit) {
            mBinding.etPhone.setHint("请输入新手机");
            mBinding.tvOldPhone.setText("新手机号码");
            mBinding.tvLogin.setText("确认修改");
        } else {
            mBinding.etPhone.setText(userBean.getPhone());
            mBinding.etPhone.setEnabled(false);
            mBinding.tvLogin.setText("解除绑定");
        }
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkClick();
            }
        });
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkClick();
            }
        });
    }

    /**
     * Submit is enabled only when both phone and code are non-empty; the number's format is
     * checked later in check.
     */
    private void checkClick() {
        if (StringUtils.isEmpty(mBinding.etPhone.getText().toString())
                || StringUtils.isEmpty(mBinding.etCode.getText().toString())) {
            mBinding.tvLogin.setEnabled(false);
        } else {
            mBinding.tvLogin.setEnabled(true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The stored value is an end time in milliseconds: paused with 42 s left and resumed 10 s
        // later, the difference is 32,000 ms, giving a countdown of 32.
        if (SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME" + isEdit, 0) > System.currentTimeMillis()) {
            countDown = (int) ((SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME" + isEdit, 0) - System.currentTimeMillis()) / 1000);
            startTimeDown();
        } else {
            mBinding.tvCode.setEnabled(true);
            mBinding.tvCode.setText("获取验证码");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves when the countdown ends, then stops the timer so no ticks run while paused; an
        // expired countdown stores a time not later than now, which onResume treats as finished.
        SPUtils.getInstance("SYSTEM").put("VERIFICATION_REST_TIME" + isEdit, System.currentTimeMillis() + countDown * 1000);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code://获取验证码
                // A number counts as valid here only if it has 11 characters and starts with 1.
                if (StringUtils.isEmpty(mBinding.etPhone.getText().toString()) ||
                        mBinding.etPhone.getText().toString().length() != 11 || !mBinding.etPhone.getText().toString().startsWith("1")) {
                    MyToastUtils.showToast("请输入正确手机号");
                    return;
                }
                sendMessage();
                break;
            case R.id.tv_login://提交
                check();
                break;
        }
    }

    private void sendMessage() {
        mPresenter.sendMessage(mBinding.etPhone.getText().toString().trim());
    }

    private void startTimeDown() {
        if (timer == null) {
            timer = new Timer();
        }
        // Ticks at once and then every second; each tick shows the value before decrementing, so a
        // countdown of 60 shows 60 down to 1 and re-enables the button on the following tick.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EditPhoneActivity.this.runOnUiThread(() -> {//定时更新验证码时间
                    if (countDown <= 0) {
                        // Stops this TimerTask only; the Timer itself stays until onPause cancels
                        // it.
                        cancel();
                        mBinding.tvCode.setEnabled(true);
                        mBinding.tvCode.setText("获取验证码");
                    } else {
                        mBinding.tvCode.setEnabled(false);
                        mBinding.tvCode.setText("重新获取(" + countDown + ")");
                    }
                    countDown--;
                });
            }
        }, 0, 1000);
    }

    private void check() {
        if (StringUtils.isEmpty(mBinding.etPhone.getText().toString()) ||
                mBinding.etPhone.getText().toString().length() != 11
                || !mBinding.etPhone.getText().toString().startsWith("1")) {
            MyToastUtils.showToast("请输入正确手机号");
            return;
        }
        if (StringUtils.isEmpty(mBinding.etCode.getText().toString())) {
            MyToastUtils.showToast("请输入验证码");
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("mobile", mBinding.etPhone.getText().toString());
            object.put("phone", mBinding.etPhone.getText().toString());
            object.put("code", mBinding.etCode.getText().toString());
            // The same number is sent under both mobile and phone; only the second step adds type
            // 30 and calls edit.
            if (isEdit) {
                object.put("type", 30);
                mPresenter.edit(RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON));
            } else {
                mPresenter.check(RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void editSuccess() {
        MyToastUtils.showToast("修改成功");
        SPUtils.getInstance("USER").clear();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void editError(String errorMsg) {

    }

    @Override
    public void getCodeSuccess() {
        MyToastUtils.showToast("验证码发送成功");
        // The 60-second resend wait starts only after the presenter reports the code was sent.
        countDown = 60;
        startTimeDown();
    }

    @Override
    public void checkSuccess() {
        // Opens the second step as a new instance of this activity; the current one stays on the
        // back stack.
        startActivity(new Intent(this, EditPhoneActivity.class).putExtra("isEdit", true));
    }

    @Override
    public void getCodeError(String errorMsg) {

    }
}
