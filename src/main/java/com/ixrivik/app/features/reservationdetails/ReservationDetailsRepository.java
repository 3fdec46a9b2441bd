/*
 * Fetches one reservation by id from ReservationsService, starting the request on the IO
 * scheduler. It then looks up course details for the order's provider in ProvidersRepository and
 * combines both into a BookingDetails marked successful. Any error on that path, whether from
 * either lookup or from building the result, is turned by onErrorReturn into a failed
 * BookingDetails. Its error type is chosen from the RetrofitError kind, so subscribers receive a
 * value and completion instead of an error. mapCourse converts each money field of the order into
 * a Price.
 */
package com.ixrivik.app.features.reservationdetails;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.ReservationResponse;
import com.ixrivik.app.data.api.rates.MoneyModel;
import com.ixrivik.app.data.api.rates.OrderModel;
import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.BookingDetails;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.Price;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.data.providers.ProvidersRepository;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ReservationDetailsRepository implements ReservationDetailsContract.Repository {

  final ProvidersRepository reservationStore;
  final Logger logger;
  private final ReservationsService service;

  ReservationDetailsRepository(ReservationsService service, ProvidersRepository reservationStore, Logger logger) {
    this.service = service;
    this.reservationStore = reservationStore;
    this.logger = logger;
  }

  @Override
  public Observable<BookingDetails> fetchReservationDetails(long reservationId) {
    // The service call is subscribed on Schedulers.io(), so it does not run on the caller's
    // thread; the presenter moves results back with observeOn.
    return service.getReservationDetails(reservationId)
            .subscribeOn(Schedulers.io())
            .flatMap(new Func1<ReservationResponse, Observable<BookingDetails>>() {
              @Override
              public Observable<BookingDetails> call(final ReservationResponse response) {
                final OrderModel order = response.reservation;
                // Each response is chained into a second lookup keyed by the order's provider id.
                // One BookingDetails is built per course value that lookup emits, and none is
                // built if it emits nothing.
                return reservationStore.getCourseDetails(order.provider.id)
                        .map(new Func1<CourseDetails, BookingDetails>() {
                          @Override
                          public BookingDetails call(CourseDetails course) {
                            // A null lastFour becomes an empty notes string. Every money field
                            // goes through mapCourse, so each must be non-null, and
                            // setSuccess(true) sends the result down the presenter's
                            // showReservationDetails branch.
                            return BookingDetails.builder()
                                    .setId(order.id)
                                    .setConfirmationCode(order.orderId)
                                    .setNotes(order.lastFour == null ? "" : order.lastFour)
                                    .setCourse(course)
                                    .setTeeTime(TeeTime.fromResponse(order.course))
                                    .setTotal(mapCourse(order.greensFees))
                                    .setSubtotal(mapCourse(order.providerFees))
                                    .setTax(mapCourse(order.sgFees))
                                    .setFee(mapCourse(order.prepaid))
                                    .setDiscount(mapCourse(order.totalDue))
                                    .setTip(mapCourse(order.discount))
                                    .setGrandTotal(mapCourse(order.dueAtCourse))
                                    .setPlayerCount(order.players)
                                    .setReservedAt(order.teeOffAtLocal)
                                    .setSuccess(true)
                                    .build();
                          }
                        });
              }
            })
            .onErrorReturn(new Func1<Throwable, BookingDetails>() {
              @Override
              public BookingDetails call(Throwable error) {
                // Runs for any upstream failure, including an exception thrown while building the
                // result. It replaces the failure with one failed BookingDetails, after which the
                // stream completes.
                ErrorLogger.log(logger, "getReservations", error);

                BookingDetails.Builder details = BookingDetails.builder()
                        .setSuccess(false);
                // NETWORK maps to NO_CONNECTION, HTTP and CONVERSION map to DATA_INPUT, and
                // UNEXPECTED or any non-Retrofit throwable maps to UNKNOWN.
                if (error instanceof RetrofitError) {
                  switch (((RetrofitError) error).getKind()) {
                    case NETWORK:
                      details.setErrorType(ApiErrorType.NO_CONNECTION);
                      break;
                    case HTTP:
                      // Only HTTP failures carry an error code and message. For example, a 400
                      // reply gives DATA_INPUT with errorCode 400 and the message parsed by
                      // ErrorResponse.
                      details.setErrorType(ApiErrorType.DATA_INPUT)
                              .setErrorCode(((RetrofitError) error).getResponse().getStatus())
                              .setErrorMessage(ErrorResponse.getErrorMessage(((RetrofitError) error)));
                      break;
                    case CONVERSION:
                      details.setErrorType(ApiErrorType.DATA_INPUT);
                      break;
                    case UNEXPECTED:
                      details.setErrorType(ApiErrorType.UNKNOWN);
                      break;
                  }
                } else {
                  details.setErrorType(ApiErrorType.UNKNOWN);
                }
                return details.build();
              }
            });
  }

  // Converts an API money value into the app's price model.
  Price mapCourse(MoneyModel money) {
    // Copies amount and currency unchanged. A null money throws NullPointerException, and inside
    // fetchReservationDetails that exception ends in onErrorReturn as UNKNOWN.
    return Price.builder()
            .setAmount(money.amount)
            .setCurrency(money.currency)
            .build();
  }
}
