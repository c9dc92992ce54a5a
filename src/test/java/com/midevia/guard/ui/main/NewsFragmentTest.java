/*
 * Drives the news tab end to end. IM messages are first sent under three accounts, and the
 * fragment is attached to a bare host activity. The test then checks the notification row, the
 * customer-service row and the first conversation, clears every unread count through the header
 * action, and taps each row to check which screen and chat partner it opens. The helpers read a
 * row's text and the visibility of its unread badge by view id.
 */
package com.midevia.guard.ui.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.chat.ChatActivity;
import com.midevia.guard.ui.notify.NotifyListActivity;
import com.midevia.guard.util.TencentUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

public class NewsFragmentTest extends AppTest {

    /**
     * Reads the text of the TextView with the given id inside a row; the cast fails if the id
     * names a view of another type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the visibility of the row's tv_count badge, so the clear-all step can be checked
     * against GONE or INVISIBLE depending on the row.
     */
    private static int countVisibility(View row) {
        return row.findViewById(R.id.tv_count).getVisibility();
    }

    @Test
    public void rowsConversationsClearAllAndOpen() throws Exception {
        loginAs(PHONE);
        // The IM store lives for the whole run: start with nothing unread, then customer service
        // and an expert write.
        String stamp = String.valueOf(System.nanoTime());
        V2TIMManager.getInstance().login("10001", "", null);
        // Clearing unread counts while signed in as the receiving account means the '1' counts
        // asserted below come only from the two messages sent in this run.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("", 0, 0, null);
        V2TIMManager.getInstance().login("midevia001", "", null);
        V2TIMManager.getInstance().sendC2CTextMessage("客服 " + stamp, "10001", null);
        V2TIMManager.getInstance().login("20002", "", null);
        V2TIMManager.getInstance().sendC2CTextMessage("专家 " + stamp, "10001", null);
        // Signing back in through the app's helper after both sends puts the IM session back in
        // the app's hands before the fragment is created.
        TencentUtils.loginIM();

        FragmentActivity host = launch(FragmentActivity.class);
        NewsFragment fragment = new NewsFragment();
        // commitNow attaches the fragment synchronously, so requireView below already returns a
        // view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        View notice = root.findViewById(R.id.notice);
        View customer = root.findViewById(R.id.customer);
        RecyclerView list = root.findViewById(R.id.rv_message);

        // two of the three seeded notifications are unread; the latest is the expert's check-in
        waitUntil("the notification row", () -> text(notice, R.id.tv_count).equals("2"));
        assertEquals("李卫东已上门签到，请确认", text(notice, R.id.tv_message));
        waitUntil("the customer service row", () -> text(customer, R.id.tv_message).equals("客服 " + stamp));
        assertEquals("1", text(customer, R.id.tv_count));
        assertEquals(View.VISIBLE, countVisibility(customer));
        // Waiting for a bound holder at position 0 avoids a null; the newest conversation sits
        // there, which is why the later message from 20002 is the one checked.
        waitUntil("the conversations", () -> list.findViewHolderForAdapterPosition(0) != null);
        View latest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("20002", text(latest, R.id.tv_name));
        assertEquals("专家 " + stamp, text(latest, R.id.tv_message));
        assertEquals("1", text(latest, R.id.tv_count));

        root.findViewById(R.id.tv_right).performClick();
        // The header rows hide their badges with GONE while a conversation row uses INVISIBLE, so
        // each is compared with its own value.
        waitUntil("every count hides", () -> countVisibility(notice) == View.GONE && countVisibility(customer) == View.GONE
                && countVisibility(list.findViewHolderForAdapterPosition(0).itemView) == View.INVISIBLE);

        notice.performClick();
        assertEquals(NotifyListActivity.class.getName(), nextActivity().getComponent().getClassName());
        customer.performClick();
        Intent chat = nextActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The customer-service row opens a chat keyed by the account that sent the message, not
        // the receiving one.
        assertEquals("midevia001", chat.getStringExtra("chatId"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        chat = nextActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20002", chat.getStringExtra("chatId"));
    }
}
