/*
 * Checks the order list screen: which tab the select extra opens, the statuses and actions each
 * tab shows, paying from a row, opening a detail, and how the list takes a pay result. The static
 * helpers find the RecyclerView of the page in view and read its rows, and CommentActivityTest
 * reuses them. Every test logs in first. The test registers with EventBus only around posting the
 * pay result. That way, any SubscriberExceptionEvent raised while that event is delivered is
 * collected in failures, which must stay empty.
 */
package com.midevia.guard.ui.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.adapter.OrderAdapter;
import com.midevia.guard.bean.OrderDetailBean;
import com.midevia.guard.event.PayCompleteEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderActivityTest extends AppTest {
    private OrderActivity orders;

    @Before
    public void login() throws Exception {
        loginAs(PHONE);
    }

    /** The order list opened on the tab the "select" extra names, as the profile tab opens it. */
    static Intent ordersTab(int select) {
        // It is built on the application context, so static helpers can make it without an
        // activity at hand.
        return new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("select", select);
    }

    /** The list of the tab in view. */
    static RecyclerView list(OrderActivity orders) {
        int tab = ((ViewPager2) orders.findViewById(R.id.vp_order)).getCurrentItem();
        // The page fragment is looked up by "f" plus the current position, the tag ViewPager2's
        // fragment adapter gives when item ids equal positions; requireView throws if that page
        // has no view yet.
        return orders.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.rv_order);
    }

    /** The rows of the tab in view as the user sees them: status, and the action when there is one. */
    static List<String> rows(OrderActivity orders) {
        RecyclerView list = list(orders);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A position with no bound view, or an item without a status view, adds nothing, so
            // rows can be shorter than the item count.
            TextView status = holder == null ? null : holder.itemView.findViewById(R.id.tv_status);
            if (status != null) {
                TextView action = holder.itemView.findViewById(R.id.tv_action);
                // For example, a finished row with its action visible reads "已完成 去评价", while a row
                // whose action is hidden is just its status.
                rows.add(status.getText() + (action.getVisibility() == View.VISIBLE ? " " + action.getText() : ""));
            }
        }
        return rows;
    }

    static View row(OrderActivity orders, int position, int id) {
        return list(orders).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private final List<Throwable> failures = new ArrayList<>();

    @Subscribe
    public void subscriberFailed(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    @Test
    public void selectedTabAndEachTabsStatuses() {
        orders = launch(OrderActivity.class, ordersTab(3));
        TabLayout tabs = orders.findViewById(R.id.tab_type);
        assertEquals("已完成", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        waitUntil("the finished orders", () -> rows(orders).equals(Arrays.asList("已完成 去评价", "已评价 查看评价")));

        // The list is indexed by tab position; the nulls at 0 and 3 are never read, since tab 3
        // was checked above and tab 0 is checked by count.
        List<List<String>> expected = Arrays.asList(null, Arrays.asList("待支付 去支付"), Arrays.asList("待接单", "已接单"),
                null, Arrays.asList("已取消"));
        for (int tab : new int[]{1, 2, 4}) {
            tabs.getTabAt(tab).select();
            waitUntil("the orders of tab " + tab, () -> rows(orders).equals(expected.get(tab)));
        }
        tabs.getTabAt(0).select();
        // The six orders are the two finished, one unpaid, two awaiting or accepted, and one
        // cancelled.
        waitUntil("all orders", () -> list(orders).getAdapter().getItemCount() == 6);

        // a row of a verified expert's order shows the badge; an order without the expert's
        // details bound in its place shows none
        waitUntil("the first row shows", () -> list(orders).findViewHolderForAdapterPosition(0) != null);
        // Row 0 shows the badge, then its data is replaced in place with status 13, source 1 and
        // no expert fields, which must hide the badge after the rebind.
        assertEquals(View.VISIBLE, row(orders, 0, R.id.iv_vip).getVisibility());
        ((OrderAdapter) list(orders).getAdapter()).setData(0, GsonUtils.fromJson("{\"status\":13,\"source\":1}", OrderDetailBean.class));
        settle();
        assertEquals(View.GONE, row(orders, 0, R.id.iv_vip).getVisibility());
    }

    @Test
    public void payFromTheListQueryItsStatusAndOpenADetail() {
        orders = launch(OrderActivity.class, ordersTab(1));
        waitUntil("the unpaid order", () -> rows(orders).equals(Arrays.asList("待支付 去支付")));

        row(orders, 0, R.id.tv_action).performClick();
        // The sheet appears asynchronously, so the test waits for the "pay" fragment and settles
        // before reading its view.
        waitUntil("the pay sheet shows", () -> orders.getSupportFragmentManager().findFragmentByTag("pay") != null);
        settle();
        View sheet = ((DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("pay")).requireView();
        assertEquals("259.00", ((TextView) sheet.findViewById(R.id.tv_money)).getText().toString());
        sheet.findViewById(R.id.ll_ali).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        // The attempt ends with the not-completed toast, and the row is expected to stay unpaid.
        waitUntil("Alipay answers", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("待支付 去支付"), rows(orders));

        row(orders, 0, R.id.tv_detail).performClick();
        Intent detail = nextActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GD202405200006", detail.getStringExtra("id"));
        // The list opens the detail of this unpaid order with type 1.
        assertEquals(1, detail.getIntExtra("type", 0));

        // once paid, the pay result makes the list query the order's status and load again; the
        // other tabs, where pay was not tapped, take it without failing
        server.markPaid("GD202405200006");
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new PayCompleteEvent());
        EventBus.getDefault().unregister(this);
        assertEquals(Collections.emptyList(), failures);
        // The emptied tab holds one item with no status view, so rows is empty while the count is
        // 1.
        waitUntil("the unpaid tab empties", () -> rows(orders).equals(Collections.emptyList())
                && list(orders).getAdapter().getItemCount() == 1);
    }
}
