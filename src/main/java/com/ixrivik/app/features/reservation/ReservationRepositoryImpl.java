/*
 * Fetches tee-time validation and credit card data from the remote services and converts the
 * responses into app models. validateTeeTime prepares the reservation on the IO scheduler, looks
 * up the course details for the offer's provider code, and merges both into a CourseBookingResult.
 * Any failure on that path becomes an unsuccessful result instead of an error. getCreditCards
 * picks one card from the response and maps it, emitting null when the account has none, and
 * leaves its errors to the subscriber.
 */
package com.ixrivik.app.features.reservation;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.CreditCardsResponse;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.PrepareTeeTimeResponse;
import com.ixrivik.app.data.api.rates.CreditCardModel;
import com.ixrivik.app.data.api.rates.MoneyModel;
import com.ixrivik.app.data.api.rates.OfferModel;
import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.api.services.TeeTimesReservationService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CourseBookingResult;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.CourseInfo;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.Price;
import com.ixrivik.app.data.providers.ProvidersRepository;
import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ReservationRepositoryImpl implements ReservationContract.ReservationRepository {

    final Logger logger;
    final TeeTimesReservationService reservationService;
    private final CardsService cardsService;
    final ProvidersRepository dataStore;

    ReservationRepositoryImpl(TeeTimesReservationService reservationService,
                              CardsService cardsService,
                              ProvidersRepository dataStore,
                              Logger logger) {
        this.reservationService = reservationService;
        this.cardsService = cardsService;
        this.dataStore = dataStore;
        this.logger = logger;
    }

    @Override
    public Observable<CourseBookingResult> validateTeeTime(long courseId, int qty, final String offerId) {
        // Subscribing on Schedulers.io() keeps the service call off the caller's thread; the
        // presenter moves results back with observeOn.
        return reservationService.prepareReservation(courseId, qty, offerId)
            .subscribeOn(Schedulers.io())
            .flatMap(new Func1<PrepareTeeTimeResponse, Observable<CourseBookingResult>>() {
                @Override
                public Observable<CourseBookingResult> call(final PrepareTeeTimeResponse response) {
                    // The provider code from the offer selects the CourseDetails, which are
                    // attached unchanged as the result's course.
                    return dataStore.getProvider(response.offer.providerCode)
                            .map(new Func1<CourseDetails, CourseBookingResult>() {
                                @Override
                                public CourseBookingResult call(CourseDetails detailsModel) {
                                    OfferModel offer = response.offer;
                                    // Offer fields are copied one to one into the CourseInfo
                                    // setters as mapped here. Each money field goes through
                                    // toDetails, so a null MoneyModel throws and ends up in
                                    // onErrorResumeNext as UNKNOWN.
                                    return CourseBookingResult.builder()
                                        .setCourseInfo(CourseInfo.builder()
                                            .setName(offer.token)
                                            .setId(offer.courseId)
                                            .setNumHoles(offer.qty)
                                            .setCourseType(offer.providerCode)
                                            .setAmenities(offer.amenities)
                                            .setPhone(offer.notes)
                                            .setWebsite(offer.termsAndConditions)
                                            .setEmail(offer.promoCode)
                                            .setTimezone(offer.teeOffAt)

                                            .setWeekdayRate(toDetails(offer.rate))
                                            .setWeekendRate(toDetails(offer.greensFees))
                                            .setTwilightRate(toDetails(offer.providerFees))
                                            .setCartFee(toDetails(offer.sgFees))
                                            .setTwilightCartFee(toDetails(offer.discount))
                                            .setCaddyFee(toDetails(offer.dueAtCourse))
                                            .setMembershipFee(toDetails(offer.dueOnline))
                                            .setMemberRate(toDetails(offer.totalDue))
                                            .build()
                                        )
                                        .setCourse(detailsModel)
                                        .setSuccess(true)
                                        .build();
                                }
                            });
                }
            })
            .onErrorResumeNext(new Func1<Throwable, Observable<? extends CourseBookingResult>>() {
                @Override
                public Observable<? extends CourseBookingResult> call(Throwable throwable) {
                    ErrorLogger.log(logger, "validateTeeTime", throwable);
                    CourseBookingResult.Builder errorBuilder = CourseBookingResult.builder().setSuccess(false);
                    // Retrofit errors are classified by kind; any other throwable, such as a
                    // NullPointerException from mapping, is UNKNOWN.
                    if (throwable instanceof RetrofitError) {
                        switch (((RetrofitError) throwable).getKind()) {
                            case NETWORK:// Possibly a client problem.
                                errorBuilder.setErrorType(ApiErrorType.NO_CONNECTION);
                                break;
                            case HTTP:// An error response from the server.
                                // Only HTTP errors carry a code and message. For a 404 response,
                                // the result holds DATA_INPUT, code 404 and the text extracted by
                                // ErrorResponse.
                                errorBuilder.setErrorType(ApiErrorType.DATA_INPUT)
                                    .setErrorCode(((RetrofitError) throwable).getResponse().getStatus())
                                    .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));
                                break;
                            case CONVERSION:  // A problem when serializing/deserializing.
                                // Conversion failures reuse DATA_INPUT but carry no code, which
                                // the presenter turns into 0.
                                errorBuilder.setErrorType(ApiErrorType.DATA_INPUT);
                                break;
                            case UNEXPECTED:// An internal error in Retrofit.
                                errorBuilder.setErrorType(ApiErrorType.UNKNOWN);
                                break;
                        }
                    } else  {
                        errorBuilder.setErrorType(ApiErrorType.UNKNOWN);
                    }

                    return Observable.just(errorBuilder.build());
                }

            });
    }

    /**
     * Copies amount and currency into a new Price.
     */
    Price toDetails(final MoneyModel moneyModel) {
        return Price.builder().setAmount(moneyModel.amount).setCurrency(moneyModel.currency).build();
    }

    @Override
    public Observable<CreditCard> getCreditCards() {
        // Runs the cards request on Schedulers.io(). Unlike validateTeeTime there is no error
        // recovery, so request or mapping failures reach the subscriber's onError.
        return cardsService.getCreditCards()
                .subscribeOn(Schedulers.io())
                .map(new Func1<CreditCardsResponse, CreditCardModel>() {
                    @Override
                    public CreditCardModel call(CreditCardsResponse creditCardsResponse) {
                        // Prefer the default card, otherwise fall back to the first one
                        for (int i = 0; i < creditCardsResponse.creditCards.size(); i += 1) {
                            if (creditCardsResponse.creditCards.get(i).isDefault) return creditCardsResponse.creditCards.get(i);
                        }
                        // With no default, the first card is used and an empty list yields null.
                        // For example, cards [A, B] without flags give A, and [] gives null.
                        return !creditCardsResponse.creditCards.isEmpty() ? creditCardsResponse.creditCards.get(0) : null;
                    }
                })
                .map(new Func1<CreditCardModel, CreditCard>() {
                    @Override
                    public CreditCard call(CreditCardModel defaultCreditCard) {
                        // A null from the previous step passes through as a null CreditCard, which
                        // RxJava 1 emits as a normal item.
                        if (defaultCreditCard == null) return null;
                        return CreditCard.builder()
                                .setId(defaultCreditCard.id)
                                .setLastFour(defaultCreditCard.lastFour)
                                .setAddress1(defaultCreditCard.address1)
                                .setAddress2(defaultCreditCard.address2)
                                .setCity(defaultCreditCard.city)
                                .setState(defaultCreditCard.state)
                                .setZip(defaultCreditCard.zip)
                                .setCountry(defaultCreditCard.country)
                                .setMonth(defaultCreditCard.month)
                                .setYear(defaultCreditCard.year)
                                .setCardType(defaultCreditCard.cardType)
                                .setFullName(defaultCreditCard.fullName)
                                .setDefault(defaultCreditCard.isDefault)
                                .setFriendlyType(defaultCreditCard.friendlyType)
                                .build();
                    }
                });
    }
}
