/*
 * Drives the order detail page over orders seeded on the test server. It covers cancelling a
 * booking, the countdowns before acceptance and payment, paying, an order whose tags are plain
 * strings, and the accepted and package order views. open launches the page the way the list does,
 * with the order number and a type, and waits until that number is shown, so later assertions read
 * loaded data. detail always points at the page opened most recently. text and confirmAction read
 * from it, and confirmAction checks the dialog's question before confirming.
 */
package com.midevia.guard.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.config.Constant;
import com.midevia.guard.event.PayCompleteEvent;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.net.APIService;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.ui.chat.ChatActivity;

import java.util.Arrays;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends AppTest {
    private OrderDetailActivity detail;

    @Before
    public void login() throws Exception {
        loginAs(PHONE);
    }

    /** The detail as the order list opens it. */
    private void open(String orderNo, int type) {
        detail = launch(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("id", orderNo).putExtra("type", type));
        // Waiting on the order number, rather than on any filled field, ensures the loaded data
        // belongs to this order.
        waitUntil("the detail loads", () -> text(R.id.tv_order_num).equals(orderNo));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Taps the action button and confirms the question it asks. */
    private void confirmAction(String question) {
        // tv_go is the single action button; its label and the question it asks depend on the
        // order's state.
        detail.findViewById(R.id.tv_go).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void cancelBookingAfterConfirmation() {
        open("GD202405200001", 2);
        // Awaiting acceptance counts down in hours, minutes and seconds, unlike the
        // minutes-and-seconds pay countdown.
        waitUntil("the acceptance countdown", () -> text(R.id.tv_status).matches("待接单，剩余\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("南京市玄武区德基广场", text(R.id.tv_street));
        assertEquals("取消订单", text(R.id.tv_go));

        confirmAction("确定取消订单吗？");
        // Cancelling finishes this page and starts a fresh one for the same order number.
        Intent again = nextActivity();
        assertTrue(detail.isFinishing());
        assertEquals("GD202405200001", again.getStringExtra("id"));
        // Reopened with type 0, the cancelled order shows its status and no action button.
        open(again.getStringExtra("id"), 0);
        assertEquals("已取消", text(R.id.tv_status));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_go).getVisibility());
    }

    @Test
    public void acceptedOrderStopsTheCountdown() throws Exception {
        open("GD202405200001", 2);
        waitUntil("the acceptance countdown", () -> text(R.id.tv_status).startsWith("待接单，剩余"));
        server.acceptOrder("GD202405200001");
        // The notification event makes the page load the order again and see that it was accepted.
        EventBus.getDefault().post(new ReceiveNotifyEvent());
        waitUntil("the accepted order", () -> text(R.id.tv_status).equals("已接单"));
        // the paid order's countdown no longer ticks, so its deadline cannot mark the order cancelled
        Thread.sleep(1500);
        // Message what 0 drives the countdown; none queued after 1.5 seconds of wall time means
        // the ticking has stopped.
        assertFalse(detail.myHandler.hasMessages(0));
    }

    @Test
    public void tagsThatAreNotObjectsAreSkipped() throws Exception {
        APIService api = RetrofitClient.getInstance().getApi();
        // The question info is saved with tagInfo as a JSON array of plain strings and then
        // booked, so the detail must read tags that are not objects.
        String info = api.saveQuestionInfo(json(new JSONObject().put("questionDesc", "宝宝最近晚上频繁夜醒")
                .put("tagInfo", "[\"哭闹\"]"))).blockingFirst().getData().getId();
        String orderNo = api.bookingOrder(json(new JSONObject().put("professorId", "20001").put("babyArchivesId", 1)
                .put("userAddressId", "1").put("questionInfoId", info).put("bookingDate", "2099-01-01")
                .put("bookingTimeId", "1"))).blockingFirst().getData().getOrderNo();
        open(orderNo, 1);
        assertEquals("宝宝最近晚上频繁夜醒", text(R.id.tv_desc));
        assertEquals("南京市玄武区德基广场", text(R.id.tv_street));
    }

    private static RequestBody json(JSONObject body) {
        // Builds a request body from the JSON text with the app's JSON media type for the direct
        // API calls.
        return RequestBody.create(body.toString(), Constant.TYPE_JSON);
    }

    @Test
    public void payFromTheDetail() {
        open("GD202405200006", 1);
        // Unpaid orders count down in minutes and seconds only.
        waitUntil("the pay countdown", () -> text(R.id.tv_status).matches("待支付，剩余\\d\\d:\\d\\d"));
        assertEquals("合计¥259.00", text(R.id.tv_total_price));

        detail.findViewById(R.id.tv_go).performClick();
        settle();
        // The detail shows its pay sheet under "pay_type", not under the "pay" tag the list uses.
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("pay_type")).requireView();
        sheet.findViewById(R.id.ll_ali).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        waitUntil("Alipay answers", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        server.markPaid("GD202405200006");
        // Once the server marks the order paid, the pay result moves the page to the acceptance
        // countdown with the cancel action.
        EventBus.getDefault().post(new PayCompleteEvent());
        waitUntil("the paid order's countdown", () -> text(R.id.tv_status).startsWith("待接单，剩余"));
        assertEquals("取消订单", text(R.id.tv_go));
    }

    @Test
    public void chatWithServiceActionsAndImagePreview() {
        server.acceptOrder("GD202405200001");
        open("GD202405200001", 2);
        assertEquals("已接单", text(R.id.tv_status));
        // After acceptance, tv_go asks the no-refund question, and confirming opens a chat.
        confirmAction("接单后无法退款或更改时间，可联系客服进行操作");
        Intent chat = nextActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat goes to the support account with chat type 1.
        assertEquals("support_account_01", chat.getStringExtra("chatId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));

        // a package order: its description, service count, actions and images
        open("GD202405200002", 2);
        assertEquals("产后康复与宝宝运动发育训练套餐", text(R.id.tv_desc));
        assertEquals("6", text(R.id.tv_service_count));
        RecyclerView actions = detail.findViewById(R.id.rv_recovery_action);
        settle();
        // Each action row shows its groups and repetitions, here "3组*10".
        assertEquals("3组*10", ((TextView) actions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_group)).getText().toString());

        RecyclerView images = detail.findViewById(R.id.rv_image);
        // Tapping the first image opens the preview with the order's image URLs.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = nextActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The expected URL is the endpoint from the guard.ossEndpoint system property plus the
        // seeded image path.
        assertEquals(Arrays.asList(System.getProperty("guard.ossEndpoint") + "/guard/seed/package-1.png"),
                preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES));
    }
}
