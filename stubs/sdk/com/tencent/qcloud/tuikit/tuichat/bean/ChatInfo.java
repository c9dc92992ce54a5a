// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

/**
 * Stand-in for the chat UI kit's chat description (the kit is not served): the other user's id
 * and the name shown for the chat.
 */
public class ChatInfo implements Serializable {
    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
