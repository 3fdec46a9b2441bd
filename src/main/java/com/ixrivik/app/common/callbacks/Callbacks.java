package com.ixrivik.app.common.callbacks;

/**
 * Container for various callback definitions.
 *
 */
public class Callbacks {

    /**
     * onError takes no argument, so the receiver never learns why a call failed.
     */
    public interface Callback<V> {
        public void onComplete();

        public void onError();

        public void onResult(V result);
    }

}
