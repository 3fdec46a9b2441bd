/*
 * Provides a new EventBus wrapper on each call; the wrapper holds no state of its own.
 */
package com.ixrivik.app.data.events;

/**
 * Provides the EventBus.
 */
public class EventBusModule {

    EventBus provideEventBus() {
        return new EventBus();
    }
}
