// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Stand-in for the chat UI kit's message row bean (the kit is not served): wraps one IM message.
 */
public class TUIMessageBean {
    private final V2TIMMessage v2TIMMessage;

    public TUIMessageBean(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }
}
