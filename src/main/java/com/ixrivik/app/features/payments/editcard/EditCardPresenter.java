/*
 * Drives the edit-card screen. Once a view is attached, it watches the six form fields and turns
 * the save button on or off. It forwards save and delete requests to the CardRepository and
 * delivers results on the scheduler passed to the base class. Every subscription goes through
 * addSubscription and every view call through getValue(), so field watching, save and delete all
 * expect an attached view. Because the repository turns request failures into result items, onNext
 * carries both outcomes, and onError covers only errors the repository does not map.
 */
package com.ixrivik.app.features.payments.editcard;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CancelReservationResult;
import com.ixrivik.app.data.model.UpdateProfileResult;
import com.ixrivik.app.util.TextChecks;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Func6;

class EditCardPresenter extends ViewPresenter<EditCardContract.View> implements EditCardContract.Presenter {

  /**
   * Performs the requests; each result either reports success or carries the error details shown
   * to the user.
   */
  private final EditCardContract.CardRepository repository;

  final Logger reporter;

  EditCardPresenter(Scheduler scheduler, EditCardContract.CardRepository repository, Logger reporter) {
    super(scheduler);
    this.repository = repository;
    this.reporter = reporter;
  }

  @Override
  public void attachView(final EditCardContract.View view) {
    // The base attach runs before observeFormValidity, which reads the field streams through
    // getValue().
    super.attachView(view);
    observeFormValidity();
  }

  // Enables saving only while every form field is non-empty.
  private void observeFormValidity() {
    // combineLatest emits nothing until each of the six streams has emitted once, then recomputes
    // on every change. For example, typing a card number while the security code is still empty
    // yields false.
    addSubscription(Observable.combineLatest(
        getValue().cardNumberText(),
        getValue().cardholderNameText(),
        getValue().expirationMonthText(),
        getValue().expirationYearText(),
        getValue().postalCodeText(),
        getValue().securityCodeText(),
        new Func6<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
          @Override
          public Boolean call(CharSequence cardNumber, CharSequence cardholderName, CharSequence expMonth, CharSequence expYear, CharSequence postalCode, CharSequence securityCode) {
            // Only emptiness is checked; the digit count, the month range and similar content
            // rules are not tested here.
            boolean isCardNumberValid = !TextChecks.isNullOrEmpty(cardNumber);
            boolean isCardholderNameValid = !TextChecks.isNullOrEmpty(cardholderName);
            boolean isExpirationMonthValid = !TextChecks.isNullOrEmpty(expMonth);
            boolean isExpirationYearValid = !TextChecks.isNullOrEmpty(expYear);
            boolean isPostalCodeValid = !TextChecks.isNullOrEmpty(postalCode);
            boolean isSecurityCodeValid = !TextChecks.isNullOrEmpty(securityCode);
            return isCardNumberValid && isCardholderNameValid && isExpirationMonthValid &&
                isExpirationYearValid && isPostalCodeValid && isSecurityCodeValid;
          }
        })
        .subscribe(new Observer<Boolean>() {

          @Override
          public void onCompleted() {
            reporter.info("--------- onComplete");
          }

          @Override
          public void onError(Throwable e) {
            reporter.error(e, "--------- Whoops on error!");
          }

          @Override
          public void onNext(Boolean aBoolean) {
            if (aBoolean != null) {
              getValue().setSaveButtonEnabled(aBoolean);
            }
          }
        })
    );
  }

  @Override
  public void saveCard(long creditCardId, String lastFour, String cardholderName, String address, String city, String stateProvince, String postal, int expirationMonth, int expirationYear, String cardType, boolean isDefaultPayment) {
    addSubscription(
        repository.saveCard(creditCardId, lastFour, cardholderName, address, city, stateProvince, postal, expirationMonth, expirationYear, cardType, isDefaultPayment)
            .observeOn(getScheduler())
            .subscribe(new Observer<UpdateProfileResult>() {
                         @Override
                         public void onCompleted() {
                           reporter.info("--------- onComplete");
                         }

                         @Override
                         public void onError(Throwable e) {
                           // Reached only for errors the repository does not turn into results;
                           // the view gets a generic UNKNOWN error with code 0 and no message.
                           getValue().hideProgress();
                           ErrorLogger.log(reporter, "editCard", e);
                           getValue().showSaveError(ApiErrorType.UNKNOWN, 0, null);
                         }

                         @Override
                         public void onNext(UpdateProfileResult result) {
                           getValue().hideProgress();
                           if (result.isSuccess()) {
                             getValue().onSaveSuccess();
                           } else {
                             // The code is null for non-HTTP failures and becomes 0 before
                             // reaching the view. A NO_CONNECTION result shows with code 0, and an
                             // HTTP 404 with 404.
                             Integer errorCode = result.getErrorCode();
                             getValue().showSaveError(result.getErrorType(), errorCode != null ? errorCode : 0, result.getErrorMessage());
                           }
                         }
                       }
            ));
  }

  @Override
  public void deleteCard(long ccid) {
    // Progress is shown before subscribing, and both onNext and onError hide it again.
    getValue().showProgress();
    addSubscription(
        repository.deleteCard(ccid)
            .observeOn(getScheduler())
            .subscribe(new Observer<CancelReservationResult>() {
              @Override
              public void onCompleted() {
                reporter.info("--------- onComplete");
              }

              @Override
              public void onError(Throwable e) {
                // Logged first, then shown as a generic UNKNOWN error, because this path only sees
                // errors that escaped the repository's mapping.
                ErrorLogger.log(reporter, "deleteCard", e);
                getValue().hideProgress();
                getValue().showDeleteError(ApiErrorType.UNKNOWN, 0, null);
              }

              @Override
              public void onNext(CancelReservationResult result) {
                getValue().hideProgress();
                if (result.isSuccess()) {
                  getValue().onDeleteSuccess();
                } else {
                  // Same null-to-0 code handling as in saveCard, so non-HTTP failures show code 0.
                  Integer errorCode = result.getErrorCode();
                  getValue().showDeleteError(result.getErrorType(), errorCode != null ? errorCode : 0, result.getErrorMessage());
                }
              }
            }));
  }
}
