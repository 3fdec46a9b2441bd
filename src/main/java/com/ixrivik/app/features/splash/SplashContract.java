/*
 * Pairs the splash view's two navigation calls with a presenter that inherits its attach, detach
 * and destroy calls from Callbacks.Callback.
 */
package com.ixrivik.app.features.splash;

import com.ixrivik.app.common.callbacks.Callbacks;

public interface SplashContract {

    interface View2 {
        void navigateToHome();
        void navigateToGuestHome();
    }

    interface Presenter extends Callbacks.Callback<View2> {
    }

}
