/*
 * Collects the phone number and SMS code, keeps the code and login buttons enabled only for valid
 * input, and sends the login through LoginPresenter. After login the access token is written to
 * the USER preferences, where the shared Retrofit client picks it up, and the profile request
 * follows. The code countdown lives in countDown and is ticked by a Timer. onPause saves it as a
 * wall-clock deadline, so it continues across pause and resume.
 */
package com.midevia.guard.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.midevia.guard.MyApp;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.LoginContract;
import com.midevia.guard.entity.LoginEntity;
import com.midevia.guard.presenter.LoginPresenter;
import com.midevia.guard.ui.main.MainActivity;
import com.midevia.guard.util.MyToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login by phone and SMS code (code button with a 60 s countdown), or by WeChat. Both need the
 * agreement box checked. After login the token and the profile are stored and the main screen, or
 * the bind-phone screen for a profile without phone, is opened.
 */
public class LoginActivity extends BaseMvpActivity<ViewBinding, LoginPresenter> implements LoginContract.View {
    /**
     * Seconds left before another code can be requested. It ends at -1 after a countdown, and any
     * value not above zero means no countdown.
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
    /**
     * Runs the one-second ticks; replaced whenever a countdown starts.
     */
    Timer timer;
    private EditText etPhone;
    private EditText etPassword;
    private TextView tvCode;
    private TextView tvLogin;
    private CheckBox cbConfirm;
    private View ivWechat;

    /**
     * activity_login has no binding class: the inflated root is wrapped, and views are looked up
     * under it.
     */
    @Override
    public ViewBinding getViewBinding() {
        final View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        return new ViewBinding() {
            @NonNull
            @Override
            public View getRoot() {
                return root;
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores now plus the remaining seconds as the deadline, e.g. 42 s left at time t gives t
        // + 42000 ms. With no countdown running, countDown is 0 or -1, so the deadline falls at or
        // before now and onResume treats it as expired.
        SPUtils.getInstance("SYSTEM").put("VERIFICATION_REST_TIME", System.currentTimeMillis() + countDown * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A deadline still ahead means a countdown was running, so the old timer is dropped and a
        // new one starts from the whole seconds remaining.
        if (SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME", 0) > System.currentTimeMillis()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Integer division truncates: a deadline 32600 ms ahead resumes the countdown at 32 s.
            countDown = (int) ((SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME", 0) - System.currentTimeMillis()) / 1000);
            startTimeDown();
        } else {
            // With no countdown running, the buttons are worked out again from the current input.
            checkEnable();
            tvCode.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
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
        View root = mBinding.getRoot();
        etPhone = root.findViewById(R.id.et_phone);
        etPassword = root.findViewById(R.id.et_password);
        tvCode = root.findViewById(R.id.tv_code);
        tvLogin = root.findViewById(R.id.tv_login);
        cbConfirm = root.findViewById(R.id.cb_confirm);
        ivWechat = root.findViewById(R.id.iv_wechat);
        initListener();
        // Created after the listeners are set; they only use it on click, by which time it is
        // attached.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
    }

    private void initListener() {
        etPhone.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cbConfirm.isChecked()) {
                    MyToastUtils.showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                login();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is sent as typed; checkEnable enables this button only for an
                // 11-character number starting with 1.
                mPresenter.sendMessage(etPhone.getText().toString());
            }
        });
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cbConfirm.isChecked()) {
                    MyToastUtils.showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                wxLogin();
            }
        });
    }

    /**
     * Ticks at once and then every second on the timer thread, moving to the UI thread for each
     * view change.
     */
    private void startTimeDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countDown <= 0) {
                            // This cancel belongs to the enclosing TimerTask, since Runnable has
                            // none, and it stops further ticks.
                            cancel();
                            tvCode.setEnabled(true);
                            tvCode.setText("获取验证码");
                        } else {
                            tvCode.setEnabled(false);
                            tvCode.setText(countDown + "s重新发送");
                        }
                        // Decrements after showing, so a countdown of 60 shows 60s first, and the
                        // final tick takes countDown from 0 to -1.
                        countDown--;
                    }
                });
            }
        }, 0, 1000);
    }

    private void checkEnable() {
        String phone = etPhone.getText().toString();
        // Valid means exactly 11 characters beginning with 1; the other characters are not checked
        // here.
        if (phone.length() == 11 && phone.startsWith("1")) {
            // Even with a valid number, the code button stays disabled while a countdown runs.
            if (countDown > 0)
                tvCode.setEnabled(false);
            else tvCode.setEnabled(true);

            if (StringUtils.isEmpty(etPassword.getText().toString())) tvLogin.setEnabled(false);
            else tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
            tvCode.setEnabled(false);
        }
    }

    private void login() {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("loginType", "sms_login");
            paramJson.put("phone", etPhone.getText().toString());
            paramJson.put("smsCode", etPassword.getText().toString());
            // Sent as a JSON body with loginType sms_login; the smsCode field comes from the
            // etPassword input.
            mPresenter.login(RequestBody.Companion.create(paramJson.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks WeChat for an authorisation code; its answer arrives in wxapi.WXEntryActivity.
     */
    private void wxLogin() {
        IWXAPI api = ((MyApp) getApplication()).getApi();
        if (!api.isWXAppInstalled()) {
            MyToastUtils.showToast("请先安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for a code that can be exchanged for the user's profile, and state
        // comes back unchanged in WeChat's answer.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    @Override
    public void loginResult(LoginEntity loginEntity) {
        // Must be stored before getUserInfo, because the shared client reads TOKEN on each request
        // to add the Bearer header.
        SPUtils.getInstance("USER").put("TOKEN", loginEntity.getTokenObj().getAccessToken());
        mPresenter.getUserInfo();
    }

    @Override
    public void sendMsgResult(String code) {
        // Locks the code button for 60 s.
        countDown = 60;
        startTimeDown();
        LogUtils.e(code);
    }

    @Override
    public void getUserSuccess(UserInfoBean userInfoBean) {
        SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(userInfoBean));
        // A null profile, or one without a phone, goes to the bind-phone screen; the profile JSON
        // is stored in either case.
        if (userInfoBean != null && !StringUtils.isEmpty(userInfoBean.getPhone())) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, BindPhoneActivity.class));
        }
        // finish removes the login screen from the back stack.
        finish();
    }
}
