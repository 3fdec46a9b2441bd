/*
 * Exposes the resend-confirmation presenter, which the fragment fetches through the app
 * component's reconfirmComponent().
 */
package com.ixrivik.app.features.auth.reconfirm;

public interface ResendConfirmationComponent {
    ResendConfirmationContract.ResendConfirmationPresenter getPresenter();
}
