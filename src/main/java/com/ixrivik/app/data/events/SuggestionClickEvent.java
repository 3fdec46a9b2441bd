package com.ixrivik.app.data.events;

/**
 * A search suggestion was picked; position indexes the suggestion adapter.
 */
public class SuggestionClickEvent {

    private final int position;

    public SuggestionClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
