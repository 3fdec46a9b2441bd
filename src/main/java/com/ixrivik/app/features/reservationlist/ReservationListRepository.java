/*
 * Requests one page of reservations from ReservationsService, starting the request on the IO
 * scheduler. It turns each ReservationSummary into a RecentSearch of id, course name and date
 * time, wrapped in a successful RecentSearchesResult. Any failure, from the request or from the
 * mapping, is replaced by one failed result whose error type follows the RetrofitError kind.
 * Subscribers therefore get a value and completion rather than an error.
 */
package com.ixrivik.app.features.reservationlist;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.ReservationsResponse;
import com.ixrivik.app.data.api.rates.ReservationSummary;
import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.RecentSearch;
import com.ixrivik.app.data.model.RecentSearchesResult;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ReservationListRepository implements ReservationListContract.Repository {

  private final ReservationsService service;
  final Logger logger;

  ReservationListRepository(ReservationsService service, Logger logger) {
    this.service = service;
    this.logger = logger;
  }

  @Override
  public Observable<RecentSearchesResult> fetchReservations(int page, int count) {
    // page and count reach the service unchanged; the presenter passes its one-based page and 25.
    return service.getReservations(page, count)
            .subscribeOn(Schedulers.io())
            .map(new Func1<ReservationsResponse, RecentSearchesResult>() {
              @Override
              public RecentSearchesResult call(ReservationsResponse response) {
                List<ReservationSummary> summaries = response.reservations;
                // The output keeps the server's order, with one RecentSearch per summary. A null
                // reservations list throws here, and that is not a RetrofitError, so it becomes an
                // UNKNOWN failure below.
                List<RecentSearch> recent = new ArrayList<>(summaries.size());
                RecentSearch search;
                for (int i = 0, size = summaries.size(); i < size; i++) {
                  ReservationSummary summary = summaries.get(i);
                  search = RecentSearch.of(
                          summary.id,
                          summary.courseName,
                          summary.datetime
                  );
                  recent.add(search);
                }
                return RecentSearchesResult.builder()
                        .setSuccess(true)
                        .setRecentSearches(recent)
                        .build();
              }
            })
            .onErrorResumeNext(new Func1<Throwable, Observable<? extends RecentSearchesResult>>() {
              @Override
              public Observable<? extends RecentSearchesResult> call(Throwable error) {
                // Runs for any upstream error and returns Observable.just of one failed result.
                // The presenter therefore receives it in onNext and routes it to showPage rather
                // than to onError.
                ErrorLogger.log(logger, "getReservations", error);

                RecentSearchesResult.Builder builder = RecentSearchesResult.builder().setSuccess(false);
                if (error instanceof RetrofitError) {
                  // NETWORK gives NO_CONNECTION, HTTP and CONVERSION give DATA_INPUT, and
                  // UNEXPECTED or a non-Retrofit throwable gives UNKNOWN.
                  switch (((RetrofitError) error).getKind()) {
                    case NETWORK:
                      builder.setErrorType(ApiErrorType.NO_CONNECTION);
                      break;
                    case HTTP:
                      // Only HTTP errors fill errorCode and errorMessage; a 404 reply, for
                      // example, reaches the view as DATA_INPUT with code 404. Other kinds leave
                      // the code unset, which showPage turns into 0.
                      builder.setErrorType(ApiErrorType.DATA_INPUT)
                              .setErrorCode(((RetrofitError) error).getResponse().getStatus())
                              .setErrorMessage(ErrorResponse.getErrorMessage(((RetrofitError) error)));
                      break;
                    case CONVERSION:
                      builder.setErrorType(ApiErrorType.DATA_INPUT);
                      break;
                    case UNEXPECTED:
                      builder.setErrorType(ApiErrorType.UNKNOWN);
                      break;
                  }
                } else {
                  builder.setErrorType(ApiErrorType.UNKNOWN);
                }
                return Observable.just(builder.build());
              }
            });
  }
}
