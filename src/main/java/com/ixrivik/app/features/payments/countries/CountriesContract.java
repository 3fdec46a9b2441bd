/*
 * Declares the roles of the countries screen: a view that shows countries or an error, a presenter
 * attached to that view, and a model that streams results.
 */
package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.HeadersResult;

import java.util.LinkedHashMap;

import rx.Observable;

public interface CountriesContract {

    interface CountriesView {

        /**
         * Insertion order is kept, so the countries show in the order the model put them in.
         */
        void showCountries(LinkedHashMap<String, String> countries);

        void showError(ApiErrorType errorType);
    }

    interface CountriesPresenter extends Callbacks.Callback<CountriesView> {

        void refresh();
    }

    interface CountriesModel {

        Observable<HeadersResult> getCountries();

        void reload();
    }
}
