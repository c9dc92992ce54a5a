/*
 * Checks where the splash screen routes in four cases: no stored token, a profile with a phone, a
 * profile whose phone was cleared on the server, and a stored token that the server rejects.
 */
package com.midevia.guard.ui.main;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.ui.login.activity.BindPhoneActivity;
import com.midevia.guard.ui.login.activity.LoginActivity;

import org.junit.Test;

public class SplashActivityTest extends AppTest {

    /**
     * Advances the clock by 2000 ms so the delayed routing can run, then returns the class name of
     * the activity it started.
     */
    private String routeAfterSplash() {
        launch(SplashActivity.class);
        advance(2000);
        return nextActivity().getComponent().getClassName();
    }

    @Test
    public void withoutTokenOpensLogin() {
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void profileWithPhoneOpensMain() throws Exception {
        loginAs(PHONE);
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void profileWithoutPhoneOpensBindPhone() throws Exception {
        loginAs(PHONE);
        server.setPhone(PHONE, "");
        assertEquals(BindPhoneActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void failedFetchOpensLogin() {
        // The server does not recognise this token, so the profile fetch fails, and that must lead
        // to login rather than main.
        SPUtils.getInstance("USER").put("TOKEN", "expired");
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
    }
}
