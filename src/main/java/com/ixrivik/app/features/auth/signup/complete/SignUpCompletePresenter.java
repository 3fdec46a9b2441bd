/*
 * Drives the screen that finishes signup. While a view is attached, it checks the password as
 * typed, enables submit once both password fields are filled, and mirrors the stay-signed-in
 * preference through the interactor. Submitting runs the interactor's signup call on the io
 * scheduler and delivers the outcome on the presenter's scheduler. The view then hides progress
 * and shows success or an error, and success also posts a login event on the bus.
 */
package com.ixrivik.app.features.auth.signup.complete;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.events.LoginSuccessEvent;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.PaymentResult;
import com.ixrivik.app.util.TextChecks;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

class SignUpCompletePresenter
        extends ViewPresenter<SignUpCompleteContract.View2>
        implements SignUpCompleteContract.Presenter {

    private final SignUpCompleteContract.Interactor interactor;

    final Logger logger;
    final PasswordValidator validator;
    final EventBus eventBus;

    SignUpCompletePresenter(Scheduler scheduler, SignUpCompleteContract.Interactor
            interactor, Logger logger, EventBus eventBus) {
        super(scheduler);
        this.interactor = interactor;
        this.logger = logger;
        this.eventBus = eventBus;
        // The validator is created here rather than injected, so the module cannot substitute its
        // rules.
        this.validator = new PasswordValidator();
    }

    @Override
    public void attachView(SignUpCompleteContract.View2 view) {
        super.attachView(view);
        // combineLatest emits nothing until the password and confirm streams have each emitted
        // once, then re-evaluates on every later change of either.
        addSubscription(Observable.combineLatest(getValue().getPasswordObservable
                ().doOnNext(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        String text = charSequence.toString();
                        // Runs as a side effect on every password emission, including ones before
                        // confirm has emitted, so the checklist updates even before submit state
                        // can be computed.
                        getValue().updatePasswordChecks(validator
                                .containsUppercase(text), validator
                                .containsSpecialCharacter(text), validator
                                .hasMinimumLength(text), validator
                                .containsDigit(text));
                    }
                }), getValue().getConfirmObservable(), new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence password, CharSequence
                    confirm) {
                // Submit is enabled only when both password fields have text
                boolean isPasswordValid = !TextChecks.isNullOrEmpty(password
                        .toString());
                // A null confirm counts as empty. The two entries are not compared with each
                // other; only their presence decides the result.
                boolean isConfirmValid = confirm != null && !TextChecks.isNullOrEmpty(confirm
                        .toString());


                return isPasswordValid && isConfirmValid;
            }
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                logger.debug("--------- onComplete");
            }

            @Override
            public void onError(Throwable throwable) {
                // An error ends the combined stream, so submit stops updating for this view
                // afterwards.
                logger.error(throwable, "--------- Whoops on error!");
            }

            @Override
            public void onNext(final Boolean aBoolean) {
                if (aBoolean != null) {
                    getValue().setSubmitEnabled(aBoolean);
                }
            }
        }));
        // Pushes the stored stay-signed-in flag into the view each time a view attaches.
        getValue().setStaySignedIn(interactor.isRememberMe());
    }

    @Override
    public void signUp(String password, String altEmail, String firstName, String lastName,
            String newsletterOpted) {
        // Each call adds another subscription; the work runs on io and callbacks are observed on
        // the presenter's scheduler, where the view calls happen.
        addSubscription(interactor.signUp(password, altEmail, firstName, lastName,
                newsletterOpted)
                .subscribeOn(Schedulers.io())
                .observeOn(getScheduler())
                .subscribe(new Observer<PaymentResult>() {
                    @Override
                    public void onCompleted() {
                        logger.debug("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getValue().hideProgress();

                        ErrorLogger.log(logger, "signUp", throwable);
                        // Every thrown error is shown as UNKNOWN with code 0 and no message,
                        // whatever its cause.
                        getValue().showError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void onNext(PaymentResult paymentResult) {
                        getValue().hideProgress();

                        if (paymentResult.isSuccess()) {
                            getValue().showSuccess();
                            // The login event is posted only after the view has been told of
                            // success.
                            eventBus.post(new LoginSuccessEvent());
                        } else {
                            // A failed result with no code is reported as 0, e.g. a null code
                            // gives showError(type, 0, message).
                            Integer errorCode = paymentResult.getErrorCode();
                            getValue().showError(paymentResult.getErrorType(), errorCode != null ? errorCode : 0, paymentResult.getErrorMessage());
                        }
                    }
                }));
    }

    @Override
    public void onStaySignedInChanged(boolean staySignedIn) {
        // Only persists the choice; nothing is pushed back to the view here.
        interactor.setRememberMe(staySignedIn);
    }
}
