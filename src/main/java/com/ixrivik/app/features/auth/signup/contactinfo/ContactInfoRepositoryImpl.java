/*
 * Wraps UsersService calls for the contact-info sign-up step and turns each outcome into a result
 * object, so subscribers get a single onNext rather than onError. validateEmail maps any response
 * to a successful LogoutResult. The three social sign-in methods go through signInWithProvider and
 * then handleSocialSignIn. handleSocialSignIn maps the response token into a TokenResult and
 * stores a non-null token in tokenStore. Failures are logged with ErrorLogger through sessionStore
 * and sorted by RetrofitError kind into an ApiErrorType.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.SignInResponse;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.LogoutResult;
import com.ixrivik.app.data.model.TokenResult;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

class ContactInfoRepositoryImpl implements SignUpContactInfoContract.ContactInfoRepository {

    /**
     * Passed to ErrorLogger.log in both error handlers, together with the event name of the call
     * that failed.
     */
    final Logger sessionStore;
    final UsersService usersService;

    /**
     * Written only in handleSocialSignIn's doOnNext, after a social sign-in response carries a
     * token.
     */
    private StringPreference tokenStore;

    ContactInfoRepositoryImpl(Logger sessionStore, UsersService usersService, StringPreference tokenStore) {
        this.sessionStore = sessionStore;
        this.usersService = usersService;
        this.tokenStore = tokenStore;
    }

    @Override
    public Observable<LogoutResult> validateEmail(final String email) {
        // The ErrorResponse body is not read: any emitted value counts as a valid email, so
        // success here means only that the request did not fail.
        return usersService.validateEmail(email).
                map(new Func1<ErrorResponse, LogoutResult>() {
                    @Override
                    public LogoutResult call(ErrorResponse errorResponse) {
                        return LogoutResult.builder()
                                .setSuccess(true)
                                .build();
                    }
                }).
                onErrorResumeNext(new Func1<Throwable, Observable<? extends LogoutResult>>() {
                    // Replaces the error with one failed result, so the stream completes normally
                    // and the subscriber must check the success flag instead of relying on
                    // onError.
                    @Override
                    public Observable<? extends LogoutResult> call(Throwable throwable) {
                        ErrorLogger.log(sessionStore, "validateEmail", throwable);
                        LogoutResult.Builder result = LogoutResult.builder().setSuccess(false);
                        if (throwable instanceof RetrofitError) {
                            // CONVERSION and HTTP both become DATA_INPUT, NETWORK becomes
                            // NO_CONNECTION, and UNEXPECTED or any non-Retrofit throwable becomes
                            // UNKNOWN; only HTTP also fills in a code and message.
                            switch (((RetrofitError) throwable).getKind()) {
                                case CONVERSION:
                                    result.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;
                                case HTTP:

                                    // For example, a 400 response gives DATA_INPUT with errorCode
                                    // 400 and the message that ErrorResponse.getErrorMessage
                                    // extracts from the error response.
                                    result.setErrorType(ApiErrorType.DATA_INPUT).
                                            setErrorCode(((RetrofitError) throwable).getResponse().getStatus()).
                                            setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));

                                    break;
                                case NETWORK:
                                    result.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;
                                case UNEXPECTED:
                                    result.setErrorType(ApiErrorType.UNKNOWN);
                                    break;
                            }
                        } else {
                            result.setErrorType(ApiErrorType.UNKNOWN);
                        }
                        return Observable.just(result.build());
                    }
                });
    }

    @Override
    public Observable<TokenResult> signInWithGoogle(String userEmail, String userID, String idToken) {
        // The provider string also names the logged event, here "googleLogin"; no Twitter token or
        // handle is sent.
        return signInWithProvider("google", userID, idToken, null, userEmail, null);
    }

    @Override
    public Observable<TokenResult> signInWithFacebook(String userEmail, String userID, String userToken) {
        return signInWithProvider("facebook", userID, userToken, null, userEmail, null);
    }

    @Override
    public Observable<TokenResult> signInWithTwitter(String userEmail, String userID, String userToken, String twitterToken) {
        // Only Twitter passes a second token; the handle argument is still null for every
        // provider.
        return signInWithProvider("twitter", userID, userToken, twitterToken, userEmail, null);
    }

    private Observable<TokenResult> signInWithProvider(String provider, String userID, String userToken, String twitterToken, String userEmail, String twitterHandle) {
        // Arguments follow signInSocially's order; the event name is the provider plus "Login",
        // e.g. "facebookLogin".
        return handleSocialSignIn(usersService.signInSocially(provider, userID, userToken, twitterToken, userEmail, twitterHandle), provider + "Login");
    }

    private Observable<TokenResult> handleSocialSignIn(Observable<SignInResponse> observable, final String eventName) {
        return observable
                .map(new Func1<SignInResponse, TokenResult>() {
                    @Override
                    public TokenResult call(SignInResponse signInResponse) {
                        // Success depends only on a response arriving; the token is copied as-is
                        // and may be null.
                        return TokenResult.builder().setSuccess(true).setToken(signInResponse.token).build();
                    }
                })
                .doOnNext(new Action1<TokenResult>() {
                    @Override
                    public void call(TokenResult tokenResult) {
                        // A null token is skipped, so tokenStore.set is never called with null.
                        // This runs before the error handler, so a failed call never touches
                        // tokenStore.
                        if (tokenResult.getToken() != null) {
                            tokenStore.set(tokenResult.getToken());
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends TokenResult>>() {

                    @Override
                    public Observable<? extends TokenResult> call(Throwable throwable) {
                        ErrorLogger.log(sessionStore, eventName, throwable);

                        TokenResult.Builder result = TokenResult.builder().setSuccess(false);
                        // Same sorting as validateEmail. An exception thrown in the map or
                        // doOnNext steps above also lands here and, not being a RetrofitError,
                        // becomes UNKNOWN.
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case CONVERSION:
                                    result.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;
                                case HTTP:
                                    result.setErrorType(ApiErrorType.DATA_INPUT).
                                            setErrorCode(((RetrofitError) throwable).getResponse().getStatus()).
                                            setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));
                                    break;
                                case NETWORK:
                                    result.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;
                                case UNEXPECTED:
                                    result.setErrorType(ApiErrorType.UNKNOWN);
                                    break;
                            }
                        } else {
                            result.setErrorType(ApiErrorType.UNKNOWN);
                        }
                        return Observable.just(result.build());
                    }
                });
    }
}
