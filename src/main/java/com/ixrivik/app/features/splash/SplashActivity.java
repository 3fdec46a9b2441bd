/*
 * Shows the splash layout while a presenter from the app's dependency graph decides where to go;
 * the presenter calls back navigateToHome or navigateToGuestHome, and both route through
 * SplashRouter. The view is attached in onStart, detached in onStop, and the presenter destroyed
 * in onDestroy.
 */
package com.ixrivik.app.features.splash;

import android.app.Activity;
import android.os.Bundle;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.golfcom.R;

public class SplashActivity extends Activity implements SplashContract.View2 {

    private SplashContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initPresenter();
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = SupremeApp.from(this).getAppComponent().splashComponent().getPresenter();
        }
    }

    @Override
    protected void onStart() {
        // Attaching starts the presenter's delayed navigation, so the countdown only begins once
        // the screen is starting.
        presenter.attachView(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void navigateToHome() {
        SplashRouter.openLoggedInHome(this);
    }

    @Override
    public void navigateToGuestHome() {
        SplashRouter.openHome(this);
    }
}
