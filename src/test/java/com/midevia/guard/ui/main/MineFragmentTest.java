/*
 * Tests the profile tab hosted in a plain activity. A nickname edit is trimmed before it is sent,
 * and an avatar is uploaded; both must survive a fresh profile fetch. The unpaid order count must
 * follow a payment made while the tab is open, refreshed on resume. The order entries and settings
 * rows must open the right screens and tabs.
 */
package com.midevia.guard.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.mine.BabyInfoActivity;
import com.midevia.guard.ui.mine.MyFollowActivity;
import com.midevia.guard.ui.mine.ServiceLocationActivity;
import com.midevia.guard.ui.mine.SettingActivity;
import com.midevia.guard.ui.order.OrderActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineFragmentTest extends AppTest {
    private FragmentActivity host;
    private MineFragment mine;

    @Before
    public void login() throws Exception {
        loginAs(PHONE);
    }

    /** The profile tab as MainActivity's pager hosts it, here in a plain activity. */
    private void showTab() {
        host = launch(FragmentActivity.class);
        mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // settle runs pending work, so the profile values are on screen before the first
        // assertion.
        settle();
    }

    private View view(int id) {
        return mine.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void nicknameAndAvatarAreSent() throws Exception {
        showTab();
        assertEquals("小雨妈妈", text(R.id.tv_name));

        view(R.id.iv_edit).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_name)).setText(" 乐乐妈妈 ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("乐乐妈妈", text(R.id.tv_name));
        assertEquals("修改成功！", toast());

        byte[] avatar = "new avatar".getBytes();
        pickImages(view(R.id.iv_head), avatar);
        // The second toast, after the edit's success toast, marks the avatar upload as done.
        waitUntil("the avatar is saved", () -> ShadowToast.shownToastCount() == 2);

        // the profile as the app fetches it again (splash) shows both changes
        loginAs(PHONE);
        showTab();
        assertEquals("乐乐妈妈", text(R.id.tv_name));
        String picUrl = new JSONObject(SPUtils.getInstance("USER").getString("USER_INFO")).getString("picUrl");
        // The stored picture URL must serve back exactly the uploaded bytes.
        assertArrayEquals(avatar, new OkHttpClient().newCall(new Request.Builder().url(picUrl).build()).execute().body().bytes());
    }

    @Test
    public void unpaidCountAndEntries() throws Exception {
        showTab();
        TextView unpaid = (TextView) view(R.id.tv_count_wait_pay);
        waitUntil("the unpaid count shows", () -> unpaid.getVisibility() == View.VISIBLE);
        assertEquals("1", unpaid.getText().toString());

        // once paid, the count is gone when the tab comes back
        server.markPaid("GD202405200006");
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(mine, Lifecycle.State.STARTED).commitNow();
        // Dropping the fragment to STARTED and back to RESUMED runs its resume path again, which
        // reloads the count.
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(mine, Lifecycle.State.RESUMED).commitNow();
        waitUntil("the unpaid count hides", () -> unpaid.getVisibility() == View.GONE);

        int[] entries = {R.id.tv_look_all, R.id.rl_wait_pay, R.id.rl_payed, R.id.rl_complete, R.id.rl_cancel};
        for (int tab = 0; tab < entries.length; tab++) {
            view(entries[tab]).performClick();
            Intent orders = nextActivity();
            assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
            // Each entry's index in the array is the order tab it must select, from 0 for view-all
            // to 4 for cancelled.
            assertEquals(tab, orders.getIntExtra("select", 0));
        }
        int[] rows = {R.id.ll_baby_info, R.id.ll_service_locate, R.id.ll_follow, R.id.ll_setting};
        // Rows and screens pair up by index.
        Class<?>[] screens = {BabyInfoActivity.class, ServiceLocationActivity.class, MyFollowActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            view(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextActivity().getComponent().getClassName());
        }
    }
}
