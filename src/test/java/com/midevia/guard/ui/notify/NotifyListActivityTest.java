/*
 * Exercises the notification list against the test server: paging through SmartRefreshLayout, and
 * tapping rows to mark them read and reach order and service screens. It also checks that read
 * marks survive a refresh and what a failing refresh leaves on screen. The list field is set right
 * after launch, and row relies on it. Row scrolls to a position and settles first, because
 * findViewHolderForAdapterPosition returns null for a position with no bound view.
 */
package com.midevia.guard.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.order.OrderDetailActivity;
import com.midevia.guard.ui.order.ServiceOrderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotifyListActivityTest extends AppTest {
    private RecyclerView list;

    private View row(int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pagesMarksOneReadAndOpensItsTarget() throws Exception {
        loginAs(PHONE);
        // Nine added notifications plus the seeded ones make 12 rows: a first page of 10 and a
        // second page of 2.
        for (int i = 1; i <= 9; i++) {
            server.addNotification(PHONE, "订单通知 " + i, "order", "GD202405200001");
        }
        NotifyListActivity activity = launch(NotifyListActivity.class);
        list = activity.findViewById(R.id.rv_data);
        SmartRefreshLayout srl = activity.findViewById(R.id.srl_data);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        // autoLoadMore returns true only when it starts a load; after the short second page it
        // returns false, since no further data is expected.
        assertTrue(srl.autoLoadMore());
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 12);
        // Moving the clock 2000 ms lets the finished load play out, so the layout is back in
        // RefreshState.None before its state is read.
        advance(2000);
        assertEquals(RefreshState.None, srl.getState());
        assertFalse("a short page stops load-more", srl.autoLoadMore());

        // newest first: the nine added, then the seeded expert's check-in
        assertEquals("订单通知 9", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());
        row(0).performClick();
        Intent order = nextActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("GD202405200001", order.getStringExtra("id"));
        View checkIn = row(9);
        assertEquals("李卫东已上门签到，请确认", ((TextView) checkIn.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("a service row shows no amount", "", ((TextView) checkIn.findViewById(R.id.tv_money)).getText().toString());
        // The check-in row still shows its unread dot until it is tapped just below.
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.view_new).getVisibility());
        checkIn.performClick();
        Intent service = nextActivity();
        assertEquals(ServiceOrderActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("50001", service.getStringExtra("id"));

        // the read marks came from the server: a refresh shows them again
        srl.autoRefresh();
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 10);
        advance(2000);
        // Row 1 was never tapped and keeps its dot; rows 0 and 9 were opened and have lost theirs.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.view_new).getVisibility());
        assertFalse(row(0).findViewById(R.id.view_new).getVisibility() == View.VISIBLE);
        assertFalse(row(9).findViewById(R.id.view_new).getVisibility() == View.VISIBLE);
        assertTrue("a refresh turns load-more on again", srl.autoLoadMore());

        // a refresh that fails leaves no rows of the emptied list to tap, only the empty view
        waitUntil("page 2 again", () -> list.getAdapter().getItemCount() == 12);
        advance(2000);
        // A token the server rejects makes the next refresh fail with the expired-login toast.
        SPUtils.getInstance("USER").put("TOKEN", "expired");
        srl.autoRefresh();
        waitUntil("the refresh fails", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // A single child with no title view is the empty view, not a notification row.
        assertEquals(1, list.getChildCount());
        assertNull(list.getChildAt(0).findViewById(R.id.tv_title));
    }
}
