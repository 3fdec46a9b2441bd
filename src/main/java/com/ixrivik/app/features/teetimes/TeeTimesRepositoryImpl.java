/*
 * Calls TeeTimesService.teeTimesAtCourse on the io scheduler, with the course id, the day as
 * yyyy-MM-dd and the filter values from SessionStore. Each tee time in the response is paired, in
 * response order, with the CourseDetails that ProvidersRepository returns for its provider id. The
 * rows and the response's course are then gathered into one successful ReservationResult2. Any
 * error in the call, in the provider lookups or in the mapping is logged and turned into an
 * unsuccessful result, whose error type follows the Retrofit error kind.
 */
package com.ixrivik.app.features.teetimes;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.rates.TeeTimeModel;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.TeeTimeResponse;
import com.ixrivik.app.data.api.services.TeeTimesService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.ReservationResult2;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.data.model.TeeTimeFilter;
import com.ixrivik.app.data.providers.ProvidersRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads a course's tee times for one day with the search filters and joins each tee time with its
 * provider. Failures come back as an unsuccessful result, not as an error.
 */
class TeeTimesRepositoryImpl implements TeeTimesContract.TeeTimesRepository {

  /**
   * Locale.US keeps the digits and layout the same whatever the device language. SimpleDateFormat
   * uses the default time zone unless told otherwise, so the day is taken in that zone.
   */
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

  final ProvidersRepository providers;
  final Logger logger;
  private final TeeTimesService service;

  TeeTimesRepositoryImpl(TeeTimesService service, ProvidersRepository providers, Logger logger) {
    this.service = service;
    this.providers = providers;
    this.logger = logger;
  }

  @Override
  public Observable<ReservationResult2> fetchTeeTimes(int courseId, Date date, SessionStore filters) {
    // The date and the filter getters are evaluated when fetchTeeTimes is called. A null date or a
    // null SessionStore therefore throws right here, instead of becoming an unsuccessful result.
    return service.teeTimesAtCourse(courseId,
                    DATE_FORMAT.format(date),
                    filters.getNumberOfPlayers(),
                    filters.getMinTime(),
                    filters.getMaxTime(),
                    filters.getMinPrice(),
                    filters.getMaxPrice(),
                    filters.getMoving(),
                    filters.getHoles())
            .subscribeOn(Schedulers.io())
            .flatMap(new Func1<TeeTimeResponse, Observable<ReservationResult2>>() {
              @Override
              public Observable<ReservationResult2> call(final TeeTimeResponse response) {
                // concatMap keeps the rows in the order of response.teeTimes and runs one provider
                // lookup at a time. A lookup that emits nothing drops its row. A lookup that
                // errors fails the whole load.
                return Observable.from(response.teeTimes)
                        .concatMap(new Func1<TeeTimeModel, Observable<TeeTimeFilter>>() {
                          @Override
                          public Observable<TeeTimeFilter> call(final TeeTimeModel model) {
                            return providers.getCourseDetails(model.provider.id)
                                    .map(new Func1<CourseDetails, TeeTimeFilter>() {
                                      @Override
                                      public TeeTimeFilter call(CourseDetails provider) {
                                        // The TeeTimeModel fields go into TeeTimeFilter slots as
                                        // written: id into minPlayers, courseId into maxPlayers,
                                        // currency into sortOrder, players into courseIds, rate
                                        // into startTime, teeOffAtFormatted into endTime,
                                        // teeOffAtIso8601 into date, amenities into tags and
                                        // specialRate into courseSummary. The provider details go
                                        // into course. Anything that reads these rows must use the
                                        // same slots.
                                        return TeeTimeFilter.builder()
                                                .setMinPlayers(model.id)
                                                .setMaxPlayers(model.courseId)
                                                .setSortOrder(model.currency)
                                                .setCourseIds(model.players)
                                                .setStartTime(model.rate)
                                                .setEndTime(model.teeOffAtFormatted)
                                                .setDate(model.teeOffAtIso8601)
                                                .setTags(model.amenities)
                                                .setCourseSummary(model.specialRate)
                                                .setCourse(provider)
                                                .build();
                                      }
                                    });
                          }
                        })
                        .toList()
                        .map(new Func1<List<TeeTimeFilter>, ReservationResult2>() {
                          @Override
                          public ReservationResult2 call(List<TeeTimeFilter> teeTimes) {
                            // toList emits once, after every lookup has completed, so each
                            // response yields exactly one result. An empty teeTimes list still
                            // gives a successful result with no rows.
                            return ReservationResult2.builder()
                                    .setOffers(teeTimes)
                                    .setDetails(TeeTime.fromResponse(response.course))
                                    .setSuccess(true)
                                    .build();
                          }
                        });
              }
            })
            .onErrorReturn(new Func1<Throwable, ReservationResult2>() {
              @Override
              public ReservationResult2 call(Throwable error) {
                // The cause is logged here because the presenter receives only the converted
                // result and never sees the original exception.
                ErrorLogger.log(logger, "teeTimesAtCourse", error);

                ReservationResult2.ReservationResultBuilder result = ReservationResult2.builder()
                        .setSuccess(false);
                if (error instanceof RetrofitError) {
                  switch (((RetrofitError) error).getKind()) {
                    case NETWORK:
                      result.setErrorType(ApiErrorType.NO_CONNECTION);
                      break;
                    case HTTP:
                      // This is the same mapping as in BookingRepositoryImpl. For example, an HTTP
                      // 404 gives DATA_INPUT, code 404 and the server's message.
                      // TeeTimesPresenterImpl passes only the type on to the view.
                      result.setErrorType(ApiErrorType.DATA_INPUT)
                              .setErrorCode(((RetrofitError) error).getResponse().getStatus())
                              .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) error));
                      break;
                    case CONVERSION:
                      result.setErrorType(ApiErrorType.DATA_INPUT);
                      break;
                    case UNEXPECTED:
                      result.setErrorType(ApiErrorType.UNKNOWN);
                      break;
                  }
                } else {
                  // Any other error becomes UNKNOWN. This covers one raised by a provider lookup,
                  // by the row building, or by TeeTime.fromResponse.
                  result.setErrorType(ApiErrorType.UNKNOWN);
                }
                return result.build();
              }
            });
  }
}
