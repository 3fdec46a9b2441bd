/*
 * Declares the three roles of the sign-in feature: a view that exposes text-change streams and
 * shows results, a presenter that the view drives with credentials or social tokens, and a
 * repository that turns those inputs into Observable<TokenResult> streams. SignInFragment
 * implements the view and SignInRepositoryImpl implements the repository.
 */
package com.ixrivik.app.features.auth.signin;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.TokenResult;

import rx.Observable;

public interface SignInContract {
    /**
     * The presenter attaches to its view through Callbacks.Callback. The fragment calls
     * attachView(this) once its views exist.
     */
    interface SignInPresenter extends Callbacks.Callback<SignInView> {
        void signIn(String email, String password);

        void setStaySignedIn(boolean staySignedIn);

        void signInWithFacebook(final String accessToken, final String accessSecret, String facebookUserId);

        void signInWithTwitter(String twitterUserName, String twitterUserId, String twitterToken, String twitterSecret);

        void signInWithGoogle(String googleToken, String googleUserId, String googleEmail);
    }

    interface SignInView {
        /**
         * SignInFragment backs both text observables with RxTextView.textChanges and only fills
         * them in onViewCreated, so they are null before then.
         */
        Observable<CharSequence> getEmailTextObservable();

        Observable<CharSequence> getPasswordTextObservable();

        void onSignInSuccess();

        void showError(ApiErrorType errorType, int errorCode, String errorMessage);

        void setSubmitEnabled(boolean isEnabled);

        void setStaySignedIn(boolean staySignedIn);

        void hideProgress();
    }

    /**
     * SignInRepositoryImpl reports a failure as a TokenResult with success false rather than as an
     * Observable error.
     */
    interface SignInRepository {
        Observable<TokenResult> signIn(String email, String password);

        Observable<TokenResult> signInWithFacebook(String facebookToken, String facebookSecret, String facebookUserId);

        Observable<TokenResult> signInWithTwitter(String twitterUserName, String twitterUserId, String twitterToken, String twitterSecret);

        Observable<TokenResult> signInWithGoogle(String googleToken, String googleUserId, String googleEmail);

        void setStaySignedIn(boolean staySignedIn);

        boolean isStaySignedIn();
    }
}
