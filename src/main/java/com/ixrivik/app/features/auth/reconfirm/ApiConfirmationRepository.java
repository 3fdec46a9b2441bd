/*
 * Turns the resend-confirmation API call into a stream of LoginResult values in which failures
 * arrive as ordinary items rather than errors. Whatever the service emits is mapped to a success
 * result. Any throwable is logged and converted by onErrorResumeNext into one failure result,
 * classified by Retrofit error kind into an ApiErrorType, plus a status code and message for HTTP
 * errors.
 */
package com.ixrivik.app.features.auth.reconfirm;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.LoginResult;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ConfirmationRepository;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;

class ApiConfirmationRepository implements ConfirmationRepository {

    final Logger logger;
    private final UsersService usersService;

    ApiConfirmationRepository(Logger logger, UsersService usersService) {
        this.logger = logger;
        this.usersService = usersService;
    }

    @Override
    public Observable<LoginResult> sendConfirmation(String email) {
        // Every item the service emits is mapped to success, whatever the ErrorResponse body
        // contains; failures are reported only through the error branch below.
        return usersService.resendConfirmation(email)
                .map(new Func1<ErrorResponse, LoginResult>() {
                    @Override
                    public LoginResult call(ErrorResponse response) {
                        return LoginResult.builder().setSuccess(true).build();
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<LoginResult>>() {
                    @Override
                    public Observable<LoginResult> call(Throwable throwable) {
                        // The error is logged under a fixed tag before it is classified, so every
                        // failure is recorded even though subscribers never see the throwable.
                        ErrorLogger.logError(logger, "supremeReconfirmPassword", throwable);
                        // The builder starts as a failure; each branch below only adds the error
                        // type and, for HTTP, the status code and server message.
                        LoginResult.Builder builder = LoginResult.builder().setSuccess(false);
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                // The server answered with an error status: for example a 404
                                // becomes DATA_INPUT with code 404, which the fragment shows with
                                // its own specific message.
                                case HTTP:
                                    builder.setErrorType(ApiErrorType.DATA_INPUT)
                                            .setErrorCode(((RetrofitError) throwable).getResponse().getStatus())
                                            .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));
                                    break;
                                // The response could not be parsed, so it is treated as an input
                                // error with no code; the view then shows the generic input
                                // message.
                                case CONVERSION:
                                    builder.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;
                                case NETWORK:
                                    builder.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;
                                case UNEXPECTED:
                                    builder.setErrorType(ApiErrorType.UNKNOWN);
                                    break;
                            }
                        } else {
                            // Errors that are not Retrofit errors get UNKNOWN with no code or
                            // message.
                            builder.setErrorType(ApiErrorType.UNKNOWN);
                        }

                        // The failure is emitted as a normal item and the stream then completes,
                        // so subscribers get onNext rather than onError for these cases.
                        return Observable.just(builder.build());
                    }
                });
    }
}
