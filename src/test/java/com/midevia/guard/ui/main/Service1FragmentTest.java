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
import com.midevia.guard.ui.order.ServiceOrderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class Service1FragmentTest extends AppTest {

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
        waitUntil("the records load", () -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(1) != null);
        assertFalse(((SmartRefreshLayout) fragment.requireView().findViewById(R.id.srl_data)).autoLoadMore());

        // newest first: the visit of today (50001) waits for the parent to confirm the check-in
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("李卫东", text(row, R.id.tv_name));
        assertEquals("待确认签到", text(row, R.id.tv_status));
        row.findViewById(R.id.tv_check_in).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("confirm");
        assertEquals("是否确认签到", text(dialog.requireView(), R.id.tv_content));
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the row shows the next step", () -> text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_status).equals("服务中"));
        assertEquals("确认签退", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_check_in));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_detail).performClick();
        Intent next = nextActivity();
        assertEquals(ServiceOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50001", next.getStringExtra("id"));
    }
}
