/*
 * Defines the sign-up completion contract. The view supplies password and confirm text streams and
 * displays rule checks, errors, success and progress. The presenter receives sign-up requests and
 * stay-signed-in changes, and the interactor performs the sign-up and stores the remember-me flag.
 */
package com.ixrivik.app.features.auth.signup.complete;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.PaymentResult;
import rx.Observable;

public interface SignUpCompleteContract {

    interface Interactor {
        Observable<PaymentResult> signUp(String email, String password, String firstName, String lastName, String zip);

        void setRememberMe(boolean remember);

        boolean isRememberMe();
    }

    interface Presenter extends Callbacks.Callback<View2> {

        void signUp(String email, String password, String firstName, String lastName, String zip);

        void onStaySignedInChanged(boolean staySignedIn);
    }

    interface View2 {
        void setStaySignedIn(boolean staySignedIn);

        Observable<CharSequence> getPasswordObservable();

        void showError(ApiErrorType errorType, int errorCode, String errorMessage);

        Observable<CharSequence> getConfirmObservable();

        /**
         * Each flag reports one password rule; the fragment treats the password as valid only when
         * all four are true.
         */
        void updatePasswordChecks(boolean capital, boolean symbol, boolean length, boolean another);

        void setSubmitEnabled(boolean enabled);

        void showSuccess();

        void hideProgress();

    }

}
