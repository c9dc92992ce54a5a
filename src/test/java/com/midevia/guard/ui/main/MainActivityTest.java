/*
 * Checks that MainActivity's five tabs stay in step between the bottom bar and the pager in both
 * directions. It checks that the news badge counts unread notifications plus unread IM messages
 * and hides once everything is read. It also checks that the system setting and push alias are
 * stored, and that the first back press only shows a toast. The IM state is prepared before
 * launch, so the badge reflects one fresh message on top of the seeded notifications.
 */
package com.midevia.guard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

public class MainActivityTest extends AppTest {
    /**
     * The order matches the pager's page indexes, so item i belongs to page i.
     */
    private static final int[] ITEMS = {R.id.item_home, R.id.item_doctor, R.id.item_service, R.id.item_news, R.id.item_mine};

    @Test
    public void tabsBadgeDictAliasAndBackToast() throws Exception {
        loginAs(PHONE);
        // The IM store lives for the whole run: start with nothing unread, then an expert writes.
        V2TIMManager.getInstance().login("10001", "", null);
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("", 0, 0, null);
        V2TIMManager.getInstance().login("20001", "", null);
        V2TIMManager.getInstance().sendC2CTextMessage("您好", "10001", null);
        MainActivity main = launch(MainActivity.class);
        BottomNavigationView bar = main.findViewById(R.id.bnv_main);
        ViewPager2 pager = main.findViewById(R.id.vp_main);
        // Walks from the last tab down. Each step clicks item i and checks the pager, then moves
        // the pager to the next index and checks the bar. For example, i = 4 sets the pager to (4
        // + 1) % 5 = 0, so item_home must be selected.
        for (int i = ITEMS.length - 1; i >= 0; i--) {
            main.findViewById(ITEMS[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            pager.setCurrentItem((i + 1) % ITEMS.length);
            assertEquals(ITEMS[(i + 1) % ITEMS.length], bar.getSelectedItemId());
        }
        // two unread notifications in the seed plus the message
        waitUntil("the badge shows 3", () -> bar.getBadge(R.id.item_news) != null && bar.getBadge(R.id.item_news).getNumber() == 3);
        BadgeDrawable badge = bar.getBadge(R.id.item_news);
        assertTrue(badge.isVisible());
        // The service duration setting is stored in the "SYSTEM" preferences after launch.
        assertEquals("单次服务约60分钟", SPUtils.getInstance("SYSTEM").getString("service_duration"));
        // The push alias saved for the logged-in user is the user id 10001.
        assertEquals("10001", main.getSharedPreferences("JPush", Context.MODE_PRIVATE).getString("alias", null));

        main.findViewById(R.id.item_news).performClick();
        // The news tab's right-hand title action is tapped, after which every count behind the
        // badge must be cleared.
        main.fragments.get(3).getView().findViewById(R.id.tv_right).performClick();
        waitUntil("the badge hides", () -> !badge.isVisible());
        main.onBackPressed();
        assertEquals("再次返回退出app", toast());
        // The first back press only warns and leaves the activity running.
        assertFalse(main.isFinishing());
    }
}
