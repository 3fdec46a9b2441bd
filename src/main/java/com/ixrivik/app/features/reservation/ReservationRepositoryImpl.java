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

/**
 * Builds a CourseBookingResult from the prepare-reservation response plus course details looked up
 * by the offer's provider code, and picks a single card from the account's card list.
 */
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
    public h.b_2<CourseBookingResult> validateTeeTime(long courseId, int qty, final String offerId) {
        return reservationService.prepareReservation(courseId, qty, offerId)
            .b(h.g.a_2.c())
            .c(new h.c.e_2<PrepareTeeTimeResponse, h.b_2<CourseBookingResult>>() {
                @Override
                public h.b_2<CourseBookingResult> a(final PrepareTeeTimeResponse response) {
                    // Course details are looked up by the same offer's provider code, so the
                    // CourseInfo and the course in one result always belong together.
                    return dataStore.getCourseDetails(response.offer.providerCode)
                            .d(new h.c.e_2<CourseDetails, CourseBookingResult>() {
                                @Override
                                public CourseBookingResult a(CourseDetails detailsModel) {
                                    // Every money field goes through toDetails, so each one must
                                    // be present in the offer.
                                    OfferModel offer = response.offer;
                                    return CourseBookingResult.builder()
                                        .setCourseInfo(CourseInfo.builder()
                                            .setToken(offer.token)
                                            .setCourseId(offer.courseId)
                                            .setQty(offer.qty)
                                            .setProviderCode(offer.providerCode)
                                            .setAmenities(offer.amenities)
                                            .setNotes(offer.notes)
                                            .setTermsAndConditions(offer.termsAndConditions)
                                            .setPromoCode(offer.promoCode)
                                            .setTeeOffAt(offer.teeOffAt)

                                            .setRate(toDetails(offer.rate))
                                            .setGreensFees(toDetails(offer.greensFees))
                                            .setProviderFees(toDetails(offer.providerFees))
                                            .setSgFees(toDetails(offer.sgFees))
                                            .setDiscount(toDetails(offer.discount))
                                            .setDueAtCourse(toDetails(offer.dueAtCourse))
                                            .setDueOnline(toDetails(offer.dueOnline))
                                            .setTotalDue(toDetails(offer.totalDue))
                                            .build()
                                        )
                                        .setCourse(detailsModel)
                                        .setSuccess(true)
                                        .build();
                                }
                            });
                }
            })
            .e(new h.c.e_2<Throwable, h.b_2<? extends CourseBookingResult>>() {
                @Override
                public h.b_2<? extends CourseBookingResult> a(Throwable throwable) {
                    ErrorLogger.log(logger, "validateTeeTime", throwable);
                    // Success is set to false first so that every branch, including the
                    // non-Retrofit one, yields a failed result.
                    CourseBookingResult.Builder errorBuilder = CourseBookingResult.builder().setSuccess(false);
                    // Only RetrofitError has a kind; any other throwable, such as one from the
                    // mapping above, becomes UNKNOWN.
                    if (throwable instanceof RetrofitError) {
                        switch (((RetrofitError) throwable).getKind()) {
                            case NETWORK:// Possibly a client problem.
                                errorBuilder.setErrorType(ApiErrorType.NO_CONNECTION);
                                break;
                            case HTTP:// An error response from the server.
                                // Only HTTP errors carry a response, so the status code and server
                                // message are read here alone. Other kinds leave errorCode unset,
                                // and the presenter shows that as 0.
                                errorBuilder.setErrorType(ApiErrorType.DATA_INPUT)
                                    .setErrorCode(((RetrofitError) throwable).getResponse().getStatus())
                                    .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));
                                break;
                            // This is grouped with HTTP as DATA_INPUT but has no status code or
                            // message to report.
                            case CONVERSION:  // A problem when serializing/deserializing.
                                errorBuilder.setErrorType(ApiErrorType.DATA_INPUT);
                                break;
                            case UNEXPECTED:// An internal error in Retrofit.
                                errorBuilder.setErrorType(ApiErrorType.UNKNOWN);
                                break;
                        }
                    } else  {
                        errorBuilder.setErrorType(ApiErrorType.UNKNOWN);
                    }

                    return h.b_2.b(errorBuilder.build());
                }

            });
    }

    /**
     * moneyModel must not be null; a null one throws NullPointerException here.
     */
    Price toDetails(final MoneyModel moneyModel) {
        return Price.builder().setAmount(moneyModel.amount).setCurrency(moneyModel.currency).build();
    }

    @Override
    public h.b_2<CreditCard> getCreditCards() {
        // Yields a CreditCard, or null when the account has no cards.
        return cardsService.getCreditCards()
                .b(h.g.a_2.c())
                .d(new h.c.e_2<CreditCardsResponse, CreditCardModel>() {
                    @Override
                    public CreditCardModel a(CreditCardsResponse creditCardsResponse) {
                        // Prefer the default card, otherwise fall back to the first one
                        for (int i = 0; i < creditCardsResponse.creditCards.size(); i += 1) {
                            // The first card flagged as default wins, even if several are flagged.
                            if (creditCardsResponse.creditCards.get(i).isDefault) return creditCardsResponse.creditCards.get(i);
                        }
                        // An empty list gives null, which the next mapping passes on unchanged.
                        return !creditCardsResponse.creditCards.isEmpty() ? creditCardsResponse.creditCards.get(0) : null;
                    }
                })
                .d(new h.c.e_2<CreditCardModel, CreditCard>() {
                    @Override
                    public CreditCard a(CreditCardModel defaultCreditCard) {
                        // A null card maps to null rather than to an empty CreditCard.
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
