/*
 * Waits two seconds after a view is attached and then sends it to the logged-in or guest home
 * depending on a stored boolean. The timer subscription is registered with the base class through
 * addSubscription, and its result is delivered on the scheduler given to the constructor.
 */
package com.ixrivik.app.features.splash;

import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.core.presenter.ViewPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class SplashPresenter extends ViewPresenter<SplashContract.View2>
  implements SplashContract.Presenter {

    final BooleanPreference sessionManager;

    SplashPresenter( Scheduler scheduler, BooleanPreference sessionManager) {
        super(scheduler);
        this.sessionManager = sessionManager;
    }

    @Override
    public void attachView( final SplashContract.View2 view) {
        super.attachView(view);
        // Observable.timer emits a single value once 2000 ms have passed on the computation
        // scheduler.
        addSubscription(Observable.timer(2000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
       .compose(this.<Long>applyLoadingGate())
        .observeOn(getScheduler())
        .subscribe(new Action1<Long>() {
            @Override
            public void call(Long l) {
                // The emitted value plays no part in the choice.
                onDelayElapsed(l);
            }

            public void onDelayElapsed(Long l) {
                // The preference is read only when the timer fires, not when the view attaches.
                if (sessionManager.get()) {
                    getValue().navigateToHome();
                } else {
                    getValue().navigateToGuestHome();
                }
            }
        }));
    }

}
