/*
 * Defines the three roles of the reset-password flow: a presenter that takes an email and an
 * attached view, a view that reports success, errors and progress, and a repository that returns
 * the request's outcome as an observable.
 */
package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.SignUpResult;

import rx.Observable;

public interface ResetPasswordContract {
    interface PresenterContract extends Callbacks.Callback<ViewContract> {

        void requestReset(String email);
    }

    interface ViewContract {

        void showSuccess();

        /**
         * The presenter passes 0 as errorCode when the result carries no code.
         */
        void showError(ApiErrorType errorType, int errorCode, String errorMessage);

        void hideProgress();
    }

    interface RepositoryContract {

        Observable<SignUpResult> resetPassword(String email);
    }
}
