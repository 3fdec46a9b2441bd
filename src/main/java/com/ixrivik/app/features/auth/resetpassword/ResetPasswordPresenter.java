package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.core.logging.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.SignUpResult;

class ResetPasswordPresenter extends ViewPresenter<ResetPasswordContract.ViewContract> implements ResetPasswordContract.PresenterContract {

    final Logger logger;
    private final ResetPasswordContract.RepositoryContract repository;

    ResetPasswordPresenter(h.e_2 scheduler, ResetPasswordContract.RepositoryContract repository, Logger logger) {
        super(scheduler);
        this.repository = repository;
        this.logger = logger;
    }

    @Override
    public void requestReset(String email) {
        ResetPasswordPresenter.this.addSubscription(
            repository.resetPassword(email)
                .b(h.g.a_2.c())
                .a(getScheduler())
                .a(new h.c_2<SignUpResult>() {
                    @Override
                    public void w_() {
                        logger.log("--------- onComplete");
                    }

                    @Override
                    public void a(Throwable throwable) {
                        // Progress is hidden before the error alert, so the non-cancelable dialog
                        // does not stay on top of it.
                        ResetPasswordPresenter.this.getValue().hideProgress();
                        ErrorLogger.log(logger, "supremeResetPassword", throwable);
                        // Errors reaching this handler carry no code or message, so the view shows
                        // its UNKNOWN text.
                        ResetPasswordPresenter.this.getValue().showError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void a(SignUpResult signUpResult) {
                        // Both outcomes hide progress first. Both assume a view is still attached.
                        ResetPasswordPresenter.this.getValue().hideProgress();
                        if (signUpResult.isSuccess()) {
                            ResetPasswordPresenter.this.getValue().showSuccess();
                        } else {
                            final Integer errorCode = signUpResult.getErrorCode();
                            // A missing error code becomes 0, so unboxing into the int parameter
                            // never fails. 0 never matches the fragment's 404 check.
                            ResetPasswordPresenter.this.getValue().showError(signUpResult.getErrorType(), errorCode != null ? errorCode : 0, signUpResult.getErrorMessage());
                        }
                    }
                }));
    }
}
