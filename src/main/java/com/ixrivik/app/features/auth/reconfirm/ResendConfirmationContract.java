/*
 * Defines the three roles of the resend-confirmation screen. The repository turns an email into a
 * LoginResult stream, the presenter drives the request and is attached to a view, and the view
 * renders the outcome and hides progress.
 */
package com.ixrivik.app.features.auth.reconfirm;

import com.ixrivik.app.common.callbacks.Callbacks.Callback;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.LoginResult;

import rx.Observable;

public interface ResendConfirmationContract {

    interface ConfirmationRepository {
        Observable<LoginResult> sendConfirmation(String email);
    }

    interface ResendConfirmationPresenter extends Callback<ResendConfirmationView> {
        void resendConfirmation(String email);
    }

    interface ResendConfirmationView {
        /**
         * The presenter passes errorCode as 0 when the result carries no code.
         */
        void showError(ApiErrorType errorType, int errorCode, String errorMessage);
        void showSuccess();
        void hideProgress();
    }
}
