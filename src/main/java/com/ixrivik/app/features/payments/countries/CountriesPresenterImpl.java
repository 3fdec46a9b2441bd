/*
 * Drives the countries view. Attaching a view subscribes to the model's results on the presenter's
 * scheduler and routes each result to showCountries or showError. refresh asks the model to fetch
 * again.
 */
package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.HeadersResult;

import rx.Observer;
import rx.Scheduler;

public class CountriesPresenterImpl extends ViewPresenter<CountriesContract.CountriesView>
        implements CountriesContract.CountriesPresenter {

    private final CountriesContract.CountriesModel model;
    final Logger logger;

    public CountriesPresenterImpl(Scheduler scheduler,
                                  CountriesContract.CountriesModel countriesModel,
                                  Logger errorLogger) {
        super(scheduler);
        this.model = countriesModel;
        this.logger = errorLogger;
    }

    @Override
    public void attachView(CountriesContract.CountriesView view) {
        // The view is attached before subscribing, because a cached result can be replayed to the
        // new subscription right away.
        super.attachView(view);
        loadCountries();
    }

    private void loadCountries() {
        addSubscription(model.getCountries()
                .observeOn(getScheduler())
                .subscribe(new Observer<HeadersResult>() {
                           @Override
                           public void onCompleted() {
                               logger.log("--------- onComplete");
                           }

                           @Override
                           public void onError(Throwable e) {
                               ErrorLogger.log(logger, "Countries : ", e);
                               // An error carries no HeadersResult, so no error type can be read
                               // from it and UNKNOWN is shown.
                               getValue().showError(ApiErrorType.UNKNOWN);
                           }

                           @Override
                           public void onNext(HeadersResult headersResult) {
                               // Unsuccessful results show the error type the model picked, such
                               // as NO_CONNECTION for a network failure.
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
        // No new subscription is made; with CountriesModelImpl, the reloaded result reaches the
        // subscription opened in loadCountries through the shared cache.
        model.reload();
    }
}
