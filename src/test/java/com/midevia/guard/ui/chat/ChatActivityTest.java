/*
 * Drives the chat screen as a service order's contact button opens it, and the complaint screen
 * reached from its title bar. The first test logs into the IM SDK as the expert to send a message
 * marked with a nanoTime stamp, so messages left from earlier runs can never match. It then logs
 * back in as the user and checks the title, the received message, sending a text, the
 * conversation's stored state and the report link. The second test checks the complaint form's
 * empty-reason toast and its confirmation dialog.
 */
package com.midevia.guard.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.util.TencentUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChatActivityTest extends AppTest {

    /**
     * Returns the first view under root whose text contains the given text (the platform match
     * ignores case), or null when none does.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void showsTheConversationSendsATextAndOpensTheReport() throws Exception {
        loginAs(PHONE);
        String stamp = String.valueOf(System.nanoTime());
        // The IM login switches to the expert's id with an empty signature and no callback, so the
        // following send goes out as the expert to user 10001.
        V2TIMManager.getInstance().login("20003", "", null);
        V2TIMManager.getInstance().sendC2CTextMessage("专家 " + stamp, "10001", null);
        // Logs the IM session back in as the current app user before the screen opens, so the chat
        // is read from the user's side.
        TencentUtils.loginIM();
        // as the service order's contact button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("chatId", "20003");
        intent.putExtra("chatName", "李卫东");
        ChatActivity chat = launch(ChatActivity.class, intent);
        // The chat fragment's root view is a ChatView, which exposes the title bar, message list
        // and input area used below.
        ChatView page = (ChatView) chat.chatFragment.requireView();
        assertEquals("李卫东", page.getTitleBar().getMiddleTitle().getText().toString());
        waitUntil("the expert's message", () -> find(page.getMessageLayout(), "专家 " + stamp) != null);

        String text = "宝宝今天还好 " + stamp;
        EditText input = page.getInputLayout().getInputText();
        input.setText(text);
        find(page.getInputLayout(), "发送").performClick();
        waitUntil("the text in the list", () -> find(page.getMessageLayout(), text) != null);
        // A one-element array gives the anonymous callback somewhere to store its result, since it
        // can only capture effectively final locals.
        V2TIMConversation[] conversation = new V2TIMConversation[1];
        // The conversation id is "c2c_" followed by the peer's user id.
        V2TIMManager.getConversationManager().getConversation("c2c_20003", new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                conversation[0] = c;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitUntil("the conversation", () -> conversation[0] != null);
        assertEquals(text, conversation[0].getLastMessage().getTextElem().getText());
        // An unread count of 0 shows that having the chat open marked the expert's message as
        // read.
        assertEquals(0, conversation[0].getUnreadCount());

        TextView report = page.getTitleBar().getRightTitle();
        assertEquals("举报", report.getText().toString());
        report.performClick();
        assertEquals(ComplaintActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void complaintNeedsAReasonThenConfirms() {
        ComplaintActivity complaint = launch(ComplaintActivity.class);
        // Submitting with the reason still empty only shows the toast; no dialog is expected yet.
        complaint.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入举报理由", toast());
        ((EditText) complaint.findViewById(R.id.et_complaint)).setText("回复不及时");
        complaint.findViewById(R.id.tv_right).performClick();
        // settle lets the dialog fragment finish showing, so findFragmentByTag finds it with a
        // dialog attached.
        settle();
        DialogFragment tip = (DialogFragment) complaint.getSupportFragmentManager().findFragmentByTag("tip");
        assertEquals("您的举报已提交，工作人员会尽快处理", ((TextView) tip.getDialog().findViewById(R.id.tv_content)).getText().toString());
        tip.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the dialog finishes the complaint screen.
        assertTrue(complaint.isFinishing());
    }
}
