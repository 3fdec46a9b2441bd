/*
 * Turns card edit and delete requests against CardsService into result objects, so callers get
 * success or an error description as an ordinary item instead of an Rx error. saveCard sends the
 * edit and then, when asked, a second request that marks the card as default. deleteCard sends one
 * request. Both subscribe on the io scheduler and map each emitted ErrorResponse to a success
 * result. Their onErrorResumeNext handlers log the throwable and sort it into an ApiErrorType,
 * with a status code and message for HTTP failures.
 */
package com.ixrivik.app.features.payments.editcard;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CancelReservationResult;
import com.ixrivik.app.data.model.UpdateProfileResult;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class CardRepositoryImpl implements EditCardContract.CardRepository {

  /**
   * Source of the edit, default-marking and delete requests.
   */
  final CardsService cardsService;

  /**
   * Receives each failed request's throwable before it is turned into a failure result.
   */
  final Logger reporter;

  CardRepositoryImpl(CardsService cardsService, Logger reporter) {
    this.cardsService = cardsService;
    this.reporter = reporter;
  }

  @Override
  public Observable<UpdateProfileResult> saveCard(long ccid, String cardNumber, String cardholderName, String address, String zip, String state, String city, int month, int year, String cardType, boolean isDefaultPayment) {
    // The emitted ErrorResponse is never inspected, so any item reaching map counts as success and
    // failure shows only as an Rx error from either request. Because flatMap comes before
    // onErrorResumeNext, an error from the default-marking request is classified the same way as
    // one from the edit.
    return cardsService.editCreditCard(ccid, cardNumber, cardholderName, address, zip, state, city, month, year, cardType)
        .flatMap(markAsDefault(ccid, isDefaultPayment))
        .subscribeOn(Schedulers.io())
        .map(new Func1<ErrorResponse, UpdateProfileResult>() {
          @Override
          public UpdateProfileResult call(ErrorResponse errorResponse) {
            return UpdateProfileResult.builder().setSuccess(true).build();
          }
        })
        .onErrorResumeNext(new Func1<Throwable, Observable<? extends UpdateProfileResult>>() {
          @Override
          public Observable<? extends UpdateProfileResult> call(Throwable throwable) {
            // Logged under the editCreditCard tag before classification, so failures that become
            // results still leave a log entry.
            ErrorLogger.log(reporter, "editCreditCard", throwable);

            UpdateProfileResult.Builder resultBuilder = UpdateProfileResult.builder().setSuccess(false);
            if (throwable instanceof RetrofitError) {
              final RetrofitError retrofitError = (RetrofitError) throwable;
              // NETWORK maps to NO_CONNECTION, CONVERSION and HTTP map to DATA_INPUT, and
              // UNEXPECTED maps to UNKNOWN. Only HTTP also sets the status code and server
              // message, so a 400 response yields DATA_INPUT with code 400 while other kinds leave
              // the code unset.
              switch (retrofitError.getKind()) {
                case NETWORK:
                  resultBuilder.setErrorType(ApiErrorType.NO_CONNECTION);
                  break;
                case CONVERSION:
                  resultBuilder.setErrorType(ApiErrorType.DATA_INPUT);
                  break;
                case HTTP:
                  resultBuilder.setErrorType(ApiErrorType.DATA_INPUT)
                      .setErrorCode(
                          retrofitError.getResponse().getStatus())
                      .setErrorMessage(
                          ErrorResponse.getErrorMessage((RetrofitError) throwable));
                  break;
                case UNEXPECTED:
                  resultBuilder.setErrorType(ApiErrorType.UNKNOWN);
                  break;
              }
            } else {
              // Any throwable that is not a RetrofitError is reported as UNKNOWN, with no code or
              // message.
              resultBuilder.setErrorType(ApiErrorType.UNKNOWN);
            }
            // Emitting the failure as a normal item means the stream ends with onNext then
            // onCompleted, so request failures do not reach the subscriber's onError.
            return Observable.just(resultBuilder.build());
          }
        });
  }

  // Chains a request marking the card as default when asked to; otherwise passes the response on.
  private Func1<ErrorResponse, Observable<ErrorResponse>> markAsDefault(final long ccid, final boolean isDefaultPayment) {
    return new Func1<ErrorResponse, Observable<ErrorResponse>>() {
      @Override
      public Observable<ErrorResponse> call(ErrorResponse errorResponse) {
        // With isDefaultPayment true, the edit's response is dropped and the default-marking
        // response replaces it; either way exactly one ErrorResponse per edit response flows on to
        // map.
        return
            isDefaultPayment ? cardsService.markCreditCardAsDefault(ccid) : Observable.just(errorResponse);
      }
    };
  }

  @Override
  public Observable<CancelReservationResult> deleteCard(long ccid) {
    // Uses the same success and error mapping as saveCard, but for a single delete request, logged
    // under deleteCard, and produces CancelReservationResult.
    return cardsService.deleteCreditCard(ccid)
        .subscribeOn(Schedulers.io())
        .map(new Func1<ErrorResponse, CancelReservationResult>() {
          @Override
          public CancelReservationResult call(ErrorResponse errorResponse) {
            return CancelReservationResult.builder().setSuccess(true).build();
          }
        })
        .onErrorResumeNext(new Func1<Throwable, Observable<CancelReservationResult>>() {
          @Override
          public Observable<CancelReservationResult> call(Throwable throwable) {
            ErrorLogger.log(reporter, "deleteCard", throwable);

            CancelReservationResult.Builder resultBuilder = CancelReservationResult.builder().setSuccess(false);
            if (throwable instanceof RetrofitError) {
              final RetrofitError retrofitError = (RetrofitError) throwable;
              switch (retrofitError.getKind()) {
                case NETWORK:
                  resultBuilder.setErrorType(ApiErrorType.NO_CONNECTION);
                  break;
                case CONVERSION:
                  resultBuilder.setErrorType(ApiErrorType.DATA_INPUT);
                  break;
                case HTTP:
                  resultBuilder.setErrorType(ApiErrorType.DATA_INPUT)
                      .setErrorCode(
                          retrofitError.getResponse().getStatus())
                      .setErrorMessage(
                          ErrorResponse.getErrorMessage((RetrofitError) throwable));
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

}
