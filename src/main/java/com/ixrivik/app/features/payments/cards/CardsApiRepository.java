/*
 * Wraps the remote card service calls in RxJava observables for the cards screen. Each call is
 * subscribed on the IO scheduler, and a successful response is mapped into a result object marked
 * successful. Any throwable is logged and turned into an unsuccessful result that carries an
 * ApiErrorType, so subscribers get failures as ordinary items rather than as errors. fetchCards
 * copies each CreditCardModel into a CreditCard. deleteCard and setPrimaryCard ignore the response
 * body and report success only. All three error handlers use the same mapping from Retrofit error
 * kinds to error types.
 */
package com.ixrivik.app.features.payments.cards;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.rates.CreditCardModel;
import com.ixrivik.app.data.api.responses.CreditCardsResponse;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CancelReservationResult;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.DeleteAccountResult;
import com.ixrivik.app.data.model.ReservationsResult;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CardsApiRepository implements CardsContract.CardsRepository {
    /**
     * Source of the observables for the list, delete and mark-default requests; every method here
     * chains onto one of its calls.
     */
    private final CardsService cardsService;
    /**
     * Package-private and read by the anonymous error handlers, which pass it to ErrorLogger along
     * with a tag naming the failed call.
     */
    final Logger logger;

    public CardsApiRepository(CardsService cardsService, Logger logger) {
        this.cardsService = cardsService;
        this.logger = logger;
    }

    @Override
    public Observable<ReservationsResult> fetchCards() {
        // The request and the mapping below run on an IO thread; callers must use observeOn to get
        // results back on their own thread.
        return cardsService.getCreditCards()
                .subscribeOn(Schedulers.io())
                .map(new Func1<CreditCardsResponse, ReservationsResult>() {
                    @Override
                    public ReservationsResult call(final CreditCardsResponse response) {
                        // The list is sized to the number of models, and an empty response gives a
                        // successful result with an empty list. A null creditCards list throws
                        // inside map; onErrorResumeNext below catches that, and since it is not a
                        // RetrofitError it becomes UNKNOWN.
                        List<CreditCard> cards = new ArrayList<>(response.creditCards.size());
                        for (int i = 0; i < response.creditCards.size(); i++) {
                            CreditCardModel cardModel = response.creditCards.get(i);

                            // Copies the API model field by field into the domain card, keeping
                            // response order, so index i in the response stays index i in the
                            // list.
                            CreditCard card = CreditCard.builder()
                                    .setId(cardModel.id)
                                    .setLastFour(cardModel.lastFour)
                                    .setAddress1(cardModel.address1)
                                    .setAddress2(cardModel.address2)
                                    .setCity(cardModel.city)
                                    .setState(cardModel.state)
                                    .setZip(cardModel.zip)
                                    .setCountry(cardModel.country)
                                    .setMonth(cardModel.month)
                                    .setYear(cardModel.year)
                                    .setCardType(cardModel.cardType)
                                    .setFullName(cardModel.fullName)
                                    .setDefault(cardModel.isDefault)
                                    .setFriendlyType(cardModel.friendlyType)
                                    .build();
                            cards.add(card);
                        }
                        // The cards travel in the result's reservations slot; the presenter reads
                        // them back with getReservations.
                        return ReservationsResult.builder()
                                .setSuccess(true)
                                .setReservations(cards)
                                .build();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ReservationsResult>>() {
                    @Override
                    public Observable<ReservationsResult> call(Throwable throwable) {
                        // Logged under the tag "getCreditCards" before the error is reduced to a
                        // result, so the original stack trace is kept in the log.
                        ErrorLogger.log(logger, "getCreditCards", throwable);

                        // Failures are turned into an unsuccessful result carrying the error type
                        ReservationsResult.Builder builder = ReservationsResult.builder()
                                .setSuccess(false);

                        // Anything that is not a RetrofitError, including exceptions thrown by the
                        // map step above, falls to the else branch and is reported as UNKNOWN.
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    // NETWORK means no HTTP response arrived, so the UI can show a
                                    // connectivity state instead of a data error.
                                    builder.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;
                                case CONVERSION:
                                    builder.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;
                                // Only HTTP failures carry the status code and the server's parsed
                                // message; for example, a 400 reply yields DATA_INPUT with code
                                // 400 and the message read from the body.
                                case HTTP:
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
                        // Emits the single failed result and then completes, so the subscriber
                        // sees onNext followed by onCompleted and never onError.
                        return Observable.just(builder.build());
                    }
                });
    }

    @Override
    public Observable<CancelReservationResult> deleteCard(final long id) {
        // The ErrorResponse body is not inspected, so any emitted item counts as a successful
        // delete.
        return cardsService.deleteCreditCard(id)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ErrorResponse, CancelReservationResult>() {
                    @Override
                    public CancelReservationResult call(ErrorResponse response) {
                        return CancelReservationResult.builder()
                                .setSuccess(true)
                                .build();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CancelReservationResult>>() {
                    @Override
                    public Observable<? extends CancelReservationResult> call(Throwable throwable) {
                        // Same logging and error-kind mapping as fetchCards, under the tag
                        // "deleteCard".
                        ErrorLogger.log(logger, "deleteCard", throwable);

                        CancelReservationResult.Builder builder = CancelReservationResult.builder()
                                .setSuccess(false);
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    builder.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;
                                case CONVERSION:
                                    builder.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;
                                case HTTP:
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
                        return Observable.just(builder.build());
                    }
                });
    }

    @Override
    public Observable<DeleteAccountResult> setPrimaryCard(final long id) {
        // As with deleteCard, any emitted response counts as success; the outcome is reported in a
        // DeleteAccountResult.
        return cardsService.markCreditCardAsDefault(id)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ErrorResponse, DeleteAccountResult>() {
                    @Override
                    public DeleteAccountResult call(ErrorResponse response) {
                        return DeleteAccountResult.builder()
                                .setSuccess(true)
                                .build();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends DeleteAccountResult>>() {
                    @Override
                    public Observable<? extends DeleteAccountResult> call(Throwable throwable) {
                        // The log tag is "makeCardPrimary", not the method name, which matches the
                        // tag the presenter uses for this action.
                        ErrorLogger.log(logger, "makeCardPrimary", throwable);

                        DeleteAccountResult.Builder builder = DeleteAccountResult.builder()
                                .setSuccess(false);
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case NETWORK:
                                    builder.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;
                                case CONVERSION:
                                    builder.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;
                                case HTTP:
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
                        return Observable.just(builder.build());
                    }
                });
    }
}
