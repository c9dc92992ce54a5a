package com.midevia.guard.event;

/**
 * Posted when the IM conversation list changes; the messages tab reloads its conversations.
 */
public class ConversationChangeEvent {
}
