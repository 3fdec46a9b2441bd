/*
 * Declares the contract between the add-card screen and its presenter, plus the card-creation call
 * a presenter can use. The view exposes one text-change stream per validated field and receives
 * results through setAddButtonEnabled, showError and onCardSaved. The presenter is attached to a
 * view and receives the full card and address in addCard.
 */
package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.ReservationDetailsResult;

import rx.Observable;

public interface AddCardContract {

    /**
     * createCard takes the same parameters in the same order as AddCardPresenter.addCard and
     * returns a stream of ReservationDetailsResult.
     */
    interface CardCreator {
         Observable<ReservationDetailsResult> createCard(String holderName,
                                                                      String cc,
                                                                      String verificationCode,
                                                                      int expirationMonth,
                                                                      int expirationYear,
                                                                      String address,
                                                                      String secondAddress,
                                                                      String city,
                                                                      String state,
                                                                      String zip,
                                                                      String country,
                                                                      boolean saveToProfile);
        }
    /**
     * Through Callbacks.Callback the presenter is bound to an AddCardView: AddCardActivity calls
     * attachView on it in onCreate and detachView in onDestroy. addCard receives a one-based
     * expirationMonth from the activity and the country code from the picker.
     */
    interface AddCardPresenter extends Callbacks.Callback<AddCardContract.AddCardView> {
         void addCard(String holderName,
                                                                      String cc,
                                                                      String verificationCode,
                                                                      int expirationMonth,
                                                                      int expirationYear,
                                                                      String address,
                                                                      String secondAddress,
                                                                      String city,
                                                                      String state,
                                                                      String zip,
                                                                      String country,
                                                                      boolean saveToProfile);
         }
    interface AddCardView {
         /**
          * statusCode and error carry the server's response details; the activity uses a 404 and
          * the error text to choose its message.
          */
         void showError(final ApiErrorType apiErrorType, final int statusCode, final String error);
         void onCardSaved(final String cardName, final String cardNumber, final CreditCard creditCard);
         /**
          * Each stream emits the field's text as it changes. The activity creates them once with
          * RxTextView, and there is none for the second address line.
          */
         Observable<CharSequence> getNameInput();
         Observable<CharSequence> getNumberInput();
         Observable<CharSequence> getExpirationInput();
         Observable<CharSequence> getVerificationInput();
         Observable<CharSequence> getAddressInput();
         Observable<CharSequence> getCityInput();
         Observable<CharSequence> getStateInput();
         Observable<CharSequence> getZipInput();
         Observable<CharSequence> getCountryInput();
         /**
          * Lets the presenter control the submit button; the activity also mirrors this state into
          * the check item of its menu.
          */
         void setAddButtonEnabled(boolean isEnabled);
         }
}
