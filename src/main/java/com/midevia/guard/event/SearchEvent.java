package com.midevia.guard.event;

/**
 * Carries the search text from the search screen to its result tabs.
 */
public class SearchEvent {
    private final String searchText;

    public SearchEvent(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }
}
