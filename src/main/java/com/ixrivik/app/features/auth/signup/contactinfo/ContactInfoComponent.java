package com.ixrivik.app.features.auth.signup.contactinfo;

/**
 * Gives the contact-info screen its presenter.
 */
public interface ContactInfoComponent {
    SignUpContactInfoContract.ContactInfoPresenter getPresenter();
}
