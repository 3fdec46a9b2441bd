/*
 * Drives the contact-info sign-up screen through Rx subscriptions registered with the
 * ViewPresenter base via addSubscription. attachView ties the four text-change streams to the
 * submit button. checkEmailAvailability and the three social sign-in methods run repository calls
 * on the io scheduler and deliver results on the scheduler given to the constructor. Each result
 * callback hides progress first. It then either moves the view forward or shows an error built
 * from the result's type, code and message. The callbacks reach the view through getValue() from
 * the base class.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.events.LoginSuccessEvent;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.LogoutResult;
import com.ixrivik.app.data.model.TokenResult;
import com.ixrivik.app.util.TextChecks;
import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * Presenter for the contact-info step of sign-up: enables submit, checks that the e-mail is free
 * and signs in with a social account.
 */
class ContactInfoPresenterImpl extends ViewPresenter<SignUpContactInfoContract.ContactInfoView>
        implements SignUpContactInfoContract.ContactInfoPresenter {

    final Logger logger;
    final EventBus eventBus;

    private final SignUpContactInfoContract.ContactInfoRepository repository;

    ContactInfoPresenterImpl(Scheduler scheduler, SignUpContactInfoContract.ContactInfoRepository repository, Logger logger, EventBus eventBus) {
        super(scheduler);
        this.repository = repository;
        this.logger = logger;
        this.eventBus = eventBus;
    }

    @Override
    public void attachView(SignUpContactInfoContract.ContactInfoView view) {
        // The base class attaches the view first, so that getValue() below returns this view when
        // the change streams are read.
        super.attachView(view);

        // Submit is enabled only while all four fields are filled in
        addSubscription(Observable.combineLatest(getValue().firstNameChanges(), getValue().lastNameChanges(),
                getValue().emailChanges(), getValue().zipChanges(),
                new Func4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence firstName, CharSequence lastName, CharSequence email, CharSequence zip) {
                        // combineLatest calls this with the latest value of each stream, once all
                        // four have emitted. For example, "Ann", "Lee", "" and "12345" gives false
                        // because the e-mail is empty.
                        return !TextChecks.isNullOrEmpty(firstName) && !TextChecks.isNullOrEmpty(lastName)
                                && !TextChecks.isNullOrEmpty(email) && !TextChecks.isNullOrEmpty(zip);
                    }
                }).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                        logger.info("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the combined stream ends, so the submit button keeps its
                        // last state from then on.
                        logger.error(e, "--------- Whoops on error!");
                    }

                    @Override
                    public void onNext(Boolean enabled) {
                        // There is no observeOn in this chain, so the view is updated on whatever
                        // thread the change streams emit on.
                        getValue().setSubmitEnabled(enabled);
                    }
                }));
    }

    @Override
    public void checkEmailAvailability(String email) {
        // The request is subscribed on the io scheduler and observed on the constructor's
        // scheduler, so every view call below happens on that scheduler.
        addSubscription(repository.validateEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(getScheduler())
                .subscribe(new Observer<LogoutResult>() {
                    @Override
                    public void onCompleted() {
                        logger.info("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error reaches the view as UNKNOWN with code 0 and no message.
                        // Before that, progress is hidden and the cause is logged under
                        // "validateEmail".
                        getValue().hideProgress();
                        ErrorLogger.log(logger, "validateEmail", e);
                        getValue().showSignUpError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void onNext(LogoutResult result) {
                        getValue().hideProgress();
                        // On success the view goes on with submitContactInfo. A failed result
                        // passes its own type and message. Its code is passed as is, or as 0 when
                        // it is null: a code of 409 stays 409, and a missing code becomes 0.
                        if (result.isSuccess()) {
                            getValue().submitContactInfo();
                        } else {
                            Integer errorCode = result.getErrorCode();
                            getValue().showSignUpError(result.getErrorType(), errorCode != null ? errorCode : 0, result.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * Google.
     */
    @Override
    public void signInWithSocialAccount(String idToken, String socialID, String socialEmail) {
        // The repository takes the e-mail, social ID and token, which is the reverse of this
        // method's parameter order. The action name labels any logged error.
        signIn(repository.signInWithGoogle(socialEmail, socialID, idToken), "doGooglePlusLogin");
    }

    /**
     * Facebook.
     */
    @Override
    public void signUpWithSocialAccount(String idToken, String socialID, String socialEmail) {
        signIn(repository.signInWithFacebook(socialEmail, socialID, idToken), "doFacebookLogin");
    }

    @Override
    public void signUpWithTwitterAccount(String token, String userId, String username, String secret) {
        // The arguments are reordered for the repository as username, user ID, token, secret.
        signIn(repository.signInWithTwitter(username, userId, token, secret), "doTwitterLogin");
    }

    /**
     * Shared by all three social sign-ins. The login request is subscribed on io and observed on
     * the constructor's scheduler. Each outcome is routed to the view's sign-in progress and error
     * methods.
     */
    private void signIn(Observable<TokenResult> observable, final String action) {
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(getScheduler())
                .subscribe(new Observer<TokenResult>() {
                    @Override
                    public void onCompleted() {
                        logger.info("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // action tells the three logins apart in the error log only. Whatever the
                        // cause, the view gets UNKNOWN, code 0 and no message.
                        getValue().hideProgress();
                        ErrorLogger.log(logger, action, e);
                        getValue().showSignInError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void onNext(TokenResult tokenResult) {
                        getValue().hideProgress();
                        // onSignUpSuccess runs before the event is posted. A successful result
                        // with a null or empty token still calls onSignUpSuccess, but posts no
                        // LoginSuccessEvent.
                        if (tokenResult.isSuccess()) {
                            getValue().onSignUpSuccess();
                            if (!TextChecks.isNullOrEmpty(tokenResult.getToken())) {
                                eventBus.post(new LoginSuccessEvent());
                            }
                        } else {
                            // A null error code is sent as 0, the same as in the other error paths
                            // of this presenter.
                            Integer errorCode = tokenResult.getErrorCode();
                            getValue().showSignInError(tokenResult.getErrorType(), errorCode != null ? errorCode : 0, tokenResult.getErrorMessage());
                        }
                    }
                }));
    }
}
