package com.ixrivik.app.features.auth.signup.contactinfo;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.LogoutResult;
import com.ixrivik.app.data.model.TokenResult;

/**
 * Contract between the sign-up contact screen, its presenter and its data source.
 */
public interface SignUpContactInfoContract {

    /**
     * Implemented by SignUpContactInfoFragment, whose change accessors return null until its view
     * is created.
     */
    interface ContactInfoView {
        h.b_2<CharSequence> firstNameChanges();

        h.b_2<CharSequence> lastNameChanges();

        h.b_2<CharSequence> emailChanges();

        h.b_2<CharSequence> zipChanges();

        void setSubmitEnabled(boolean enabled);

        void submitContactInfo();

        void onSignUpSuccess();

        void hideProgress();

        void showSignUpError(ApiErrorType errorType, int errorCode, String errorMessage);

        void showSignInError(ApiErrorType errorType, int errorCode, String errorMessage);
    }

    /**
     * The fragment calls onResult with itself in onViewCreated, onComplete in onDestroyView and
     * onError in onDestroy.
     */
    interface ContactInfoPresenter extends Callbacks.Callback<ContactInfoView> {
        void checkEmailAvailability(String email);

        void signInWithSocialAccount(String idToken, String socialID, String socialEmail);

        void signUpWithSocialAccount(String idToken, String socialID, String socialEmail);

        void signUpWithTwitterAccount(String token, String secret, String username, String email);
    }

    interface ContactInfoRepository {
        h.b_2<LogoutResult> validateEmail(String email);

        h.b_2<TokenResult> signInWithGoogle(String token, String name, String email);

        h.b_2<TokenResult> signInWithFacebook(String token, String id, String email);

        h.b_2<TokenResult> signInWithTwitter(String token, String secret, String username, String email);
    }
}
