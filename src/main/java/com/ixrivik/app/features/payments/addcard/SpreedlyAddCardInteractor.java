/*
 * Turns raw card details into a ReservationDetailsResult through two chained requests. The first
 * runs on the io scheduler, and its payment token feeds the second. Failures anywhere in the
 * chain, including a malformed first response, are caught at the end and converted into an
 * unsuccessful result instead of an error. Callers therefore receive a result followed by
 * completion rather than onError for these failures.
 */
package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.CreditCardResponse;
import com.ixrivik.app.data.api.rates.CreditCardModel;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.ReservationDetailsResult;
import com.ixrivik.app.features.payments.addcard.api.CreateCardResponse;
import com.ixrivik.app.features.payments.addcard.api.PaymentMethodRequest;
import com.ixrivik.app.features.payments.addcard.api.PaymentToken;
import com.ixrivik.app.features.payments.addcard.api.SpreedlyService;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.common.util.ErrorLogger;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Simple interactor that does a sequence of steps to transform card data into saved card data via Spreedly and our
 * own server.
 *
 * First, this interactor sends the card holder's payment data to Spreedly.
 * This operation results in a Spreedly payment token as the response to Spreedly's endpoint.
 *
 * Then, the Spreedly token is sent to our server. This operation results in the details of the saved card.
 *
 * All result types from these calls are transformed into a simple model object that the app can use.
 */
class SpreedlyAddCardInteractor implements AddCardContract.CardCreator {

    /**
     * Client for the first request, which exchanges card details for a payment token.
     */
    private final SpreedlyService spreedlyService;
    /**
     * Client for the second request, which saves the token and returns the stored card.
     */
    final CardsService cardsService;
    /**
     * Its current value is read once per createCard call and goes into the request's email field.
     */
    private final StringPreference authProvider;
    /**
     * Receives every failure before it is converted into a result.
     */
    final Logger logger;

    SpreedlyAddCardInteractor(SpreedlyService spreedlyService, CardsService cardsService, StringPreference authProvider, Logger logger) {
        this.spreedlyService = spreedlyService;
        this.cardsService = cardsService;
        this.authProvider = authProvider;
        this.logger = logger;
    }

    @Override
    public Observable<ReservationDetailsResult> createCard(String fullName, String cardNumber, String verificationValue,
                                                               int month, int year,
                                                               String address1, String address2, String city,
                                                               String state, String zip, String country,
                                                               boolean retained) {

        // The request is built eagerly when createCard is called, not when the Observable is
        // subscribed, so the email is the value present at call time.
        PaymentMethodRequest paymentMethodRequest = new PaymentMethodRequest.PaymentMethodRequestBuilder()
                .setFullName(fullName)
                .setCardNumber(cardNumber)
                .setVerificationValue(verificationValue)
                .setMonth(month)
                .setYear(year)
                .setAddress1(address1)
                .setAddress2(address2)
                .setCity(city)
                .setState(state)
                .setZip(zip)
                .setCountry(country)
                .setRetained(retained)
                .setEmail(authProvider.get())
                .build();

        // subscribeOn moves the first request, and the work chained on its emission, onto the io
        // scheduler; the request runs only once the result is subscribed. flatMap starts the save
        // only after the first response arrives, and the save's result replaces that response in
        // the stream.
        return spreedlyService.createCreditCard(paymentMethodRequest)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<CreateCardResponse, Observable<ReservationDetailsResult>>() {
                    @Override
                    public Observable<ReservationDetailsResult> call(CreateCardResponse createCardResponse) {
                        // A response without transaction or paymentMethod throws
                        // NullPointerException here.
                        String paymentToken = createCardResponse.transaction.paymentMethod.token;

                        // Pass the payment token to get a credit card
                        PaymentToken token = new PaymentToken();
                        token.setToken(paymentToken);

                        // Errors from this save call also reach the onErrorResumeNext below,
                        // because it sits after the flatMap.
                        return cardsService.saveCreditCard(token)
                                .map(new Func1<CreditCardResponse, ReservationDetailsResult>() {
                                    @Override
                                    public ReservationDetailsResult call(CreditCardResponse creditCardResponse) {
                                        // A response without creditCard throws
                                        // NullPointerException on the first field read, which the
                                        // handler below reports as UNKNOWN.
                                        CreditCardModel creditCardModel = creditCardResponse.creditCard;
                                        // Fields are copied one to one from the server model; the
                                        // result carries only lastFour, not the full card number.
                                        return ReservationDetailsResult
                                                .builder()
                                                .setSuccess(true)
                                                .setReservation(CreditCard
                                                        .builder()
                                                        .setId(creditCardModel.id)
                                                        .setLastFour(creditCardModel.lastFour)
                                                        .setAddress1(creditCardModel.address1)
                                                        .setAddress2(creditCardModel.address2)
                                                        .setCity(creditCardModel.city)
                                                        .setState(creditCardModel.state)
                                                        .setZip(creditCardModel.zip)
                                                        .setCountry(creditCardModel.country)
                                                        .setMonth(creditCardModel.month)
                                                        .setYear(creditCardModel.year)
                                                        .setCardType(creditCardModel.cardType)
                                                        .setFullName(creditCardModel.fullName)
                                                        .setDefault(creditCardModel.isDefault)
                                                        .setFriendlyType(creditCardModel.friendlyType)
                                                        .build())
                                                .build();
                                    }
                                });
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ReservationDetailsResult>>() {
                    // Covers failures of both requests and of the mapping code, and emits one
                    // failed result instead, so subscribers see onNext then onCompleted rather
                    // than onError.
                    @Override
                    public Observable<ReservationDetailsResult> call(Throwable throwable) {
                        ErrorLogger.log(logger, "createCreditCard", throwable);
                        ReservationDetailsResult.Builder builder = ReservationDetailsResult
                                .builder()
                                .setSuccess(false);

                        // Example: a 422 from either server becomes DATA_INPUT with code 422 and
                        // the message from the error body; a dropped connection becomes
                        // NO_CONNECTION with no code set.
                        if (throwable instanceof RetrofitError) {
                            switch (((RetrofitError) throwable).getKind()) {
                                case CONVERSION:
                                    // Response body couldn't be converted to expected type
                                    builder.setErrorType(ApiErrorType.DATA_INPUT);
                                    break;
                                case NETWORK:
                                    // Generally IOProblems, such as an unexpected disconnect.
                                    builder.setErrorType(ApiErrorType.NO_CONNECTION);
                                    break;
                                case HTTP:
                                    // A non-2XX response was received from the server
                                    builder.setErrorType(ApiErrorType.DATA_INPUT);
                                    // Only the HTTP case reads a status code, since only this kind
                                    // comes with a server response.
                                    builder.setErrorCode(((RetrofitError) throwable).getResponse().getStatus());
                                    builder.setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));
                                    break;
                                case UNEXPECTED:
                                    // Unexpected runtime exception
                                    builder.setErrorType(ApiErrorType.UNKNOWN);
                            }
                        } else {
                            // Errors that are not RetrofitError, such as a NullPointerException
                            // from a missing token, are all reported as UNKNOWN.
                            builder.setErrorType(ApiErrorType.UNKNOWN);
                        }

                        // just emits the built result and completes, so the stream ends normally.
                        return Observable.just(builder.build());
                    }
                });
    }

}
