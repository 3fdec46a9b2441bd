package com.ixrivik.app.data.events;

/**
 * Tells the course list that its display filters changed.
 */
public class FilterChangedEvent {
}
