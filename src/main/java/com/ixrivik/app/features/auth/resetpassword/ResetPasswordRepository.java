/*
 * Turns the users service's reset call into a stream of SignUpResult values. Every response body
 * the service emits becomes a success result. Any error is logged and replaced by one failure
 * result whose type, code and message are derived from the throwable, so the subscriber receives
 * results instead of an error.
 */
package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.SignUpResult;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;

class ResetPasswordRepository implements ResetPasswordContract.RepositoryContract {

    private final UsersService usersService;
    final Logger logger;

    ResetPasswordRepository(Logger logger, UsersService usersService) {
        this.logger = logger;
        this.usersService = usersService;
    }

    @Override
    public Observable<SignUpResult> resetPassword(String email) {
        // The response body is ignored; any item the service emits counts as a success.
        return usersService.resetPassword(email).map(new Func1<ErrorResponse, SignUpResult>() {
            @Override
            public SignUpResult call(ErrorResponse errorResponse) {
                return SignUpResult.builder().setSuccess(true).build();
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends SignUpResult>>() {
            @Override
            public Observable<? extends SignUpResult> call(Throwable throwable) {
                // Logged here because the subscriber no longer sees the throwable itself.
                ErrorLogger.log(logger, "supremeResetPassword", throwable);
                SignUpResult.Builder errorBuilder = SignUpResult.builder().setSuccess(false);
                if (throwable instanceof RetrofitError) {
                    // NETWORK becomes NO_CONNECTION without a code. HTTP becomes DATA_INPUT
                    // carrying the status and the body's message, so a 404 reaches the fragment as
                    // code 404. CONVERSION becomes DATA_INPUT without a code, and UNEXPECTED
                    // becomes UNKNOWN.
                    switch (((RetrofitError) throwable).getKind()) {
                        case NETWORK:
                            errorBuilder.setErrorType(ApiErrorType.NO_CONNECTION);
                            break;
                        case HTTP:
                            errorBuilder.setErrorType(ApiErrorType.DATA_INPUT)
                                    .setErrorCode(((RetrofitError) throwable).getResponse().getStatus())
                                    .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));
                            break;
                        case CONVERSION:
                            errorBuilder.setErrorType(ApiErrorType.DATA_INPUT);
                            break;
                        case UNEXPECTED:
                            errorBuilder.setErrorType(ApiErrorType.UNKNOWN);
                            break;
                    }
                } else {
                    // Any throwable that is not a RetrofitError is reported as UNKNOWN with no
                    // code or message.
                    errorBuilder.setErrorType(ApiErrorType.UNKNOWN);
                }
                return Observable.just(errorBuilder.build());
            }
        });
    }
}
