package com.midevia.guard.event;

/**
 * Posted when the unread count may have changed; the main screen refetches the news badge count.
 */
public class IMUnreadCountEvent {
}
