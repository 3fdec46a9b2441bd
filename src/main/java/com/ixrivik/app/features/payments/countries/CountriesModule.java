/*
 * Supplies the countries model and presenter as plain constructor calls used by the factories.
 */
package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

public class CountriesModule {

    /**
     * Each call creates a separate model with its own empty cache.
     */
    CountriesContract.CountriesModel provideCountriesModel(StatusService service, Logger logger) {
        return new CountriesModelImpl(service, logger);
    }

    /**
     * The presenter is given the model rather than building one itself.
     */
    CountriesContract.CountriesPresenter provideCountriesPresenter(Scheduler scheduler,
                                                                       CountriesContract.CountriesModel model,
                                                                       Logger logger) {
        return new CountriesPresenterImpl(scheduler, model, logger);
    }

}
