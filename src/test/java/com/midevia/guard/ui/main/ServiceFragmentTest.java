/*
 * Covers the expert tab and the screens it leads to. One test follows the chain from the expert
 * list to that expert's order list and then to an order detail. It takes one step in the list and
 * one in the detail, and checks that the detail's step reloads both the order list and the
 * expert's progress count. The other test posts a notification while an order list is shown and
 * checks that a row from before the reload starts nothing when tapped. The helpers read text by
 * id, fetch the bound view at a position, and press the confirm button of a tagged dialog.
 */
package com.midevia.guard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.ui.order.ServiceOrderActivity;
import com.midevia.guard.ui.order.ServiceOrderListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ServiceFragmentTest extends AppTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Throws NullPointerException if the position is not bound, so callers wait for a holder
     * first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * settle comes first so that the dialog added by the preceding click can be found by its tag.
     */
    private void confirm(FragmentActivity screen, String tag) {
        settle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).requireView().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void doctorOpensOrderListWhoseStepsReloadBothLists() throws Exception {
        loginAs(PHONE);
        FragmentActivity host = launch(FragmentActivity.class);
        ServiceFragment fragment = new ServiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView doctors = fragment.requireView().findViewById(R.id.rv_service);
        waitUntil("the experts load", () -> doctors.getAdapter().getItemCount() == 2 && doctors.findViewHolderForAdapterPosition(0) != null);
        assertEquals("李卫东", text(row(doctors, 0), R.id.tv_name));
        // Joined, the progress and total views must read '1/3'; later only the progress view is
        // checked for '2'.
        assertEquals("1/3", text(row(doctors, 0), R.id.tv_progress) + text(row(doctors, 0), R.id.tv_total));
        SmartRefreshLayout pull = fragment.requireView().findViewById(R.id.srl_data);
        // autoRefresh must return true, showing that a pull refresh actually started; the wait
        // then advances the clock in 100 ms steps until the layout is idle again.
        assertTrue(pull.autoRefresh());
        waitUntil("the pull-to-refresh ends", () -> {
            advance(100);
            return pull.getState() == RefreshState.None;
        });

        row(doctors, 0).performClick();
        Intent toList = nextActivity();
        assertEquals(ServiceOrderListActivity.class.getName(), toList.getComponent().getClassName());
        // The expert row passes its id to the order list under the 'id' extra.
        assertEquals("20003", toList.getStringExtra("id"));
        // Launching with the captured intent gives the order list the same extras the real click
        // produced.
        ServiceOrderListActivity orders = launch(ServiceOrderListActivity.class, toList);
        RecyclerView list = orders.findViewById(R.id.rv_service);
        waitUntil("the orders load", () -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(1) != null);

        row(list, 1).findViewById(R.id.tv_check_in).performClick();
        confirm(orders, "confirm");
        waitUntil("the row shows the next step", () -> text(row(list, 1), R.id.tv_status).equals("服务中"));

        row(list, 1).findViewById(R.id.tv_detail).performClick();
        Intent toDetail = nextActivity();
        assertEquals("50001", toDetail.getStringExtra("id"));
        ServiceOrderActivity detail = launch(ServiceOrderActivity.class, toDetail);
        waitUntil("the detail loads", () -> text(detail.findViewById(android.R.id.content), R.id.tv_status).equals("服务中"));
        detail.findViewById(R.id.tv_action).performClick();
        // The detail's action uses a dialog tagged 'tip' rather than 'confirm'.
        confirm(detail, "tip");

        // the step taken in the detail is announced: both lists load again from the server
        waitUntil("the order list reloads", () -> list.findViewHolderForAdapterPosition(1) != null
                && text(row(list, 1), R.id.tv_status).equals("已签退"));
        // The expert tab gets no interaction here, so its count reaching 2 shows that it reloaded
        // on its own.
        waitUntil("the expert's count grows", () -> text(row(doctors, 0), R.id.tv_progress).equals("2"));
        SmartRefreshLayout orderPages = orders.findViewById(R.id.srl_data);
        // After the reload, the order list must again be idle, with no further page offered.
        assertEquals(RefreshState.None, orderPages.getState());
        assertFalse(orderPages.autoLoadMore());
    }

    @Test
    public void rowsOfAListBeingReloadedAreGone() throws Exception {
        loginAs(PHONE);
        ServiceOrderListActivity orders = launch(ServiceOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceOrderListActivity.class).putExtra("id", "20003"));
        RecyclerView list = orders.findViewById(R.id.rv_service);
        waitUntil("the orders load", () -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);
        // The row view is captured before the reload, so the click below goes to a view from the
        // old list.
        View shown = row(list, 0);

        EventBus.getDefault().post(new ReceiveNotifyEvent());
        shown.findViewById(R.id.tv_detail).performClick();
        // Nothing is started, so the tap on the old row was ignored while the list reloaded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The list must still come back with all five records.
        waitUntil("the orders load again", () -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);
    }
}
