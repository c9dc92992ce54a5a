/*
 * Drives the service order detail screen for order 50001 as a signed-in user, on one page
 * instance. It waits for the detail to load, then checks three taps in turn. The first image opens
 * the preview page with just that image. The contact row opens the chat with the order's chat id
 * and name. Confirming the action in the "tip" dialog moves the order on to its next step, with
 * the action button relabelled. Each check reads the intent its tap started, so the steps run in
 * this order.
 */
package com.midevia.guard.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.chat.ChatActivity;

import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ServiceOrderActivityTest extends AppTest {

    /**
     * Reads a view's current text; the cast fails if the id names a view that is not a TextView.
     */
    private static String text(ServiceOrderActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void detailImagesChatAndConfirmStep() throws Exception {
        loginAs(PHONE);
        ServiceOrderActivity page = launch(ServiceOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceOrderActivity.class).putExtra("id", "50001"));
        waitUntil("the detail loads", () -> text(page, R.id.tv_status).equals("待确认签到"));
        assertEquals("李卫东", text(page, R.id.tv_name));
        assertEquals("产后康复与宝宝运动发育训练套餐", text(page, R.id.tv_desc));

        RecyclerView images = page.findViewById(R.id.rv_image);
        waitUntil("the image shows", () -> images.findViewHolderForAdapterPosition(0) != null);
        // The holder is null until the list has laid out its first row, hence the wait just before
        // this tap.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = nextActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<String> shown = preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).endsWith("/guard/seed/package-1.png"));

        page.findViewById(R.id.tv_contact).performClick();
        Intent chat = nextActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20003", chat.getStringExtra("chatId"));
        assertEquals("李卫东", chat.getStringExtra("chatName"));

        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_action).getVisibility());
        page.findViewById(R.id.tv_action).performClick();
        // The tap only asks the fragment manager to show the dialog, so settle() runs before the
        // lookup by the "tip" tag can find it and its view.
        settle();
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("tip")).requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the next step shows", () -> text(page, R.id.tv_status).equals("服务中"));
        assertEquals("确认签退", text(page, R.id.tv_action));
    }
}
