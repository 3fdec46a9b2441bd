/*
 * Exposes the reset-password presenter from a dependency-injection component.
 */
package com.ixrivik.app.features.auth.resetpassword;

public interface ResetPasswordComponent {

    ResetPasswordContract.PresenterContract presenter();
}
