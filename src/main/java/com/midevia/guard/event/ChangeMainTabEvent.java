package com.midevia.guard.event;

/**
 * Asks the main screen to switch to the tab at the given index.
 */
public class ChangeMainTabEvent {
    private final int index;

    public ChangeMainTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
