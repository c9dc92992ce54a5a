package com.midevia.guard.event;

/**
 * Asks the order lists to reload after an order changed. It carries the list type the changing
 * screen was opened with.
 */
public class RefreshOrderEvent {
    private final int type;

    public RefreshOrderEvent(int type) {
        this.type = type;
    }
}
