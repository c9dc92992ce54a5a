/*
 * Drives the settings screen through the AppTest helpers. It seeds Glide's disk cache and checks
 * the size label before and after clearing it. It follows the privacy, agreement and about rows to
 * the pages they open, then requests account deletion and logs out. Rows that ask first go through
 * confirm, which taps the row and then the dialog's confirm button with a settle after each step,
 * so the dialog exists before it is clicked and its effect has run before the next assertion.
 */
package com.midevia.guard.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.login.activity.LoginActivity;
import com.midevia.guard.web.CommonHtmlActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends AppTest {

    /** Clicks a settings row and confirms its dialog. */
    private void confirm(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void cacheAgreementsAndAboutUs() throws Exception {
        Glide.tearDown(); // a Glide left by an earlier test holds that test's cache folder
        // image_manager_disk_cache is Glide's default internal disk cache folder, so a file placed
        // here counts toward the size the screen reports.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        // The file is 2048 zero bytes: 2048 / 1024 gives the "2.0KB" asserted below, and clearing
        // the cache brings it to "0B".
        Files.write(new File(cache, "image.0").toPath(), new byte[2048]);
        SettingActivity settings = launch(SettingActivity.class);
        TextView size = settings.findViewById(R.id.tv_cache);
        assertEquals("2.0KB", size.getText().toString());
        confirm(settings, R.id.ll_clear_cache);
        assertEquals("0B", size.getText().toString());
        assertEquals("缓存已清理", toast());

        settings.findViewById(R.id.ll_privacy).performClick();
        Intent privacy = nextActivity();
        settings.findViewById(R.id.ll_agreement).performClick();
        Intent agreement = nextActivity();
        // Both rows open the same HTML page class, so each intent is launched to check that the
        // web view loaded exactly its url extra; the keyword checks after the loop tell the two
        // pages apart.
        for (Intent page : new Intent[]{privacy, agreement}) {
            assertEquals(CommonHtmlActivity.class.getName(), page.getComponent().getClassName());
            WebView web = launch(CommonHtmlActivity.class, page).findViewById(R.id.web_view);
            assertEquals(page.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        }
        assertTrue(privacy.getStringExtra("url").contains("Privacy"));
        assertTrue(agreement.getStringExtra("url").contains("Service"));

        settings.findViewById(R.id.ll_about_us).performClick();
        AboutUsActivity about = launch(AboutUsActivity.class, nextActivity());
        assertEquals("版本V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void accountDeletionIsRequestedAndLogOutOpensLogin() throws Exception {
        loginAs(PHONE);
        SettingActivity settings = launch(SettingActivity.class);
        confirm(settings, R.id.ll_log_off);
        assertEquals("您的注销账号申请已提交，工作人员会在15个工作日内为您处理", toast());
        // The toast alone does not show that the request arrived, so the server's record for this
        // phone is checked as well.
        assertTrue(server.deletionRequested(PHONE));

        confirm(settings, R.id.tv_log_out);
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the screens behind it go, so back leaves the app rather than returning to them
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Logging out must remove both the token and the cached user info from the USER
        // preferences, not just one of them.
        assertFalse(SPUtils.getInstance("USER").contains("TOKEN"));
        assertFalse(SPUtils.getInstance("USER").contains("USER_INFO"));
    }
}
