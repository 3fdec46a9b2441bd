package com.ixrivik.app.data.events;

/**
 * Asks the review screens to finish.
 */
public class FinishEvent {
}
