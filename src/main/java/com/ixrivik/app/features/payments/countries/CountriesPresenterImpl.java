package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.log.Logger;
import com.ixrivik.app.data.model.HeadersResult;

/**
 * Shows the country list, or an error, on whichever view is attached.
 */
public class CountriesPresenterImpl extends ViewPresenter<CountriesContract.CountriesView>
        implements CountriesContract.CountriesPresenter {

    private final CountriesContract.CountriesModel model;
    final Logger logger;

    public CountriesPresenterImpl(h.e_2 scheduler,
                                  CountriesContract.CountriesModel countriesModel,
                                  Logger errorLogger) {
        super(scheduler);
        this.model = countriesModel;
        this.logger = errorLogger;
    }

    @Override
    public void attachView(CountriesContract.CountriesView view) {
        // Loading starts after super.attachView so a view is in place before any result can
        // arrive. Each attach subscribes again.
        super.attachView(view);
        loadCountries();
    }

    private void loadCountries() {
        addSubscription(model.getCountries()
                .a(getScheduler())
                .a(new h.c_2<HeadersResult>() {
                           @Override
                           public void w_() {
                               logger.log("--------- onComplete");
                           }

                           @Override
                           public void a(Throwable e) {
                               ErrorLogger.log(logger, "Countries : ", e);
                               // A stream error always shows UNKNOWN. Model failures normally
                               // arrive as results with success false and carry their own error
                               // type.
                               getValue().showError(ApiErrorType.UNKNOWN);
                           }

                           @Override
                           public void a(HeadersResult headersResult) {
                               // When success is false, the view gets the error type the model
                               // chose, which may be NO_CONNECTION, DATA_INPUT or UNKNOWN.
                               if (headersResult.isSuccess())
                                   getValue().showCountries(headersResult.getHeaders());
                               else
                                   getValue().showError(headersResult.getErrorType());
                           }
                       }
                ));
    }

    @Override
    public void refresh() {
        // No new subscription is made here. Anything shown after a reload comes through the one
        // made in loadCountries.
        model.reload();
    }
}
