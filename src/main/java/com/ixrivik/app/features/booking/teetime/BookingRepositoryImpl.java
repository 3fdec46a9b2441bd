/*
 * Wraps TeeTimesService.validate in an Rx chain that runs on the io scheduler. A response is
 * mapped into a FilterOptions value. Any error becomes a FilterOptions with success false, so
 * callers read the outcome from isSuccess() rather than from onError.
 */
package com.ixrivik.app.features.booking.teetime;

import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.ValidateTeeTimeResponse;
import com.ixrivik.app.data.api.services.TeeTimesService;
import com.ixrivik.app.data.model.FilterOptions;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Asks the server whether a tee time can be booked for a number of players. Failures come back as
 * an unsuccessful result, not as an error.
 */
class BookingRepositoryImpl implements BookingContract.BookingRepository {

  private final TeeTimesService service;

  BookingRepositoryImpl(TeeTimesService service) {
    this.service = service;
  }

  @Override
  public Observable<FilterOptions> validateTeeTime(int teeTimeId, int qty) {
    return service.validate(teeTimeId, qty, "true")
            .subscribeOn(Schedulers.io())
            .map(new Func1<ValidateTeeTimeResponse, FilterOptions>() {
              @Override
              public FilterOptions call(ValidateTeeTimeResponse response) {
                return FilterOptions.builder()
                        .setQuery(response.reservationUrl)
                        .setCourseIds(response.players)
                        .setAvailableOnly(response.hasPaymentApi)
                        .setPromoOnly(response.hasReservationApi)
                        .setSuccess(true)
                        .build();
              }
            })
            .onErrorReturn(new Func1<Throwable, FilterOptions>() {
              @Override
              public FilterOptions call(Throwable error) {
                // Every error produces success false. The error type depends on the kind of
                // Retrofit error.
                FilterOptions.FilterOptionsBuilder result = FilterOptions.builder()
                        .setSuccess(false);
                if (error instanceof RetrofitError) {
                  switch (((RetrofitError) error).getKind()) {
                    case NETWORK:
                      result.setErrorType(ApiErrorType.NO_CONNECTION);
                      break;
                    case HTTP:
                      // An HTTP failure keeps the response status as the code, plus the message
                      // parsed from the body. For example, a 400 reply gives DATA_INPUT, 400 and
                      // the server's text.
                      result.setErrorType(ApiErrorType.DATA_INPUT)
                              .setErrorCode(((RetrofitError) error).getResponse().getStatus())
                              .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) error));
                      break;
                    case CONVERSION:
                      // A conversion failure is also DATA_INPUT, but with no code or message set.
                      result.setErrorType(ApiErrorType.DATA_INPUT);
                      break;
                    case UNEXPECTED:
                      result.setErrorType(ApiErrorType.UNKNOWN);
                      break;
                  }
                } else {
                  // Errors that are not Retrofit errors become UNKNOWN. This includes an exception
                  // thrown inside the map step above.
                  result.setErrorType(ApiErrorType.UNKNOWN);
                }
                return result.build();
              }
            });
  }
}
