/*
 * Keeps one Facebook CallbackManager and one TwitterAuthClient for its whole life, because the
 * results of both flows come back through onActivityResult and must reach the objects that started
 * them. Google sign-in is started from the fragment with its own request code. onActivityResult
 * sends that code to the Google branch and every other code to both the Facebook and Twitter
 * handlers. setListener has to run before any result arrives, since every callback calls the
 * listener without a null check.
 */
package com.ixrivik.app.features.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.ixrivik.app.data.logging.Logger;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

/**
 * Runs the Facebook, Twitter and Google sign-ins of the sign-in and sign-up screens and tells its
 * listener how each ended. The screen hands its activity results on through onActivityResult.
 */
public class SocialAuthManager {

    /**
     * Tells Google's result apart in onActivityResult; a Facebook or Twitter request using this
     * same code would be read as a Google result.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    private final Context context;
    private final Logger logger;
    private final CallbackManager facebookCallbackManager = CallbackManager.Factory.create();
    private final TwitterAuthClient twitterAuthClient = new TwitterAuthClient();
    private SocialAuthListener listener;

    public SocialAuthManager(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public void setListener(SocialAuthListener listener) {
        this.listener = listener;
    }

    public void signInWithFacebook(Fragment fragment) {
        // Registered on each sign-in, so the result goes to the screen that asked last.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // Facebook tokens have no secret.
                listener.onFacebookLoginSuccess(accessToken.getUserId(), accessToken.getToken(), null);
            }

            // Cancelling tells the listener nothing, so the screen gets neither a success call nor
            // an error call.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                logger.logException(error, "Error on Facebook authentication");
                listener.onLoginError();
            }
        });
        // Launched from the fragment, so the result reaches that fragment's onActivityResult. It
        // only gets to the callback registered above once it is handed on to this class's
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
    }

    public void signInWithTwitter(Activity activity) {
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                // Passes the numeric user id, the token and secret of the session's auth token,
                // and the user name.
                listener.onSocialLoginSuccess(session.getUserId(), session.getAuthToken().token,
                        session.getAuthToken().secret, session.getUserName());
            }

            @Override
            public void failure(TwitterException exception) {
                listener.onTwitterLoginError(exception);
            }
        });
    }

    public void signInWithGoogle(Fragment fragment) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Started from the fragment, so its result comes back to that fragment with
        // REQUEST_GOOGLE_SIGN_IN.
        fragment.startActivityForResult(GoogleSignIn.getClient(context, options).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            try {
                // getResult rethrows the task's failure as ApiException, so any failed Google
                // sign-in lands in the catch; resultCode is not consulted here.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                listener.onGoogleLoginSuccess(account.getIdToken(), account.getId(), account.getEmail());
            } catch (ApiException e) {
                logger.logException(e, "Error on Google authentication");
                listener.onSocialLoginError();
            }
        } else {
            // Each of the two handlers gets every non-Google result, in this order.
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Facebook reports through onFacebookLoginSuccess / onLoginError, Twitter through
     * onSocialLoginSuccess / onTwitterLoginError and Google through onGoogleLoginSuccess /
     * onSocialLoginError.
     */
    public interface SocialAuthListener {
        /**
         * accessSecret is always null when this class calls it; only the Facebook flow calls this
         * method.
         */
        void onFacebookLoginSuccess(String facebookUserId, String accessToken, String accessSecret);

        void onLoginError();

        void onSocialLoginSuccess(long twitterUserId, String accessToken, String accessSecret, String user);

        void onTwitterLoginError(TwitterException exception);

        void onGoogleLoginSuccess(String idToken, String googleUserId, String email);

        void onSocialLoginError();
    }
}
