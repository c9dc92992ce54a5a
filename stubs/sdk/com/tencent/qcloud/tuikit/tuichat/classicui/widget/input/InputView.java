// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the chat UI kit's input bar (the kit is not served), built in code: a text box and
 * a send button that hands the trimmed, non-empty text to the message handler and clears the box.
 */
public class InputView extends LinearLayout {

    /**
     * Receives the text to send.
     */
    public interface MessageHandler {
        void sendMessage(String text);
    }

    private final EditText inputText;
    private MessageHandler messageHandler;

    public InputView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inputText = new EditText(context);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = inputText.getText().toString().trim();
                if (!text.isEmpty() && messageHandler != null) {
                    messageHandler.sendMessage(text);
                    inputText.setText("");
                }
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /**
     * The plain input has no file action, so there is nothing to disable.
     */
    public void disableSendFileAction(boolean disable) {
    }

    /**
     * The plain input has no video recording action, so there is nothing to disable.
     */
    public void disableVideoRecordAction(boolean disable) {
    }
}
