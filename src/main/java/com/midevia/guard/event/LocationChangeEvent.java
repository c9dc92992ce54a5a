package com.midevia.guard.event;

/**
 * Posted when the stored location changes; location-based lists reload.
 */
public class LocationChangeEvent {
}
