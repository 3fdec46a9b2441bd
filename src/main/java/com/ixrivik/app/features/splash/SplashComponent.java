/*
 * Gives SplashActivity its presenter from the dependency graph.
 */
package com.ixrivik.app.features.splash;

public interface SplashComponent {
    SplashContract.Presenter getPresenter();
}
