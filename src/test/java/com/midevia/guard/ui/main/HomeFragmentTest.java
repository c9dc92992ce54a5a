/*
 * Exercises the home tab, mostly as MainActivity's first fragment and once hosted alone. It checks
 * article paging and links, a tap during a refresh, the image-height fallback, the service card's
 * check-in step, the plans, the location tip and entries, and the limit on recommended experts for
 * a located user without a service. It also checks that a location fix arriving after the fragment
 * is removed stores nothing. The helpers count a list's adapter items, click a row and return the
 * intent it started, and find a service card action by its text.
 */
package com.midevia.guard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.bean.HomeArticleBean;
import com.midevia.guard.bean.HomeRecommendBean;
import com.midevia.guard.ui.camera.TakePhotoProtocolActivity;
import com.midevia.guard.ui.video.VideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeFragmentTest extends AppTest {
    private MainActivity main;
    private View home;

    private void openHome(String user) throws Exception {
        loginAs(user);
        main = launch(MainActivity.class);
        home = main.fragments.get(0).getView();
    }

    private int count(int listId) {
        // The count comes from the adapter, so it includes rows not laid out on screen.
        return ((RecyclerView) home.findViewById(listId)).getAdapter().getItemCount();
    }

    private Intent open(int listId, int position) {
        ((RecyclerView) home.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextActivity();
    }

    private View cardAction(String text) {
        ArrayList<View> found = new ArrayList<>();
        home.findViewById(R.id.bn_service).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view under the service card whose text contains the given text, or
        // null while the card has no such action.
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void articlesServiceCardPlansTipAndEntries() throws Exception {
        openHome(PHONE);
        SmartRefreshLayout refresh = home.findViewById(R.id.srl_main);
        waitUntil("page 1", () -> count(R.id.rv_article) == 10);
        assertTrue(refresh.autoLoadMore());
        // Page 1 holds 10 articles and page 2 adds the remaining 2 of 12.
        waitUntil("page 2 (2 of 12)", () -> count(R.id.rv_article) == 12);
        advance(2000);
        assertEquals(RefreshState.None, refresh.getState());
        // The 2-item page is shorter than the page of 10, so load-more is disabled.
        assertFalse("a short page stops load-more", refresh.autoLoadMore());
        assertEquals("informationArticle?id=30001", open(R.id.rv_article, 0).getStringExtra("url"));
        // An article row and a video row open different link paths.
        assertEquals("informationVideo?id=30002", open(R.id.rv_article, 1).getStringExtra("url"));

        // a tap while a pull-to-refresh waits for page 1 opens nothing
        View second = ((RecyclerView) home.findViewById(R.id.rv_article)).findViewHolderForAdapterPosition(1).itemView;
        assertTrue(refresh.autoRefresh());
        // Runs looper tasks, at most 1000, until the 12-item list changes while page 1 is still
        // pending.
        for (int i = 0; i < 1000 && count(R.id.rv_article) == 12; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Clearing earlier starts means a null result below can only come from the tap itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        second.performClick();
        waitUntil("page 1 again", () -> count(R.id.rv_article) == 10);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // an article without its image's size shows at the layout's height
        ((HomeFragment) main.fragments.get(0)).articleListCallBack(GsonUtils.fromJson("[{\"title\":\"无图文章\"}]",
                new TypeToken<List<HomeArticleBean>>() {
                }.getType()));
        RecyclerView articles = home.findViewById(R.id.rv_article);
        // Scrolling binds the new row, so a view holder exists for position 10.
        articles.scrollToPosition(10);
        settle();
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.dp_120),
                articles.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.iv_title).getLayoutParams().height);

        waitUntil("the service card", () -> cardAction("确认签到") != null);
        // While the user has an active service, the recommendation section is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_recommend).getVisibility());
        cardAction("确认签到").performClick();
        settle();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("confirm")).getDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the next step", () -> cardAction("确认签退") != null);

        waitUntil("plans", () -> count(R.id.rv_plan) == 3);
        assertEquals(VideoPlayActivity.class.getName(), open(R.id.rv_plan, 1).getComponent().getClassName());

        // No location permission is granted in this test, so the tip asking for location is shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_locate_tip).getVisibility());
        home.findViewById(R.id.rl_subscribe).performClick();
        settle();
        // The subscribe entry switches the main pager to the second page instead of opening a
        // screen.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.vp_main)).getCurrentItem());
        home.findViewById(R.id.rl_take_photo).performClick();
        assertEquals(TakePhotoProtocolActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void locatedUserWithoutServiceSeesAtMostThreeExperts() throws Exception {
        // Location permissions are granted before the home tab opens, so a position fix is
        // available to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        openHome("10002");
        waitUntil("the nearest experts", () -> count(R.id.rv_recommend) == 3);
        assertEquals("中山路", ((TextView) home.findViewById(R.id.tv_locate)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.ll_locate_tip).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_service).getVisibility());
        // The link's coordinates come from the location fix, not from preset values.
        assertEquals("expertDetail?professorId=20001&longitude=118.784179&latitude=32.041544",
                open(R.id.rv_recommend, 0).getStringExtra("url"));

        List<HomeRecommendBean> five = GsonUtils.fromJson("[{},{},{},{},{}]", new TypeToken<List<HomeRecommendBean>>() {
        }.getType());
        ((HomeFragment) main.fragments.get(0)).recommendListCallBack(five);
        // Five items passed straight to the callback still show as three, so the list is capped at
        // three whatever the server returns.
        assertEquals(3, count(R.id.rv_recommend));
    }

    @Test
    public void fixAfterHomeIsGoneIsNotTaken() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        loginAs("10002");
        FragmentActivity host = launch(FragmentActivity.class);
        HomeFragment fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment is removed right after being added, and settle then lets any pending
        // location result arrive.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        settle();
        // An empty string is SPUtils' default for a missing key, so no street was stored for the
        // removed fragment.
        assertEquals("", SPUtils.getInstance("USER").getString("STREET_INFO"));
    }
}
