/*
 * Builds the sign-in repository and presenter from their dependencies, with the repository passed
 * into the presenter as one of its inputs. The two Factory classes call these methods.
 */
package com.ixrivik.app.features.auth.signin;

import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

public class SignInModule {
    /**
     * Each call constructs a new instance, and the same holds for providePresenter. The
     * StringPreference becomes the store for the session token that is written after a successful
     * sign-in.
     */
    SignInContract.SignInRepository provideRepository(final Logger errorReporter,
                                                      final UsersService usersService,
                                                      final StringPreference sessionManager,
                                                      final BooleanPreference settingsStore) {
        return new SignInRepositoryImpl(errorReporter, usersService, sessionManager, settingsStore);
    }

    SignInContract.SignInPresenter providePresenter(final Scheduler scheduler,
                                                    final SignInContract.SignInRepository repository,
                                                    final Logger errorReporter,
                                                    final EventBus tracker) {
        return new SignInPresenterImpl(scheduler, repository, errorReporter, tracker);
    }
}
