/*
 * Drives the cards screen from repository results. Attaching a view starts a load; the primary
 * card and the remaining cards are then shown, or an empty or error state. Delete and make-primary
 * each subscribe to the matching repository call, observe on the injected scheduler and translate
 * the result into view calls. After a successful change the view is asked to refresh rather than
 * being edited in place. Because the repository already turns failures into results, the onError
 * branches handle only errors that escape that conversion. All subscriptions are handed to
 * addSubscription.
 */
package com.ixrivik.app.features.payments.cards;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.CancelReservationResult;
import com.ixrivik.app.data.model.DeleteAccountResult;
import com.ixrivik.app.data.model.ReservationsResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Scheduler;

class CardsPresenter extends ViewPresenter<CardsContract.CardsView> implements CardsContract.CardsPresenter {
    private final CardsContract.CardsRepository repository;
    /**
     * Package-private; the anonymous observers below use it for completion and error logging.
     */
    final Logger logger;

    CardsPresenter(Scheduler scheduler, CardsContract.CardsRepository repository, Logger logger) {
        super(scheduler);
        this.repository = repository;
        this.logger = logger;
    }

    @Override
    public void attachView(CardsContract.CardsView view) {
        // The superclass attaches the view first, so it is in place before loadCards starts a
        // request whose results are delivered through getValue().
        super.attachView(view);
        loadCards();
    }

    @Override
    public void loadCards() {
        // Results are observed on the scheduler given at construction (the module names it
        // mainScheduler), so view callbacks run there and not on the repository's IO thread.
        addSubscription(repository.fetchCards()
                .observeOn(getScheduler())
                .subscribe(new Observer<ReservationsResult>() {
                    @Override
                    public void onCompleted() {
                        logger.log("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorLogger.log(logger, "CardsPresenter.attach", throwable);
                        getValue().showErrorState(ApiErrorType.UNKNOWN);
                    }

                    @Override
                    public void onNext(ReservationsResult cardsResult) {
                        // A failed result is normal here, because the repository converts service
                        // errors into results; its error type goes straight to the view.
                        if (cardsResult.isSuccess()) {
                            List<CreditCard> cards = cardsResult.getReservations();
                            assert cards != null;

                            // An empty list shows the cleared state; getDefaultCard is never
                            // reached with no cards.
                            if (cards.isEmpty()) {
                                getValue().showCardsCleared();
                            } else {
                                // For cards [A, B(default), C], B becomes primary and the other
                                // cards are [A, C]; with no default flag set, A is primary and the
                                // others are [B, C].
                                CreditCard defaultCard = getDefaultCard(cards);
                                getValue().showPrimaryCard(defaultCard);

                                // Copies the list so the result's own list is left unchanged;
                                // remove(Object) then drops the first element equal to the primary
                                // card.
                                List<CreditCard> otherCards = new ArrayList<>(cards);
                                otherCards.remove(defaultCard);
                                getValue().showOtherCards(otherCards);
                            }
                        } else {
                            getValue().showErrorState(cardsResult.getErrorType());
                        }
                    }
                })
        );
    }

    @Override
    public void deleteCard(long id) {
        // Progress is shown before the request, and both onNext and onError hide it, so every path
        // that delivers a result clears it.
        getValue().showProgress();

        addSubscription(repository.deleteCard(id)
                .observeOn(getScheduler())
                .subscribe(new Observer<CancelReservationResult>() {
                    @Override
                    public void onCompleted() {
                        logger.log("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getValue().hideProgress();
                        ErrorLogger.log(logger, "deleteCard", throwable);
                        // With no result object, code 0 and a null message tell the view there are
                        // no server details.
                        getValue().showDeleteError(ApiErrorType.UNKNOWN, 0,
                                null);
                    }

                    @Override
                    public void onNext(CancelReservationResult deleteCardResult) {
                        getValue().hideProgress();
                        if (deleteCardResult.isSuccess()) {
                            // On success the view is asked to reload instead of removing the row
                            // locally, so the list is refetched from the server.
                            getValue().onReloadRequested();
                        } else {
                            // The code is set only for HTTP failures, so it is null for network,
                            // conversion and other errors and is passed as 0.
                            Integer errorCode = deleteCardResult.getErrorCode();
                            getValue().showDeleteError(deleteCardResult.getErrorType(),
                                    errorCode != null ? errorCode : 0,
                                    deleteCardResult.getErrorMessage());
                        }
                    }
                }));
    }

    @Override
    public void makePrimary(long id) {
        // Unlike deleteCard, no progress is shown here before the request, though both callbacks
        // call hideProgress.
        addSubscription(repository.setPrimaryCard(id)
                .observeOn(getScheduler())
                .subscribe(new Observer<DeleteAccountResult>() {
                    @Override
                    public void onCompleted() {
                        logger.log("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getValue().hideProgress();
                        ErrorLogger.log(logger, "makeCardPrimary", throwable);
                        getValue().showMakePrimaryError(ApiErrorType.UNKNOWN, 0,
                                null);
                    }

                    @Override
                    public void onNext(DeleteAccountResult makePrimaryResult) {
                        getValue().hideProgress();
                        if (makePrimaryResult.isSuccess()) {
                            // On success the view's onRetry is called, which leaves it to the view
                            // to refresh and show the new primary card.
                            getValue().onRetry();
                        } else {
                            Integer errorCode = makePrimaryResult.getErrorCode();
                            getValue().showMakePrimaryError(makePrimaryResult.getErrorType(),
                                    errorCode != null ? errorCode : 0,
                                    makePrimaryResult.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * Returns the first card flagged as default, or the card at index 0 if none is. The list must
     * not be empty, or get(0) throws IndexOutOfBoundsException.
     */
    CreditCard getDefaultCard(List<CreditCard> cards) {
        //Find default card
        CreditCard defaultCard;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isDefault()) {
                defaultCard = cards.get(i);
                return defaultCard;
            }
        }

        //If we don't find a default card show the first card
        defaultCard = cards.get(0);
        return defaultCard;
    }
}
