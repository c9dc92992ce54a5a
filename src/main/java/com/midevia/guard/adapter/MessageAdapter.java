/*
 * Lists IM conversations, with each row showing the conversation's name, its avatar, a one-line
 * preview of the last message, the time of that message and an unread badge. The preview text
 * depends on the last message's element type. The timestamp is converted to a Date before
 * DateTimeUtil formats it. A conversation with no last message keeps both fields empty.
 */
package com.midevia.guard.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.midevia.guard.R;
import com.midevia.guard.util.GlideUtils;

import java.util.Date;

public class MessageAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_chat_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, V2TIMConversation bean) {
        holder.setText(R.id.tv_name, bean.getShowName());
        V2TIMMessage message = bean.getLastMessage();
        GlideUtils.loadCircleImage(getContext(), bean.getFaceUrl(), holder.getView(R.id.iv_head));
        // Emptied first because rows are recycled.
        holder.setText(R.id.tv_message, "");
        holder.setText(R.id.tv_time, "");
        if (message != null) {
            // Only these four element types set a preview; any other type leaves tv_message
            // empty.
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                // Text messages show their own text, while the other handled types show a fixed
                // bracketed label.
                holder.setText(R.id.tv_message, message.getTextElem().getText());
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                holder.setText(R.id.tv_message, "[图片]");
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                holder.setText(R.id.tv_message, "[自定义消息]");
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                holder.setText(R.id.tv_message, "[语音]");
            }
            // A zero timestamp is skipped, so the time field stays empty rather than showing the
            // epoch.
            if (0 != message.getTimestamp()) {
                // getTimestamp counts seconds and Date expects milliseconds; for example, 5
                // seconds becomes 5000 ms.
                holder.setText(R.id.tv_time, DateTimeUtil.getTimeFormatText(new Date(message.getTimestamp() * 1000)));
            }
        }
        // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift when the
        // count drops to zero.
        if (bean.getUnreadCount() != 0) {
            holder.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_count, bean.getUnreadCount() + "");
        } else {
            holder.getView(R.id.tv_count).setVisibility(View.INVISIBLE);
        }
    }
}
