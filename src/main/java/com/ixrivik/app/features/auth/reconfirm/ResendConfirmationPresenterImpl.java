/*
 * Runs one resend request per call. It subscribes to the repository stream on the io scheduler,
 * delivers results on the scheduler given at construction, and registers the subscription with the
 * base presenter through addSubscription. Each outcome first hides progress on the view from
 * getValue(), then shows success or an error.
 */
package com.ixrivik.app.features.auth.reconfirm;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.LoginResult;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ConfirmationRepository;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ResendConfirmationPresenter;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ResendConfirmationView;

import rx.Observer;
import rx.Scheduler;
import rx.schedulers.Schedulers;

class ResendConfirmationPresenterImpl extends ViewPresenter<ResendConfirmationView> implements ResendConfirmationPresenter {

    final ConfirmationRepository repository;
    final Logger logger;

    ResendConfirmationPresenterImpl(Scheduler scheduler, ConfirmationRepository repository, Logger logger) {
        super(scheduler);
        this.repository = repository;
        this.logger = logger;
    }

    @Override
    public void resendConfirmation(String email) {
        // The network call runs on the io scheduler, while callbacks run on the presenter's
        // scheduler so that they can update the view.
        addSubscription(repository.sendConfirmation(email)
                .subscribeOn(Schedulers.io())
                .observeOn(getScheduler())
                .subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onCompleted() {
                        // Completion only logs; all view updates happen in onNext or onError.
                        logger.log("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The API repository turns failures into results, so this path covers
                        // errors that reach the subscriber unconverted. They are shown as UNKNOWN
                        // with code 0 and no message.
                        getValue().hideProgress();
                        ErrorLogger.logError(logger, "supremeReconfirmPassword", throwable);

                        getValue().showError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getValue().hideProgress();
                        if (loginResult.isSuccess()) {
                            getValue().showSuccess();
                        } else {
                            // A null error code becomes 0. For example, a NETWORK failure arrives
                            // with no code and is shown as NO_CONNECTION with code 0.
                            getValue().showError(loginResult.getErrorType(), loginResult.getErrorCode() != null ? loginResult.getErrorCode() : 0, loginResult.getErrorMessage());
                        }
                    }
                }));
    }
}
