package com.midevia.guard.event;

/**
 * Posted when a notification arrives or a service status changes; screens showing services or orders reload.
 */
public class ReceiveNotifyEvent {
}
