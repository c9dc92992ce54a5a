// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat UI kit's message list (the kit is not served), built in code: one row per
 * message, oldest first, with the sender's id (standing for the user icon) above the text; the
 * user's own messages are on the right.
 */
public class MessageRecyclerView extends RecyclerView {

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows and scrolls to the newest.
     */
    public void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    private class MessageAdapter extends Adapter<MessageHolder> {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            V2TIMMessage message = messages.get(position).getV2TIMMessage();
            // Every row is drawn as plain text under a gray sender label, whatever the message
            // holds. TUIKit's list gives image, sound and custom elements views of their own, and
            // shows bubbles with avatars.
            holder.row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
            holder.sender.setText(message.getSender());
            holder.text.setText(message.getTextElem().getText());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private class MessageHolder extends ViewHolder {
        final LinearLayout row;
        final TextView sender;
        final TextView text;

        MessageHolder(Context context) {
            super(new LinearLayout(context));
            row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            sender = new TextView(context);
            sender.setTextColor(Color.GRAY);
            sender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    if (onItemClickListener != null && position != NO_POSITION) {
                        onItemClickListener.onUserIconClick(view, position, messages.get(position));
                    }
                }
            });
            row.addView(sender);
            text = new TextView(context);
            text.setTextColor(Color.BLACK);
            row.addView(text);
        }
    }
}
