/*
 * Builds the contact-info sign-up repository and presenter by passing each argument straight to
 * the constructor. createPresenter needs the repository as an argument, so the repository is built
 * first.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

public class ContactInfoModule {

    SignUpContactInfoContract.ContactInfoRepository createRepository(Logger sessionStore, UsersService usersService, StringPreference tokenStore) {
        return new ContactInfoRepositoryImpl(sessionStore, usersService, tokenStore);
    }

    /**
     * The Logger given here is kept by the presenter as sessionStore, just as createRepository's
     * Logger is kept by the repository.
     */
    SignUpContactInfoContract.ContactInfoPresenter createPresenter(Scheduler backgroundScheduler, SignUpContactInfoContract.ContactInfoRepository repository, Logger sessionStore, EventBus bus) {
        return new ContactInfoPresenterImpl(backgroundScheduler, repository, sessionStore, bus);
    }
}
