package com.ixrivik.app.common.callbacks;

/**
 * Container for various callback definitions.
 *
 */
public class Callbacks {

    /**
     * A presenter's tie to its view: attached once the view exists, detached before its views go,
     * destroyed with it.
     */
    public interface Callback<V> {
        public void detachView();

        public void destroy();

        public void attachView(V view);
    }

}
