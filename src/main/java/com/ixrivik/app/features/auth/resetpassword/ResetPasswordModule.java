/*
 * Builds the reset-password objects: the repository from a logger and the users service, and the
 * presenter from a scheduler, that repository and a logger. The generated factories call these
 * methods.
 */
package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

public class ResetPasswordModule {

    ResetPasswordContract.RepositoryContract provideRepository(Logger logger, UsersService usersService) {
        return new ResetPasswordRepository(logger, usersService);
    }

    ResetPasswordContract.PresenterContract providePresenter(Scheduler scheduler, ResetPasswordContract.RepositoryContract repository, Logger logger) {
        return new ResetPasswordPresenter(scheduler, repository, logger);
    }
}
