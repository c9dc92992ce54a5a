/*
 * Exercises the service-record tab. After the five records load, the second row is moved through
 * two confirm dialogs. The second step is raced against a notification-driven reload to check that
 * no RxJava error is raised when the reply arrives after the list is rebuilt. The detail button of
 * that row must then start the order screen with the record id. An @After hook resets RxJava's
 * global error handler, which the test replaces part-way through.
 */
package com.midevia.guard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

public class Service1FragmentTest extends AppTest {

    @After
    public void resetRxErrorHandler() {
        // RxJavaPlugins is process-wide; without the reset, the collecting handler would keep
        // receiving errors from tests that run afterwards.
        RxJavaPlugins.reset();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmStepUpdatesRowAndDetailOpensOrder() throws Exception {
        loginAs(PHONE);
        FragmentActivity host = launch(FragmentActivity.class);
        Service1Fragment fragment = new Service1Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_service);
        // Both the item count and a bound holder at position 1 are needed, since the row at
        // position 1 is read immediately after.
        waitUntil("the records load", () -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(1) != null);
        SmartRefreshLayout pages = fragment.requireView().findViewById(R.id.srl_data);
        // An idle layout and an autoLoadMore that does not start show that no further page is
        // offered after the five records.
        assertEquals(RefreshState.None, pages.getState());
        assertFalse(pages.autoLoadMore());

        // newest first: the visit of today (50001) waits for the parent to confirm the check-in
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("李卫东", text(row, R.id.tv_name));
        assertEquals("待确认签到", text(row, R.id.tv_status));
        row.findViewById(R.id.tv_check_in).performClick();
        // settle runs before the lookup so that the dialog's transaction can complete and the
        // 'confirm' tag resolves.
        settle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("confirm");
        assertEquals("是否确认签到", text(dialog.requireView(), R.id.tv_content));
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the row shows the next step", () -> text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_status).equals("服务中"));
        assertEquals("确认签退", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_check_in));

        // a notification reloads the list once the server took the next step, before its reply is handled
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected instead of being thrown, so they can be
        // asserted empty at the end.
        RxJavaPlugins.setErrorHandler(crashes::add);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_check_in).performClick();
        settle();
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("confirm")).requireView().findViewById(R.id.tv_confirm).performClick();
        // The test asks the server directly, with the user's token, to learn when the second step
        // has been stored, independently of the UI.
        Request detail = new Request.Builder().header("Authorization", "Bearer " + server.tokenFor(PHONE))
                .url(System.getProperty("guard.baseUrl") + "profession/tWork/getProfessionWorkDetail?id=50001").build();
        // Polls every 20 ms for up to 20 seconds until the detail JSON contains the status value
        // the loop looks for; a timeout does not fail here, only the wait further down.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !new OkHttpClient().newCall(detail).execute().body().string().contains("\"status\":3,"); ) {
            Thread.sleep(20);
        }
        EventBus.getDefault().post(new ReceiveNotifyEvent());
        waitUntil("the reload shows the step", () -> list.findViewHolderForAdapterPosition(1) != null
                && text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_status).equals("已签退"));
        // Comparing with an empty list puts any collected error into the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_detail).performClick();
        Intent next = nextActivity();
        assertEquals(ServiceOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order screen receives the record id under the 'id' extra.
        assertEquals("50001", next.getStringExtra("id"));
    }
}
