/*
 * Makes sign-in calls through UsersService and turns each response stream into a stream of
 * TokenResult. A success result carries the server token, which is also saved to the session
 * preference; a failure result is classified by error kind. Email sign-in and the three social
 * providers all share handleSignInResult, and the social ones go through socialSignIn, which adds
 * the provider name and a log tag. The stay-signed-in flag is a plain read and write of a boolean
 * preference.
 */
package com.ixrivik.app.features.auth.signin;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.SignInResponse;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.TokenResult;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

class SignInRepositoryImpl implements SignInContract.SignInRepository {
    final Logger errorReporter;

    private final UsersService usersService;
    private final BooleanPreference settingsStore;
    final StringPreference sessionManager;

    SignInRepositoryImpl(final Logger errorReporter,
                         final UsersService usersService,
                         final StringPreference sessionManager,
                         final BooleanPreference settingsStore) {

        this.errorReporter = errorReporter;
        this.usersService = usersService;
        this.sessionManager = sessionManager;
        this.settingsStore = settingsStore;
    }

    @Override public Observable<TokenResult> signInWithGoogle(String googleToken, String googleUserId, String googleEmail) {
        // Each provider method passes its strings to socialSignIn by position, together with a
        // lowercase provider name that also forms the log tag; for example, "google" logs failures
        // as "googleLogin".
        return socialSignIn("google", googleUserId, googleEmail, null, googleToken, null);
    }

    @Override public Observable<TokenResult> signInWithFacebook(final String facebookToken, final String facebookSecret, final String facebookUserId) {
        return socialSignIn("facebook", facebookSecret, facebookUserId, null, facebookToken, null);
    }

    @Override public Observable<TokenResult> signInWithTwitter(final String twitterUserName, final String twitterUserId, final String twitterToken, final String twitterSecret) {
        return socialSignIn("twitter", twitterUserId, twitterToken, twitterSecret, twitterUserName, null);
    }

    /**
     * The final userId argument is null in every call made in this class.
     */
    private Observable<TokenResult> socialSignIn(String oauthProvider, String oauthToken, String oauthTokenSecret, String oauthTokenVerifier, String email, String userId) {
        return handleSignInResult(
                usersService.signInSocially(oauthProvider, oauthToken, oauthTokenSecret, oauthTokenVerifier, email, userId),
                oauthProvider + "Login"
        );
    }

    private Observable<TokenResult> handleSignInResult(final Observable<SignInResponse> loginObservable, final String errorLog) {
        // success is set to true even when response.token is null, and saveToken then skips
        // storing it.
        return loginObservable.map(new Func1<SignInResponse, TokenResult>() {
                    @Override public TokenResult call(final SignInResponse response) {
                        return TokenResult.builder().setSuccess(true).setToken(response.token).build();
                    }
                }).doOnNext(new Action1() {
                    @Override public void call(Object o) {
                        saveToken((TokenResult) o);
                    }

                    // A null token leaves any previously stored session token untouched.
                    public void saveToken(TokenResult tokenResult) {
                        if (tokenResult.getToken() != null) {
                            sessionManager.set(tokenResult.getToken());
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends TokenResult>>() {
                    @Override public Observable<? extends TokenResult> call(final Throwable error) {
                        ErrorLogger.log(errorReporter, errorLog, error);
                        final TokenResult.Builder resultBuilder = TokenResult.builder().setSuccess(false);

                        // RetrofitError kinds are mapped as follows. NETWORK becomes
                        // NO_CONNECTION, HTTP becomes DATA_INPUT with the status code and server
                        // message, CONVERSION becomes DATA_INPUT without a code, and UNEXPECTED
                        // becomes UNKNOWN; any other throwable is UNKNOWN. For instance, an HTTP
                        // 400 becomes DATA_INPUT with code 400, which SignInFragment.showError
                        // shows as invalid credentials.
                        if (error instanceof RetrofitError) {
                            switch (((RetrofitError) error).getKind()) {
                                case NETWORK:
                                    resultBuilder.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;

                                case HTTP:
                                    resultBuilder.setErrorType(ApiErrorType.DATA_INPUT)
                                            .setErrorCode(((RetrofitError) error).getResponse().getStatus())
                                            .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) error));
                                    break;

                                case CONVERSION:
                                    resultBuilder.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;

                                case UNEXPECTED:
                                    resultBuilder.setErrorType(ApiErrorType.UNKNOWN);
                                    break;
                            }
                        } else {
                            resultBuilder.setErrorType(ApiErrorType.UNKNOWN);
                        }

                        return Observable.just(resultBuilder.build());
                    }
                });
    }

    @Override public Observable<TokenResult> signIn(final String email, final String password) {
        // Email sign-in uses the log tag "signIn" and the same success and error handling as the
        // social paths.
        return handleSignInResult(usersService.signIn(email, password), "signIn");
    }

    @Override public void setStaySignedIn(final boolean staySignedIn) {
        // Only stores the flag; nothing in this class reads it when deciding whether to save the
        // token.
        settingsStore.set(staySignedIn);
    }

    @Override public boolean isStaySignedIn() {
        return settingsStore.get();
    }
}
