/*
 * Interactor that calls ReservationsService.completeReservation and turns its outcome into a
 * stream of ReservationResult. The request is subscribed on the io scheduler. A ReceiptResponse is
 * mapped into a successful result that carries the reservation id and a CourseInfo built from the
 * receipt's offer. Any error, from the call or from the mapping, is logged and replaced by a
 * failed result, so subscribers see failure as an onNext value rather than onError.
 */
package com.ixrivik.app.features.reservation.complete;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.rates.MoneyModel;
import com.ixrivik.app.data.api.rates.OfferModel;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.ReceiptResponse;
import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.model.CourseInfo;
import com.ixrivik.app.data.model.Price;
import com.ixrivik.app.data.model.ReservationResult;
import com.ixrivik.app.data.logging.Logger;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ReservationCompleter implements CompleteReservationContract.ReservationInteractor {

  private final ReservationsService service;

  final Logger logger;

  ReservationCompleter(ReservationsService service, Logger logger) {
    this.service = service;
    this.logger = logger;
  }

  @Override
  public Observable<ReservationResult> completeReservation(String courseId, String teeSheetId, String token) {
    // subscribeOn chooses only where the service call starts; callers pick their own delivery
    // thread, as the presenter does with observeOn.
    return service.completeReservation(courseId, teeSheetId, token)
        .subscribeOn(Schedulers.io())
        .map(new Func1<ReceiptResponse, ReservationResult>() {
          @Override
          public ReservationResult call(ReceiptResponse receiptResponse) {
            // receipt and offer are dereferenced without checks; a null throws inside map, and
            // onErrorResumeNext below turns it into a failed UNKNOWN result.
            OfferModel offerModel = receiptResponse.receipt.offer;
            return ReservationResult
                .builder()
                .setSuccess(true)
                .setReservationUrl(receiptResponse.receipt.reservationId)
                .setCourseInfo(
                    CourseInfo.builder()
                        .setName(offerModel.token)
                        .setId(offerModel.courseId)
                        .setNumHoles(offerModel.qty)
                        .setCourseType(offerModel.providerCode)
                        .setAmenities(offerModel.amenities)
                        .setPhone(offerModel.notes)
                        .setWebsite(offerModel.termsAndConditions)
                        .setEmail(offerModel.promoCode)
                        .setTimezone(offerModel.teeOffAt)
                        .setWeekdayRate(toSlot(offerModel.rate))
                        .setWeekendRate(toSlot(offerModel.greensFees))
                        .setTwilightRate(toSlot(offerModel.providerFees))
                        .setCartFee(toSlot(offerModel.sgFees))
                        .setTwilightCartFee(toSlot(offerModel.discount))
                        .setCaddyFee(toSlot(offerModel.dueAtCourse))
                        .setMembershipFee(toSlot(offerModel.dueOnline))
                        .setMemberRate(toSlot(offerModel.totalDue))
                        .build()
                )
                .build();
          }
        })
        .onErrorResumeNext(new Func1<Throwable, Observable<ReservationResult>>() {
          @Override
          public Observable<ReservationResult> call(Throwable throwable) {
            // The error is logged before it is classified, so the log keeps the original throwable
            // that the result loses.
            ErrorLogger.log(logger, "completeReservation", throwable);
            final ReservationResult.Builder builder = ReservationResult.builder()
                .setSuccess(false);

            // Only RetrofitError carries a kind; any other throwable, such as an exception from
            // the mapping, becomes UNKNOWN with no code or message.
            if (throwable instanceof RetrofitError) {
              switch (((RetrofitError) throwable).getKind()) {
                case NETWORK:
                  builder.setErrorType(ApiErrorType.NO_CONNECTION);
                  break;
                case CONVERSION:
                  builder.setErrorType(ApiErrorType.DATA_INPUT);
                  break;
                case HTTP:
                  // Only this branch reads the response status and error body: a 404 reply, for
                  // example, yields DATA_INPUT, code 404 and the message ErrorResponse extracts.
                  builder.setErrorType(ApiErrorType.DATA_INPUT)
                      .setErrorCode(((RetrofitError) throwable).getResponse().getStatus())
                      .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));
                  break;
                case UNEXPECTED:
                  builder.setErrorType(ApiErrorType.UNKNOWN);
                  break;
              }
            } else {
              builder.setErrorType(ApiErrorType.UNKNOWN);
            }
            // Emitting a single value lets the stream complete normally after the failed result.
            return Observable.just(builder.build());
          }
        });
  }

  /**
   * money must be non-null; because toSlot runs inside map, a null throws there and ends in the
   * UNKNOWN failure path.
   */
  Price toSlot(MoneyModel money) {
    return Price.builder().setAmount(money.amount).setCurrency(money.currency).build();
  }
}
