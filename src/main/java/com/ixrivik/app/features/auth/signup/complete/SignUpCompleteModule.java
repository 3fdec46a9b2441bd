/*
 * Builds the signup-completion objects: the interactor from a logger, user service and two stored
 * preferences, and the presenter from a scheduler, that interactor, a logger and an event bus.
 * Each call creates a new instance, and nothing is cached here.
 */
package com.ixrivik.app.features.auth.signup.complete;

import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

public class SignUpCompleteModule {
    public SignUpCompleteModule() {
    }

    SignUpCompleteContract.Interactor provideInteractor(Logger logger, UsersService
            usersService, BooleanPreference sessionStore, StringPreference tokenStore) {
        return new SignUpRepositoryImpl(logger, usersService, sessionStore, tokenStore);
    }

    SignUpCompleteContract.Presenter providePresenter(Scheduler scheduler,
            SignUpCompleteContract.Interactor interactor,
            Logger logger,
            EventBus eventBus) {
        return new SignUpCompletePresenter(scheduler, interactor, logger, eventBus);
    }
}
