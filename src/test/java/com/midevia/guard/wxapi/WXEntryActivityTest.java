/*
 * Covers WeChat sign-in as the app receives it. weChatAuthorises builds the SDK's SendAuth
 * response, sends it through MMessageActV2 as the WeChat app would, and runs the WXEntryActivity
 * it reaches. A code whose account has no phone leads to BindPhoneActivity with that login's data.
 * bindAndOpenMain then requests an SMS code, reads it back from the test server and signs in.
 * MainActivity opens, and the stored profile is the WeChat account's with the bound phone. The
 * last test enters phone binding for an account already signed in.
 */
package com.midevia.guard.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.entity.LoginEntity;
import com.midevia.guard.ui.login.activity.BindPhoneActivity;
import com.midevia.guard.ui.login.activity.LoginActivity;
import com.midevia.guard.ui.main.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WXEntryActivityTest extends AppTest {

    /**
     * WeChat's answer to the login request, sent the way the open SDK sends its messages, and
     * handed to the entry activity it targets; returns the screen the entry activity opens next.
     */
    private Intent weChatAuthorises(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_login";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle, in the form the SDK reads back on
        // the receiving side.
        resp.toBundle(bundle);
        // Marks the bundle with the SDK's message token, as an answer from the WeChat app carries
        // it.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send returns true once it has started the intent; the test reads that intent back and
        // launches the entry activity itself.
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = nextActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        launch(WXEntryActivity.class, answer);
        return nextActivity();
    }

    @Test
    public void weChatLoginWithoutPhoneOpensBindPhone() {
        LoginActivity login = launch(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals("请先安装微信客户端", toast());

        Intent next = weChatAuthorises("auth-1");
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The openid here is "openid_" plus the code, which shows this login's data came through
        // to bind phone.
        assertEquals("openid_auth-1", ((LoginEntity) next.getSerializableExtra("data")).getOpenid());
    }

    @Test
    public void bindPhoneLogsInWithTheWeChatAccountAndOpensMain() throws Exception {
        bindAndOpenMain(launch(BindPhoneActivity.class, weChatAuthorises("auth-2")), "13900139000");
    }

    @Test
    public void bindPhoneFromTheStartBindsTheSignedInAccount() throws Exception {
        // the seeded WeChat account without a phone, routed to bind phone by the start screen
        loginAs("10002");
        bindAndOpenMain(launch(BindPhoneActivity.class), "13900139001");
    }

    /** Binds the phone with its SMS code; the profile stored after it is the WeChat account's. */
    private void bindAndOpenMain(BindPhoneActivity bind, String phone) throws Exception {
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        // The code button is enabled once a phone number is in the box.
        assertTrue(bind.findViewById(R.id.tv_code).isEnabled());
        bind.findViewById(R.id.tv_code).performClick();
        // The SMS code is taken from the test server's record of what it sent.
        waitUntil("a code is sent", () -> server.lastSmsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.et_password)).setText(server.lastSmsCode(phone));
        // The login button is enabled once both the phone and the code are filled in.
        assertTrue(bind.findViewById(R.id.tv_login).isEnabled());
        bind.findViewById(R.id.tv_login).performClick();

        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        // USER_INFO holds the profile as JSON in the "USER" preferences. The new phone next to the
        // WeChat nickname shows the profile is the WeChat account with the phone bound.
        JSONObject profile = new JSONObject(SPUtils.getInstance("USER").getString("USER_INFO"));
        assertEquals(phone, profile.getString("phone"));
        assertEquals("微信用户", profile.getString("nickname"));
    }
}
