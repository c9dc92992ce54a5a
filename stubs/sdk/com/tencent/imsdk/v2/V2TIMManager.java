// Stand-in for the Tencent IM SDK, which is not served (chat service): an in-memory store.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK (chat service, not served): an in-memory message store for the
 * whole process. One user is logged in at a time; messages are kept per pair of users, and a
 * message sent by the logged-in user updates the conversation on both sides (last message, order)
 * and raises the receiver's unread count. Every answer and every listener call is posted to the
 * main thread.
 */
public class V2TIMManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private String loginUser;
    /** Messages by pair of users (see pairKey), oldest first. */
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    /** Conversations by owner, then by the other user. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private long order;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /**
     * There is no service to check the signature against; any non-empty user id logs in,
     * replacing the user logged in before.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * Sends a text from the logged-in user to userID and answers with the stored message.
     */
    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        // The SDK's sendC2CTextMessage returns the new message's id at once; this stub returns
        // nothing, so the caller gets the message only through the callback.
        V2TIMMessage message;
        V2TIMConversation own;
        boolean isNew;
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (text == null || text.isEmpty() || userID == null || userID.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "empty text or userID");
                return;
            }
            message = new V2TIMMessage(loginUser, System.currentTimeMillis() / 1000, text);
            String key = pairKey(loginUser, userID);
            List<V2TIMMessage> history = messages.get(key);
            if (history == null) {
                history = new ArrayList<>();
                messages.put(key, history);
            }
            history.add(message);
            isNew = !conversationsOf(loginUser).containsKey(userID);
            own = update(loginUser, userID, message);
            if (!userID.equals(loginUser)) {
                update(userID, loginUser, message).unreadCount++;
            }
            own = own.copy();
        }
        final List<V2TIMConversation> changed = Collections.singletonList(own);
        final boolean created = isNew;
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : listeners) {
                    if (created) {
                        listener.onNewConversation(changed);
                    } else {
                        listener.onConversationChanged(changed);
                    }
                }
            }
        });
        succeed(callback, message);
    }

    private V2TIMConversation update(String owner, String userID, V2TIMMessage message) {
        Map<String, V2TIMConversation> own = conversationsOf(owner);
        V2TIMConversation conversation = own.get(userID);
        if (conversation == null) {
            conversation = new V2TIMConversation(userID);
            own.put(userID, conversation);
        }
        conversation.lastMessage = message;
        conversation.orderKey = ++order;
        return conversation;
    }

    private Map<String, V2TIMConversation> conversationsOf(String owner) {
        Map<String, V2TIMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new HashMap<>();
            conversations.put(owner, own);
        }
        return own;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
    }

    // ---- used by the conversation and message managers ----

    void addListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    void removeListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The logged-in user's conversations, most recently changed first, from index nextSeq.
     */
    void conversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> page = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = sortedConversations();
            // nextSeq is a plain index into the sorted list here, while the SDK hands back the
            // next page's seq and a finished flag in its result. The caller must therefore step
            // nextSeq by the page size itself: with 25 conversations, nextSeq 20 and count 10 give
            // indexes 20 to 24.
            long end = Math.min(all.size(), nextSeq + count);
            for (long i = Math.max(0, nextSeq); i < end; i++) {
                page.add(all.get((int) i).copy());
            }
        }
        succeed(callback, new V2TIMConversationResult(page));
    }

    private List<V2TIMConversation> sortedConversations() {
        List<V2TIMConversation> all = new ArrayList<>(conversationsOf(loginUser).values());
        Collections.sort(all, (a, b) -> Long.compare(b.orderKey, a.orderKey));
        return all;
    }

    /**
     * A conversation with no messages yet is answered as an empty one.
     */
    void conversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation result;
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String userID = userIdOf(conversationID);
            if (userID == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "invalid conversationID");
                return;
            }
            V2TIMConversation stored = conversationsOf(loginUser).get(userID);
            result = stored != null ? stored.copy() : new V2TIMConversation(userID);
        }
        succeed(callback, result);
    }

    synchronized void totalUnread(V2TIMValueCallback<Long> callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        succeed(callback, (long) totalUnread());
    }

    private int totalUnread() {
        int total = 0;
        for (V2TIMConversation conversation : conversationsOf(loginUser).values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    /**
     * Clears the unread count of one conversation, or of all the logged-in user's conversations
     * when conversationID is empty; listeners hear of the ones that changed.
     */
    void clearUnread(String conversationID, V2TIMCallback callback) {
        final List<V2TIMConversation> changed = new ArrayList<>();
        final long total;
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String userID = null;
            if (conversationID != null && !conversationID.isEmpty()) {
                userID = userIdOf(conversationID);
                if (userID == null) {
                    fail(callback, ERR_INVALID_PARAMETERS, "invalid conversationID");
                    return;
                }
            }
            for (V2TIMConversation conversation : sortedConversations()) {
                if ((userID == null || userID.equals(conversation.userID)) && conversation.unreadCount > 0) {
                    conversation.unreadCount = 0;
                    changed.add(conversation.copy());
                }
            }
            total = totalUnread();
        }
        if (!changed.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMConversationListener listener : listeners) {
                        listener.onConversationChanged(changed);
                        listener.onTotalUnreadMessageCountChanged(total);
                    }
                }
            });
        }
        succeed(callback);
    }

    /**
     * Messages between the logged-in user and userID, newest first, older than lastMsg if given.
     */
    void history(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMMessage> history = messages.get(pairKey(loginUser, userID));
            if (history != null) {
                int i = history.size() - 1;
                if (lastMsg != null) {
                    i = history.indexOf(lastMsg) - 1;
                }
                for (; i >= 0 && result.size() < count; i--) {
                    result.add(history.get(i));
                }
            }
        }
        succeed(callback, result);
    }

    /**
     * "c2c_" + userID gives userID; anything else is not a conversation of this store.
     */
    private static String userIdOf(String conversationID) {
        if (conversationID == null || !conversationID.startsWith(V2TIMConversation.C2C_PREFIX)
                || conversationID.length() == V2TIMConversation.C2C_PREFIX.length()) {
            return null;
        }
        return conversationID.substring(V2TIMConversation.C2C_PREFIX.length());
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private static <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    private static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    private static void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }
}
