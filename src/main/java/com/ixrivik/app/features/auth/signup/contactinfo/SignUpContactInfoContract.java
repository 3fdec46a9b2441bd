/*
 * Declares the three roles of the contact-info sign-up screen. The view exposes text-change
 * streams and renders results. The presenter takes the view through Callbacks.Callback's attach,
 * detach and destroy calls and receives the user's actions. The repository returns Observables of
 * result objects instead of failing streams.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.LogoutResult;
import com.ixrivik.app.data.model.TokenResult;

import rx.Observable;

public interface SignUpContactInfoContract {

    interface ContactInfoView {
        /**
         * The fragment creates these streams in onViewCreated before calling attachView, so they
         * are null before the first view exists.
         */
        Observable<CharSequence> firstNameChanges();

        Observable<CharSequence> lastNameChanges();

        Observable<CharSequence> emailChanges();

        Observable<CharSequence> zipChanges();

        void setSubmitEnabled(boolean enabled);

        void submitContactInfo();

        void onSignUpSuccess();

        void hideProgress();

        /**
         * errorCode and errorMessage carry the HTTP status and parsed message only when the
         * repository saw an HTTP failure.
         */
        void showSignUpError(ApiErrorType errorType, int errorCode, String errorMessage);

        void showSignInError(ApiErrorType errorType, int errorCode, String errorMessage);
    }

    /**
     * The fragment calls attachView with itself in onViewCreated, detachView in onDestroyView and
     * destroy in onDestroy.
     */
    interface ContactInfoPresenter extends Callbacks.Callback<ContactInfoView> {
        void checkEmailAvailability(String email);

        void signInWithSocialAccount(String idToken, String socialID, String socialEmail);

        void signUpWithSocialAccount(String idToken, String socialID, String socialEmail);

        void signUpWithTwitterAccount(String token, String secret, String username, String email);
    }

    interface ContactInfoRepository {
        Observable<LogoutResult> validateEmail(String email);

        /**
         * Arguments are positional; ContactInfoRepositoryImpl reads them as email, user ID and
         * token, with Twitter's second token as the fourth.
         */
        Observable<TokenResult> signInWithGoogle(String token, String name, String email);

        Observable<TokenResult> signInWithFacebook(String token, String id, String email);

        Observable<TokenResult> signInWithTwitter(String token, String secret, String username, String email);
    }
}
