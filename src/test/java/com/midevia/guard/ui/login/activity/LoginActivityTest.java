/*
 * Covers login with an SMS code. Sending a code starts a countdown and disables the code button,
 * and the login button enables once a code is typed. Login is refused without the agreement
 * checkbox, and a wrong code is refused with nothing saved. The right code stores the token and
 * profile in the "USER" preferences and opens the main screen.
 */
package com.midevia.guard.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void smsCodeLoginStoresTokenAndProfileAndOpensMain() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        EditText code = login.findViewById(R.id.et_password);
        TextView codeButton = login.findViewById(R.id.tv_code);
        TextView loginButton = login.findViewById(R.id.tv_login);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        assertTrue(codeButton.isEnabled());
        codeButton.performClick();
        // Both 60 and 59 are accepted, so a countdown tick before the check does not fail the
        // wait.
        waitUntil("the countdown starts", () -> codeButton.getText().toString().matches("(60|59)s重新发送"));
        assertFalse(codeButton.isEnabled());

        // The code comes from the test server's record of what it sent to this phone.
        String sent = server.lastSmsCode(PHONE);
        assertFalse(loginButton.isEnabled());
        // Keeps the first five characters and swaps the last for a different digit, so the code is
        // always wrong. For example "123456" becomes "123450", and "123450" becomes "123451".
        code.setText(sent.substring(0, 5) + (sent.endsWith("0") ? "1" : "0"));
        assertTrue(loginButton.isEnabled());
        loginButton.performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        loginButton.performClick();
        waitUntil("the code is refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // SPUtils returns an empty string for a missing key, so empty means no token was stored
        // after the refusal.
        assertTrue(SPUtils.getInstance("USER").getString("TOKEN").isEmpty());

        code.setText(sent);
        loginButton.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertFalse(SPUtils.getInstance("USER").getString("TOKEN").isEmpty());
        assertEquals(PHONE, new JSONObject(SPUtils.getInstance("USER").getString("USER_INFO")).getString("phone"));
    }
}
