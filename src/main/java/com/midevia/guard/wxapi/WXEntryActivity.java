/*
 * Receives WeChat's answers through the shared IWXAPI from MyApp and turns an accepted login into
 * the app's own login. The code goes to LoginPresenter.login. Its answer comes back in
 * loginResult, which stores the token and asks for the profile, and getUserSuccess then chooses
 * the next screen. loginEntity carries the login answer between those two callbacks so it can be
 * passed on to the bind-phone screen.
 */
package com.midevia.guard.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.midevia.guard.MyApp;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.LoginContract;
import com.midevia.guard.databinding.ActivityWxentryBinding;
import com.midevia.guard.entity.LoginEntity;
import com.midevia.guard.presenter.LoginPresenter;
import com.midevia.guard.ui.login.activity.BindPhoneActivity;
import com.midevia.guard.ui.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat's answers come here. An accepted login request logs in with its code; the token is
 * stored and the profile fetched: with a phone the main screen opens, without one the bind-phone
 * screen with the login answer. Any other answer just closes this page.
 */
public class WXEntryActivity extends BaseMvpActivity<ActivityWxentryBinding, LoginPresenter> implements LoginContract.View, IWXAPIEventHandler {
    /**
     * The same IWXAPI instance from the application serves both the first intent and any later
     * onNewIntent.
     */
    private IWXAPI api;
    /**
     * Set in loginResult and read in getUserSuccess, so it is null until the login answer arrives.
     */
    private LoginEntity loginEntity;

    @Override
    public ActivityWxentryBinding getViewBinding() {
        return ActivityWxentryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        hideTitle();
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        api = ((MyApp) getApplication()).getApi();
        // handleIntent returns false when the intent is not a WeChat answer, and then there is
        // nothing for this page to do.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that first
        // started the page.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only an accepted auth answer logs in; a cancelled or denied login, or any other answer
        // type, just closes the page.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            login(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    private void login(String code) {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("loginType", "wx_login");
            paramJson.put("code", code);
            // The body is a JSON object with loginType and the one-time code WeChat returned, sent
            // as Constant.TYPE_JSON.
            mPresenter.login(RequestBody.Companion.create(paramJson.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void loginResult(LoginEntity entity) {
        loginEntity = entity;
        // The token goes into the USER preference file under TOKEN, the same file and key the
        // tests' loginAs fills, before the profile is requested.
        SPUtils.getInstance("USER").put("TOKEN", entity.getTokenObj().getAccessToken());
        mPresenter.getUserInfo();
    }

    @Override
    public void sendMsgResult(String s) {
    }

    @Override
    public void getUserSuccess(UserInfoBean bean) {
        // A profile without a phone, or no profile at all, is sent to bind a phone, and only a
        // profile with a phone is stored under USER_INFO.
        if (bean != null && !StringUtils.isEmpty(bean.getPhone())) {
            SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(bean));
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", loginEntity);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // The page closes after either path, so back does not return to it.
        finish();
    }
}
