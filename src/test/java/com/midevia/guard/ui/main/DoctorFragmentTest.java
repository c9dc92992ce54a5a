/*
 * Tests the expert list tab hosted alone in a plain FragmentActivity with a stored location. It
 * checks search, tag filtering, the order-count and distance sort toggles, paging and the detail
 * link against the test server's fixed set of six experts. Setup waits for both the experts and
 * the tag data, so every click acts on a loaded screen. The helpers read names from the adapter's
 * data rather than from views, so rows scrolled off screen still count.
 */
package com.midevia.guard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.adapter.DoctorAdapter;
import com.midevia.guard.bean.DoctorBean;
import com.midevia.guard.web.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class DoctorFragmentTest extends AppTest {
    private FragmentActivity host;
    private DoctorFragment fragment;
    private View root;

    @Before
    public void openDoctorTab() throws Exception {
        loginAs(PHONE);
        // These coordinates are passed back in the detail link, which lets the URL assertion check
        // them exactly.
        SPUtils.getInstance("USER").put("LATITUDE", "31.99176242");
        SPUtils.getInstance("USER").put("LONGITUDE", "118.79730659");
        host = launch(FragmentActivity.class);
        fragment = new DoctorFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        waitUntil("the experts load", () -> names().size() == 6);
        waitUntil("the tags load", () -> fragment.tagBeans != null);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (DoctorBean bean : ((DoctorAdapter) ((RecyclerView) root.findViewById(R.id.rv_doctor)).getAdapter()).getData()) {
            names.add(bean.getRealName());
        }
        return names;
    }

    private void waitForNames(String... expected) {
        // The list must match in both content and order, since the sort assertions rely on order.
        waitUntil("the list shows " + Arrays.toString(expected), () -> names().equals(Arrays.asList(expected)));
    }

    /** The tag panel the fragment adds to the window. */
    private View tagPanel() {
        // Clicking the tag button adds the panel straight to the window rather than to the
        // fragment's views, so it is found among the window manager's views by its confirm button.
        root.findViewById(R.id.tv_tag).performClick();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(host.getSystemService(FragmentActivity.WINDOW_SERVICE))).getViews()) {
            if (view.findViewById(R.id.tv_tag_confirm) != null) {
                return view;
            }
        }
        throw new AssertionError("no tag panel");
    }

    private void clickTag(View panel, String name) {
        ViewGroup tags = panel.findViewById(R.id.ivg_tag);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Matches the tag's full text exactly and clicks the first child that matches; a
            // missing tag fails the test instead of passing silently.
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(name)) {
                tags.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    @Test
    public void searchFilterSortAndOpenExpert() {
        EditText search = root.findViewById(R.id.et_search);
        search.setText("王");
        // The query runs on the keyboard's search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames("王丽华");

        // Clearing the text matters because the tag result below includes experts whose names lack
        // the searched character.
        search.setText("");
        View panel = tagPanel();
        clickTag(panel, "睡眠");
        panel.findViewById(R.id.tv_tag_confirm).performClick();
        waitForNames("王丽华", "张秀英", "刘佳");

        root.findViewById(R.id.tv_order_count).performClick();
        // The order-count sort reorders the three experts the tag filter left, rather than
        // reloading all six.
        waitForNames("王丽华", "刘佳", "张秀英");

        RecyclerView list = root.findViewById(R.id.rv_doctor);
        // Position 1 after sorting is the second name in the sorted list. Its link carries that
        // expert's id and the stored longitude and latitude.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("expertDetail?professorId=20005&longitude=118.79730659&latitude=31.99176242", next.getStringExtra("url"));
    }

    @Test
    public void sortAndTagTogglesTurnBackOff() {
        root.findViewById(R.id.tv_distance).performClick();
        waitForNames("李卫东", "刘佳", "王丽华", "陈晓敏", "张秀英", "周明");
        // A second click on distance turns the sort off and restores the default order.
        root.findViewById(R.id.tv_distance).performClick();
        waitForNames("王丽华", "陈晓敏", "李卫东", "张秀英", "刘佳", "周明");

        View panel = tagPanel();
        clickTag(panel, "便秘");
        // Clicking a tag twice deselects it, so only the third tag filters the list.
        clickTag(panel, "便秘");
        clickTag(panel, "湿疹");
        panel.findViewById(R.id.tv_tag_confirm).performClick();
        waitForNames("陈晓敏", "周明");
    }

    @Test
    public void refreshAndLoadMoreUntilAShortPage() {
        SmartRefreshLayout srl = root.findViewById(R.id.srl_doctor);
        // With a page size of 4, the six experts arrive as a full page of 4 and then a short page
        // of 2.
        fragment.pageSize = 4;
        srl.autoRefresh();
        waitForNames("王丽华", "陈晓敏", "李卫东", "张秀英");
        // Advancing the clock lets the refresh animation end, so the load-more call is not
        // ignored.
        advance(2000);
        srl.autoLoadMore();
        waitForNames("王丽华", "陈晓敏", "李卫东", "张秀英", "刘佳", "周明");
        advance(2000);
        assertEquals(RefreshState.None, srl.getState());
        // The short second page ends paging, so another load-more is refused.
        assertFalse(srl.autoLoadMore());

        // a page still on its way when the sort changes is not added to the new order
        root.findViewById(R.id.tv_distance).performClick();
        waitForNames("李卫东", "刘佳", "王丽华", "陈晓敏");
        advance(2000);
        assertTrue(srl.autoLoadMore());
        // Runs main-looper tasks, at most 1000 of them, until pageIndex leaves 1. At that point
        // the second distance page has been requested but is not yet shown.
        for (int i = 0; i < 1000 && fragment.pageIndex == 1; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        root.findViewById(R.id.tv_distance).performClick();
        // The list holds only the default first page, so the distance page that arrived late was
        // dropped.
        waitForNames("王丽华", "陈晓敏", "李卫东", "张秀英");
        advance(2000);
        srl.autoLoadMore();
        // A fresh load-more then appends the default order's second page.
        waitForNames("王丽华", "陈晓敏", "李卫东", "张秀英", "刘佳", "周明");
    }
}
