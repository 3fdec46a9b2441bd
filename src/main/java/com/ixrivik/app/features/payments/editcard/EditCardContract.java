/*
 * Groups the three roles of the edit-card screen. The View supplies form text streams and shows
 * progress, errors and outcomes. The Presenter takes save and delete requests, and the
 * CardRepository performs them and reports each outcome as a result item.
 */
package com.ixrivik.app.features.payments.editcard;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.CancelReservationResult;
import com.ixrivik.app.data.model.UpdateProfileResult;

import rx.Observable;

public interface EditCardContract {

  /**
   * Each text stream feeds the presenter's emptiness check, which turns the save button on or off.
   */
  interface View {

    Observable<CharSequence> cardNumberText();

    Observable<CharSequence> cardholderNameText();

    Observable<CharSequence> expirationMonthText();

    Observable<CharSequence> expirationYearText();

    Observable<CharSequence> postalCodeText();

    Observable<CharSequence> securityCodeText();

    void showProgress();

    void hideProgress();

    void setSaveButtonEnabled(boolean enabled);

    /**
     * errorCode is 0 when the failure carried no HTTP status, and errorMessage may be null.
     */
    void showSaveError(ApiErrorType errorType, int errorCode, String errorMessage);

    void showDeleteError(ApiErrorType errorType, int errorCode, String errorMessage);

    void onSaveSuccess();

    void onDeleteSuccess();
  }

  interface Presenter extends Callbacks.Callback<View> {

    void saveCard(long creditCardId, String lastFour, String cardholderName, String address,
        String city, String stateProvince, String postal, int expirationMonth, int expirationYear,
        String cardType, boolean isDefaultPayment);

    void deleteCard(long ccid);
  }

  /**
   * Both methods report request failures as result items with success false rather than as stream
   * errors, as CardRepositoryImpl does.
   */
  interface CardRepository {

    Observable<CancelReservationResult> deleteCard(long ccid);

    Observable<UpdateProfileResult> saveCard(long ccid, String cardNumber, String cardholderName,
        String address, String zip, String state, String city, int month, int year,
        String cardType, boolean isDefaultPayment);
  }

}
