package com.midevia.guard.event;

/**
 * Posted when a payment flow has finished; the order screens then query the order's pay status.
 */
public class PayCompleteEvent {
}
