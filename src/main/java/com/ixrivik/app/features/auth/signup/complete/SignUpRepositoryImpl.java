/*
 * Performs the network sign-up and persists its token and the remember-me flag. signUp maps the
 * service response into a successful PaymentResult whose payment URL is the response token, then
 * saves that token to the session store. Any failure in the chain becomes an unsuccessful
 * PaymentResult classified by ApiErrorType, so subscribers receive results instead of errors for
 * those failures.
 */
package com.ixrivik.app.features.auth.signup.complete;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.SignUpResponse;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.PaymentResult;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import retrofit.RetrofitError;

class SignUpRepositoryImpl implements SignUpCompleteContract.Interactor {

    final Logger logger;
    /**
     * Receives the token from each successful sign-up.
     */
    final StringPreference sessionStore;

    private final UsersService usersService;
    /**
     * Backs the remember-me flag read and written below.
     */
    private final BooleanPreference preferences;

    SignUpRepositoryImpl(Logger logger, UsersService usersService,
                         BooleanPreference preferences,
                         StringPreference sessionStore) {
        this.logger = logger;
        this.usersService = usersService;
        this.preferences = preferences;
        this.sessionStore = sessionStore;
    }

    @Override
    public Observable<PaymentResult> signUp(String email, String password, String firstName, String lastName, String zip) {
        return usersService.signUp(email, password, firstName, lastName, zip)
                .map(new Func1<SignUpResponse, PaymentResult>() {
                    @Override
                    public PaymentResult call(SignUpResponse response) {
                        // The response token goes into the paymentUrl field; every response
                        // reaching this map counts as success.
                        return PaymentResult.builder()
                                .setSuccess(true)
                                .setPaymentUrl(response.token).build();
                    }
                })
                .doOnNext(new Action1<PaymentResult>() {
                    @Override
                    public void call(PaymentResult paymentResult) {
                        saveUrl(paymentResult);
                    }

                    private void saveUrl(PaymentResult paymentResult) {
                        // A null token is not written, so the store keeps its previous value.
                        if (paymentResult.getPaymentUrl() != null)
                            sessionStore.save(paymentResult.getPaymentUrl());
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PaymentResult>>() {
                    @Override
                    public Observable<? extends PaymentResult> call(Throwable throwable) {
                        ErrorLogger.log(logger, "signUp", throwable);

                        PaymentResult.Builder resultBuilder = PaymentResult.builder().setSuccess(false);

                        if (throwable instanceof RetrofitError) {
                            // Maps Retrofit's failure kind: NETWORK to NO_CONNECTION, CONVERSION
                            // to DATA_INPUT, UNEXPECTED to UNKNOWN.
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    resultBuilder.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;
                                case CONVERSION:
                                    resultBuilder.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;
                                // Example: an HTTP 422 response yields DATA_INPUT with error code
                                // 422 and the message ErrorResponse extracts from it.
                                case HTTP:
                                    resultBuilder.setErrorType(ApiErrorType.DATA_INPUT).
                                            setErrorCode(Integer.valueOf(((RetrofitError) throwable).getResponse().getStatus())).
                                            setErrorMessage(ErrorResponse.getErrorMessage(((RetrofitError) throwable)));
                                    break;
                                case UNEXPECTED:
                                    resultBuilder.setErrorType(ApiErrorType.UNKNOWN);
                                    break;
                            }
                        } else {
                            // Non-Retrofit failures carry no code or message.
                            resultBuilder.setErrorType(ApiErrorType.UNKNOWN);
                        }

                        // Emitted as a normal item, so the subscriber's onError is not reached for
                        // failures caught here.
                        return Observable.just(resultBuilder.build());
                    }
                });
    }

    @Override
    public void setRememberMe(boolean remember) {
        // Writes the flag straight to the boolean preference; signUp does not read it.
        preferences.set(remember);
    }

    @Override
    public boolean isRememberMe() {
        return preferences.get();
    }
}
