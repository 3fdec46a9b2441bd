/*
 * Carries out a reset request for the attached view. requestReset subscribes to the repository's
 * observable on the io scheduler, delivers results on the scheduler given to the constructor, and
 * registers the subscription through addSubscription from ViewPresenter. Each callback works
 * through getValue: it first hides progress, then shows success, or shows an error built from the
 * result's type, code and message. The fragment must attach before calling requestReset, since the
 * callbacks use the view that getValue returns.
 */
package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.SignUpResult;

import rx.Observer;
import rx.Scheduler;
import rx.schedulers.Schedulers;

class ResetPasswordPresenter extends ViewPresenter<ResetPasswordContract.ViewContract> implements ResetPasswordContract.PresenterContract {

    final Logger logger;
    private final ResetPasswordContract.RepositoryContract repository;

    ResetPasswordPresenter(Scheduler scheduler, ResetPasswordContract.RepositoryContract repository, Logger logger) {
        super(scheduler);
        this.repository = repository;
        this.logger = logger;
    }

    @Override
    public void requestReset(String email) {
        ResetPasswordPresenter.this.addSubscription(
            repository.resetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(getScheduler())
                .subscribe(new Observer<SignUpResult>() {
                    @Override
                    public void onCompleted() {
                        // Completion only logs; all view updates happen in onNext or onError.
                        logger.log("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reached only by errors that escape the repository's own recovery, which
                        // are reported as UNKNOWN with code 0 and no message.
                        ResetPasswordPresenter.this.getValue().hideProgress();
                        ErrorLogger.log(logger, "supremeResetPassword", throwable);
                        ResetPasswordPresenter.this.getValue().showError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void onNext(SignUpResult signUpResult) {
                        // Progress is hidden before any dialog appears, so the alert is not shown
                        // under the progress dialog.
                        ResetPasswordPresenter.this.getValue().hideProgress();
                        if (signUpResult.isSuccess()) {
                            ResetPasswordPresenter.this.getValue().showSuccess();
                        } else {
                            final Integer errorCode = signUpResult.getErrorCode();
                            // A null code becomes 0; for example, a NO_CONNECTION result has no
                            // code and is passed as 0, while an HTTP 404 result is passed as 404.
                            ResetPasswordPresenter.this.getValue().showError(signUpResult.getErrorType(), errorCode != null ? errorCode : 0, signUpResult.getErrorMessage());
                        }
                    }
                }));
    }
}
