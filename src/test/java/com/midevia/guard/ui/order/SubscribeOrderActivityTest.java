/*
 * Covers booking an expert's time slot on the subscribe order screen, opened with the JSON extra
 * the web bridge passes. The main test fills in the address, the person and the description by
 * driving each picker screen a row starts for a result. It then opens the pay sheet twice, first
 * meeting the missing WeChat client, then paying with Alipay. After the server confirms the order
 * is still unpaid, the test marks it paid and posts PayCompleteEvent, which must open the order
 * detail and close the booking screen. The other test checks that paying without an address is
 * refused.
 */
package com.midevia.guard.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.event.PayCompleteEvent;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SubscribeOrderActivityTest extends AppTest {
    /**
     * Set anew by openBooking before each test; every helper below reads it.
     */
    private SubscribeOrderActivity booking;

    @Before
    public void openBooking() throws Exception {
        loginAs(PHONE);
        // the extra WebActivity.toOtherPage hands on for the page "subscribe_order"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeOrderActivity.class).putExtra("data",
                "{\"page\":\"subscribe_order\",\"doctorId\":\"20001\",\"date\":\"2030-01-02\",\"time\":\"09:00-10:00\",\"timeId\":\"1\"}");
        booking = launch(SubscribeOrderActivity.class, intent);
        // The expert's name only shows once the screen has loaded doctor 20001 from the extra, so
        // no test starts on a half-built screen.
        waitUntil("the expert shows", () -> text(booking, R.id.tv_doctor_name).equals("王丽华"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row, lets the user work in the screen it opens, and hands that screen's result back. */
    @SuppressWarnings("unchecked")
    private void pick(int row, Consumer<Activity> choose) throws Exception {
        booking.findViewById(row).performClick();
        // The row starts its picker for a result. The intent it started names the class to launch,
        // and receiveResult later matches that same intent against the booking screen's pending
        // request.
        Intent started = shadowOf(booking).getNextStartedActivityForResult().intent;
        // Class.forName on the component name lets one helper serve every picker; the unchecked
        // cast is what the suppression covers.
        Activity picker = launch((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
        choose.accept(picker);
        // The choice must have finished the picker; only then are its result code and result
        // intent set for handing back.
        assertTrue(picker.isFinishing());
        // The two activities were launched separately, so the picker's result is passed back by
        // hand from its shadow. settle() then lets the booking screen apply it.
        shadowOf(booking).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Waits for the list's first row and picks it. */
    private void firstRow(Activity picker, int list) {
        RecyclerView rv = picker.findViewById(list);
        // The first row's holder exists only after the list has loaded and laid it out.
        waitUntil("the list loads", () -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a row alone returns nothing; the confirm button is what finishes the picker with
        // the choice.
        picker.findViewById(R.id.tv_confirm).performClick();
    }

    private View paySheet() {
        // The sheet is found by its "pay_type" tag. settle() after it appears lets the fragment
        // build its view, so requireView() does not throw.
        waitUntil("the pay sheet shows", () -> booking.getSupportFragmentManager().findFragmentByTag("pay_type") != null);
        settle();
        return ((DialogFragment) booking.getSupportFragmentManager().findFragmentByTag("pay_type")).requireView();
    }

    @Test
    public void bookPickedSlotAndPay() throws Exception {
        pick(R.id.ll_select_locate, p -> firstRow(p, R.id.rv_locate));
        assertEquals("南京市玄武区德基广场", text(booking, R.id.tv_street));
        pick(R.id.ll_person_info, p -> firstRow(p, R.id.rv_baby_info));
        assertEquals("小雨", text(booking, R.id.tv_user_name));
        pick(R.id.rl_info_des, p -> {
            ViewGroup tags = p.findViewById(R.id.ivg_tag);
            // Waits for all eight tags, so getChildAt(1), the second tag, exists.
            waitUntil("the tags load", () -> tags.getChildCount() == 8);
            tags.getChildAt(1).performClick();
            ((EditText) p.findViewById(R.id.et_des)).setText("宝宝晚上总是醒来哭闹");
            p.findViewById(R.id.tv_confirm).performClick();
            // Saving the description may not finish the picker at once, so this waits before pick
            // asserts isFinishing.
            waitUntil("the description is saved", p::isFinishing);
        });
        assertEquals("宝宝晚上总是醒来哭闹", text(booking, R.id.tv_desc));

        booking.findViewById(R.id.tv_pay).performClick();
        View sheet = paySheet();
        // The sheet shows the amount of the booked slot, 299.00, to two decimals.
        assertEquals("299.00", ((TextView) sheet.findViewById(R.id.tv_money)).getText().toString());
        // WeChat is chosen first and is not installed here
        sheet.findViewById(R.id.tv_pay).performClick();
        assertEquals("请先安装微信客户端", toast());

        // paying again reopens the sheet for the same order
        booking.findViewById(R.id.tv_pay).performClick();
        sheet = paySheet();
        sheet.findViewById(R.id.ll_ali).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        waitUntil("Alipay answers", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // orderBean is read straight from the screen; its order number keys both the status query
        // and markPaid.
        String orderNo = booking.orderBean.getOrderNo();
        // Queries the server's pay status with the same bearer token the app holds. A payStatus of
        // 0 shows that the unfinished Alipay attempt left the order unpaid.
        Request status = new Request.Builder().url(System.getProperty("guard.baseUrl") + "order/queryOrderPayStatus/" + orderNo)
                .header("Authorization", "Bearer " + server.tokenFor(PHONE)).build();
        assertEquals(0, new JSONObject(new OkHttpClient().newCall(status).execute().body().string()).getJSONObject("data").getInt("payStatus"));

        server.markPaid(orderNo);
        // The order is marked paid first, so the screen reacting to this event opens
        // OrderDetailActivity with the order number as its id and finishes itself.
        EventBus.getDefault().post(new PayCompleteEvent());
        Intent detail = nextActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNo, detail.getStringExtra("id"));
        assertTrue(booking.isFinishing());
    }

    @Test
    public void payAsksForTheAddressFirst() {
        booking.findViewById(R.id.tv_pay).performClick();
        // Right after openBooking no address has been picked, so the tap only shows the toast.
        assertEquals("请选择服务地址", toast());
    }
}
