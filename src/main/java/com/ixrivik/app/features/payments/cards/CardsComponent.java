/*
 * Exposes the cards presenter through its single getPresenter accessor.
 */
package com.ixrivik.app.features.payments.cards;

public interface CardsComponent {
    CardsContract.CardsPresenter getPresenter();
}
