package com.ixrivik.app.data.events;

/**
 * Tells the tee-time list that the sort order changed.
 */
public class SortChangedEvent {
}
