/*
 * Drives the add-card form. Once a view is attached, it watches the nine form inputs and enables
 * the add button only while every field holds text. addCard hands the entered details to the
 * CardCreator and reports the outcome back to the view returned by getValue(). Both streams are
 * registered through addSubscription from the ViewPresenter base. CardCreator results are observed
 * on getScheduler() before any view method runs.
 */
package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.util.TextChecks;
import com.ixrivik.app.data.model.ReservationDetailsResult;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.features.payments.addcard.AddCardContract.AddCardPresenter;
import com.ixrivik.app.features.payments.addcard.AddCardContract.AddCardView;
import com.ixrivik.app.features.payments.addcard.AddCardContract.CardCreator;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Func9;

class AddCardPresenterImpl extends ViewPresenter<AddCardView> implements AddCardPresenter {

    /**
     * Source of the card-creation stream that addCard subscribes to.
     */
    private final CardCreator cardCreator;
    final Logger logger;

    AddCardPresenterImpl(Scheduler scheduler, CardCreator cardCreator, Logger logger) {
        super(scheduler);
        this.cardCreator = cardCreator;
        this.logger = logger;
    }

    /**
     * super.attachView must run first, because validateForm reads the input streams from
     * getValue(). Attaching a view again calls validateForm again and adds another subscription.
     */
    @Override
    public void attachView(AddCardView addCardView) {
        super.attachView(addCardView);
        validateForm();
    }

    /**
     * combineLatest emits nothing until each of the nine input observables has emitted at least
     * once, so the button is left as it is until then. After that, a change in any field
     * recomputes the result from the latest value of all nine.
     */
    private void validateForm() {
        addSubscription(
                Observable.combineLatest(getValue().getNameInput(), getValue().getNumberInput(),
                        getValue().getExpirationInput(), getValue().getVerificationInput(),
                        getValue().getAddressInput(), getValue().getCityInput(),
                        getValue().getStateInput(), getValue().getZipInput(), getValue().getCountryInput(),
                        new Func9<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence name, CharSequence number, CharSequence exp,
                                                CharSequence verif, CharSequence address, CharSequence city,
                                                CharSequence state, CharSequence zip, CharSequence country) {

                                // Only presence is checked, through TextChecks.isNullOrEmpty.
                                // Number, expiration and verification text are not checked for
                                // format here.
                                boolean validName = !TextChecks.isNullOrEmpty(name);
                                boolean validNumber = !TextChecks.isNullOrEmpty(number);
                                boolean validExp = !TextChecks.isNullOrEmpty(exp);
                                boolean validVerif = !TextChecks.isNullOrEmpty(verif);
                                boolean validAddress = !TextChecks.isNullOrEmpty(address);
                                boolean validCity = !TextChecks.isNullOrEmpty(city);
                                boolean validState = !TextChecks.isNullOrEmpty(state);
                                boolean validZip = !TextChecks.isNullOrEmpty(zip);
                                boolean validCountry = !TextChecks.isNullOrEmpty(country);
                                // Example: eight filled fields and an empty zip give false, so the
                                // button stays disabled until the zip gets text.
                                return validName && validNumber && validExp && validVerif &&
                                        validAddress && validCity && validState && validZip && validCountry;
                            }
                        }
                )
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {
                                logger.log("--------- onComplete");
                            }

                            // An error ends the combined stream, after which this subscription no
                            // longer updates the button.
                            @Override
                            public void onError(Throwable e) {
                                logger.logError(e, "--------- Whoops on error!");
                            }

                            @Override
                            public void onNext(Boolean isReadyForSubmit) {
                                if (isReadyForSubmit != null) {
                                    getValue().setAddButtonEnabled(isReadyForSubmit);
                                }
                            }
                        })
        );
    }

    /**
     * fullName and cardNumber are final because the onNext callback below passes them on to
     * onCardSaved.
     */
    @Override
    public void addCard(final String fullName, final String cardNumber,
                           String verificationValue,
                           int month, int year,
                           String address1, String address2, String city, String state, String zip, String country,
                           boolean retained) {
        // Each call subscribes to a new createCard stream, so two calls lead to two separate card
        // creations. observeOn moves the callbacks below onto the presenter's scheduler, so the
        // view methods run there and not on the thread the CardCreator emits on.
        addSubscription(
                cardCreator.createCard(fullName, cardNumber, verificationValue, month, year,
                        address1, address2, city, state, zip, country, retained)
                        .observeOn(getScheduler())
                        .subscribe(new Observer<ReservationDetailsResult>() {
                            @Override
                            public void onCompleted() {
                                logger.log("--------- onComplete");
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Any stream error is shown as UNKNOWN with code 0 and no message,
                                // whatever its cause.
                                ErrorLogger.log(logger, "saveCard", throwable);
                                getValue().showError(ApiErrorType.UNKNOWN, 0, null);
                            }

                            @Override
                            public void onNext(ReservationDetailsResult resultDetails) {
                                // A failed result carries its own error type and message, which
                                // are shown as they are.
                                if (resultDetails.isSuccess()) {
                                    getValue().onCardSaved(fullName, cardNumber, resultDetails.getReservation());
                                } else {
                                    // Example: an HTTP failure with status 422 shows code 422. A
                                    // null code becomes 0, which keeps the conditional's unboxing
                                    // from throwing.
                                    Integer errorCode = resultDetails.getErrorCode();
                                    getValue().showError(resultDetails.getErrorType(),
                                            errorCode == null ? 0 : errorCode,
                                            resultDetails.getErrorMessage());
                                }
                            }
                        })
        );
    }

}
