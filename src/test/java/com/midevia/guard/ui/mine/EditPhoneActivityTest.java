/*
 * Changes the bound phone through two screens of the same activity. The first screen shows the
 * current number locked and verifies it with an SMS code, then starts a second instance where the
 * new number is typed and verified. The test then expects the login screen and a success toast. It
 * logs in with the new number and checks that the user id is unchanged, so the account was moved
 * rather than a new one created.
 */
package com.midevia.guard.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.login.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;

public class EditPhoneActivityTest extends AppTest {

    /** Asks a code for the number in the phone field, types it and submits. */
    private void verify(EditPhoneActivity screen) {
        String phone = ((EditText) screen.findViewById(R.id.et_phone)).getText().toString();
        screen.findViewById(R.id.tv_code).performClick();
        // The code is read back from the test server for that number, so the send must finish
        // before the field is filled.
        waitUntil("the code is sent", () -> server.lastSmsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        // The submit button must be enabled once both the phone and code fields hold values.
        assertTrue(screen.findViewById(R.id.tv_login).isEnabled());
        screen.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void changesTheBoundPhoneInTwoVerifiedSteps() throws Exception {
        loginAs(PHONE);
        // The user id is kept so it can be compared after logging in with the new number.
        String userId = new JSONObject(SPUtils.getInstance("USER").getString("USER_INFO")).getString("id");
        SettingActivity settings = launch(SettingActivity.class);
        settings.findViewById(R.id.ll_edit_bind).performClick();
        EditPhoneActivity current = launch(EditPhoneActivity.class, nextActivity());
        EditText currentPhone = current.findViewById(R.id.et_phone);
        assertEquals(PHONE, currentPhone.getText().toString());
        assertFalse(currentPhone.isEnabled());
        verify(current);

        Intent step2 = nextActivity();
        assertEquals(EditPhoneActivity.class.getName(), step2.getComponent().getClassName());
        EditPhoneActivity change = launch(EditPhoneActivity.class, step2);
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900139000");
        verify(change);

        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("修改成功", toast());
        loginAs("13900139000");
        assertEquals(userId, new JSONObject(SPUtils.getInstance("USER").getString("USER_INFO")).getString("id"));
    }
}
