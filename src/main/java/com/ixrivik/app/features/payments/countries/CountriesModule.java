package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.log.Logger;

public class CountriesModule {

    /**
     * Each call builds a new model, so each instance has its own cache.
     */
    CountriesContract.CountriesModel provideCountriesModel(StatusService service, Logger logger) {
        return new CountriesModelImpl(service, logger);
    }

    /**
     * The scheduler goes to ViewPresenter and is the one countries results are handled on.
     */
    CountriesContract.CountriesPresenter provideCountriesPresenter(h.e_2 scheduler,
                                                                       CountriesContract.CountriesModel model,
                                                                       Logger logger) {
        return new CountriesPresenterImpl(scheduler, model, logger);
    }

}
