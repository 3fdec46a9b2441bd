/*
 * Exposes the add-card presenter that callers obtain from this component.
 */
package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.features.payments.addcard.AddCardContract.AddCardPresenter;

public interface AddCardComponent {

    AddCardPresenter presenter();

}
