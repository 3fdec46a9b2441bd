/*
 * Callbacks through which a card row reports delete, menu-open and make-primary taps for its card.
 */
package com.ixrivik.app.features.payments.cards;

import android.view.View;

import com.ixrivik.app.data.model.CreditCard;

interface CardsRowListener {

    void onDeleteClicked(CreditCard card);

    void showCardMenu(CreditCard card, View anchor);

    void onMakePrimaryClicked(CreditCard card);

}
