package com.ixrivik.app.data.events;

/**
 * Posts events on greenrobot's default bus, the one the screens register on.
 */
public class EventBus {

    public void post(Object event) {
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
