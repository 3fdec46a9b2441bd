/*
 * Drives the sign-in screen. When a view attaches, it enables submit from the live email and
 * password text and copies the stay-signed-in choice from the repository into the view. Every
 * sign-in method (email, Google, Facebook, Twitter) passes the repository's TokenResult stream to
 * performLogin. performLogin runs that stream on the IO scheduler, delivers results on the
 * injected scheduler, hides progress and sends success or failure to the view. It posts
 * LoginSuccessEvent only when a token came back.
 */
package com.ixrivik.app.features.auth.signin;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.events.LoginSuccessEvent;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.TokenResult;
import com.ixrivik.app.util.TextChecks;
import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Holds the repository plus the shared logger and event bus; the view is read back through the
 * inherited getValue().
 */
class SignInPresenterImpl extends ViewPresenter<SignInContract.SignInView> implements SignInContract.SignInPresenter {

    final Logger logger;
    final EventBus eventBus;

    private final SignInContract.SignInRepository authRepository;

    /**
     * The scheduler is handed to ViewPresenter; performLogin observes results on getScheduler().
     */
    SignInPresenterImpl(Scheduler scheduler, SignInContract.SignInRepository repository, Logger logger, EventBus eventBus) {
        super(scheduler);
        this.authRepository = repository;
        this.logger = logger;
        this.eventBus = eventBus;
    }

    @Override
    public void attachView(SignInContract.SignInView view) {
        // Runs before the bindings below, which read the view back through getValue().
        super.attachView(view);

        // Submit is enabled only while both email and password are filled in
        addSubscription(Observable.combineLatest(getValue().getEmailTextObservable(), getValue().getPasswordTextObservable(), new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence email, CharSequence password) {
                // combineLatest calls this only after both text streams have emitted at least
                // once, then again on each change to either, so the button follows the latest
                // pair; for example an email of a@b with an empty password yields false.
                boolean hasEmail = !TextChecks.isNullOrEmpty(email.toString());
                boolean hasPassword = !TextChecks.isNullOrEmpty(password);
                return hasEmail && hasPassword;
            }
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                logger.info("--------- onComplete");

            }

            @Override
            public void onError(Throwable e) {
                logger.error(e, "--------- Whoops on error!");
            }

            @Override
            public void onNext(Boolean enabled) {
                // The combiner always returns a non-null boolean, so this guard only shields
                // setSubmitEnabled from unboxing a null.
                if (enabled != null) {
                    getValue().setSubmitEnabled(enabled);
                }
            }
        }));

        // Copies the saved stay-signed-in choice into the view each time a view attaches.
        getValue().setStaySignedIn(authRepository.isStaySignedIn());
    }

    @Override
    public void signInWithGoogle(String id, String idToken, String serverAuthCode) {
        // The action string only labels the log entry if this login fails.
        performLogin(authRepository.signInWithGoogle(id, idToken, serverAuthCode), "doGooglePlusLogin");
    }

    /**
     * Shared path for all four login methods. It subscribes on Schedulers.io() so the repository
     * work runs off the caller's thread, and observes on the presenter's scheduler so every view
     * call happens there. The subscription is registered through addSubscription.
     */
    private void performLogin(Observable<TokenResult> observable, final String action) {
        addSubscription(observable.
                subscribeOn(Schedulers.io()).
                observeOn(getScheduler()).
                subscribe(new Observer<TokenResult>() {
                    @Override
                    public void onCompleted() {
                        logger.info("--------- onComplete");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error hides progress first, then logs and shows a generic
                        // UNKNOWN error with code 0 and no message, so the throwable's details
                        // never reach the UI.
                        getValue().hideProgress();
                        ErrorLogger.log(logger, action, e);
                        getValue().showError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void onNext(TokenResult tokenResult) {
                        // Progress is hidden for both outcomes before branching.
                        getValue().hideProgress();
                        if (tokenResult.isSuccess()) {
                            getValue().onSignInSuccess();
                            // Success always notifies the view, but LoginSuccessEvent is posted
                            // only for a non-empty token, so a successful result with an empty
                            // token reaches the view and not bus subscribers.
                            if (!TextChecks.isNullOrEmpty(tokenResult.getToken())) {
                                eventBus.post(new LoginSuccessEvent());
                            }
                        } else {
                            // A missing error code is shown as 0; the error type and message pass
                            // through unchanged.
                            Integer errorCode = tokenResult.getErrorCode();
                            getValue().showError(tokenResult.getErrorType(),
                                    (errorCode != null ? errorCode : 0),
                                    tokenResult.getErrorMessage());
                        }
                    }
                }));
    }

    @Override
    public void signInWithFacebook(String facebookUserId, String facebookAccessToken, String email) {
        performLogin(authRepository.signInWithFacebook(facebookUserId, facebookAccessToken, email), "doFacebookLogin");
    }

    @Override
    public void signInWithTwitter(String twitterUserId, String twitterToken, String twitterSecret, String email) {
        performLogin(authRepository.signInWithTwitter(twitterUserId, twitterToken, twitterSecret, email), "doTwitterLogin");
    }

    @Override
    public void signIn(String email, String password) {
        performLogin(authRepository.signIn(email, password), "signIn");
    }

    @Override
    public void setStaySignedIn(boolean staySignedIn) {
        // Persists the choice straight through the repository; the view is not updated here.
        authRepository.setStaySignedIn(staySignedIn);
    }


}
