/*
 * Exercises the home search screen through its three result tabs: all, experts and articles.
 * search() types into the box and fires the IME search action. count() reads a tab list's adapter
 * data, and openFirst() taps a list's first row and returns the url extra it starts. One test
 * checks that rows shown before a new search open nothing while that search loads. The other runs
 * several searches in turn, checking paging, the all tab, opening results, and the history of past
 * queries.
 */
package com.midevia.guard.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeSearchActivityTest extends AppTest {
    /**
     * Set by each test before any helper runs.
     */
    private HomeSearchActivity search;

    private void search(String text) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(text);
        // The tests pass an empty string too, and that search loads both the expert and the
        // article lists.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A view of a result tab: 0 all, 1 experts, 2 articles. */
    private <T extends View> T tab(int tab, int id) {
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, so tab
        // 2 is found as "f2"; getView() is null until that page has been created.
        return search.getSupportFragmentManager().findFragmentByTag("f" + tab).getView().findViewById(id);
    }

    /** The results a list holds (an empty list shows its empty view as one item). */
    private int count(int tab, int id) {
        // Reads the adapter's data list, so entries that are not yet laid out still count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab(tab, id)).getAdapter()).getData().size();
    }

    private String openFirst(RecyclerView list) {
        // Drops what was started before the tap (MainActivity's permission request).
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return nextActivity().getStringExtra("url");
    }

    @Test
    public void aNewSearchDropsTheShownRowsAtOnce() throws Exception {
        loginAs(PHONE);
        search = launch(HomeSearchActivity.class);
        search("");
        // Both lists need data and a bound first holder, because the item views captured next must
        // exist before the new search replaces the rows.
        waitUntil("the experts and the articles", () -> count(1, R.id.rv_doctor) > 0 && count(2, R.id.rv_article) > 0
                && ((RecyclerView) tab(1, R.id.rv_doctor)).findViewHolderForAdapterPosition(0) != null
                && ((RecyclerView) tab(2, R.id.rv_article)).findViewHolderForAdapterPosition(0) != null);
        View expert = ((RecyclerView) tab(1, R.id.rv_doctor)).findViewHolderForAdapterPosition(0).itemView;
        View article = ((RecyclerView) tab(2, R.id.rv_article)).findViewHolderForAdapterPosition(0).itemView;

        // tapped before the new search answers, the old rows open nothing
        search("宝宝");
        expert.performClick();
        article.performClick();
        // Null means neither of the stale taps started any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The article count of 6 for the new query shows that the search itself still completed
        // after the ignored taps.
        waitUntil("the new articles", () -> count(2, R.id.rv_article) == 6);
    }

    @Test
    public void tabsSearchWhatWasTypedPageKeepHistoryAndOpen() throws Exception {
        loginAs(PHONE);
        launch(MainActivity.class).findViewById(R.id.tsv_search).performClick();
        // The search screen is launched from the intent that MainActivity's search bar started, so
        // it gets that screen's extras.
        search = launch(HomeSearchActivity.class, nextActivity());
        // History stays hidden before any search has been made.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());

        search("");
        waitUntil("the first article page", () -> count(2, R.id.rv_article) == 10);
        SmartRefreshLayout articlePages = tab(2, R.id.srl_data);
        // autoLoadMore returns true when it starts a load. Page 2 then adds 2 rows, for 12 in all.
        assertTrue(articlePages.autoLoadMore());
        waitUntil("page 2 (2 of 12)", () -> count(2, R.id.rv_article) == 12);
        // Gives the finished load-more time to settle before the next query.
        advance(2000);

        search("宝宝");
        waitUntil("the all tab hides the experts", () -> tab(0, R.id.ll_doctor).getVisibility() == View.GONE);
        // For "宝宝" the all tab holds 3 articles, while the article tab later holds 6.
        assertEquals(3, count(0, R.id.rv_article));
        tab(0, R.id.tv_all_article).performClick();
        assertEquals(2, ((ViewPager2) search.findViewById(R.id.vp_search)).getCurrentItem());
        waitUntil("the article tab", () -> count(2, R.id.rv_article) == 6);
        assertEquals(RefreshState.None, articlePages.getState());
        // A first page of 6, short of the 10 seen on the first unfiltered page, ends paging, so
        // autoLoadMore now refuses to start.
        assertFalse("a short page stops load-more", articlePages.autoLoadMore());
        assertEquals("informationVideo?id=30002", openFirst(tab(2, R.id.rv_article)));

        search("王");
        waitUntil("the expert tab", () -> count(1, R.id.rv_doctor) == 1);
        // The expert tab and the all tab's expert list fill separately, so each one is waited for.
        waitUntil("the all tab's expert", () -> count(0, R.id.rv_doctor) == 1);
        assertTrue(openFirst(tab(1, R.id.rv_doctor)).startsWith("expertDetail?professorId=20001&"));

        search("xyz");
        waitUntil("nothing found", () -> search.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        // The history lists two queries, newest first. Neither the empty search nor "xyz", which
        // found nothing, is among them.
        search.findViewById(R.id.iv_close).performClick();
        ViewGroup history = search.findViewById(R.id.ivg_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(2, history.getChildCount());
        assertEquals("王", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("宝宝", ((TextView) history.getChildAt(1)).getText().toString());
    }
}
