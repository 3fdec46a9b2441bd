/*
 * Builds the resend-confirmation repository and presenter. The two factory classes call these
 * methods with dependencies from their providers, which wires ApiConfirmationRepository into
 * ResendConfirmationPresenterImpl.
 */
package com.ixrivik.app.features.auth.reconfirm;

import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ConfirmationRepository;

import rx.Scheduler;

public class ResendConfirmationModule {

    ResendConfirmationContract.ConfirmationRepository provideRepository(Logger logger, UsersService usersService) {
        return new ApiConfirmationRepository(logger, usersService);
    }

    /**
     * The scheduler passed here is the one the presenter delivers results on.
     */
    ResendConfirmationContract.ResendConfirmationPresenter providePresenter(Scheduler scheduler, ConfirmationRepository repository, Logger logger) {
        return new ResendConfirmationPresenterImpl(scheduler, repository, logger);
    }
}
