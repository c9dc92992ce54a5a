// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Stand-in for the chat UI kit's message list listener (the kit is not served): told when the
 * sender label of a message row (the kit's user icon) is clicked.
 */
public interface OnItemClickListener {
    void onUserIconClick(View view, int position, TUIMessageBean messageInfo);
}
