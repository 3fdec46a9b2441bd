package com.ixrivik.app.features.payments.cards;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.CancelReservationResult;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.DeleteAccountResult;
import com.ixrivik.app.data.model.ReservationsResult;

import java.util.List;

import rx.Observable;

/**
 * Pairs the cards screen's view and presenter with the repository behind them.
 */
public interface CardsContract {
  interface CardsView {
    /**
     * Shows the primary card.
     */
    void showPrimaryCard(CreditCard primaryCard);

    /**
     * Populates the other available cards in a list.
     */
    void showOtherCards(List<CreditCard> creditCards);

    /**
     * Displays a message relating to the error and allows the user to retry.
     */
    void showErrorState(ApiErrorType errorType);

    /**
     * Show error when deleting card
     */
    void showDeleteError(ApiErrorType error, int errorCode, String errorMessage);

    /**
     * Shown when making a card primary fails; the activity chooses the text from the error type.
     */
    void showMakePrimaryError(ApiErrorType error, int errorCode, String errorMessage);

    /**
     * Reloads the cards.
     */
    void onRetry();

    /**
     * Blocking wait indicator; hideProgress removes it.
     */
    void showProgress();

    void hideProgress();

    /**
     * Reloads the cards.
     */
    void onReloadRequested();

    /**
     * Shows the empty state.
     */
    void showCardsCleared();
  }

  /**
   * Presenter that handles card actions and data requests.
   */
  interface CardsPresenter extends Callbacks.Callback<CardsView> {

    /**
     * Loads all saved cards.
     */
    void loadCards();

    /**
     * Deletes the card with the given id.
     */
    void deleteCard(long cardId);

    /**
     * Requests that the card with this id become the primary card.
     */
    void makePrimary(long cardId);
  }

  /**
   * Data source with one Observable per request.
   */
  interface CardsRepository {

    Observable<ReservationsResult> fetchCards();

    Observable<CancelReservationResult> deleteCard(long cardId);

    Observable<DeleteAccountResult> setPrimaryCard(long cardId);

  }

}
