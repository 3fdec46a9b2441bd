/*
 * Fetches the country list from the status service on the io scheduler. It turns the list into a
 * HeadersResult that holds either an ordered code-to-name map or an error type, and pushes that
 * result into a BehaviorSubject that getCountries hands out. getCountries starts a fetch only when
 * nothing is cached, while reload always starts one. Failures become unsuccessful results instead
 * of errors, so the subject never terminates and later fetches can keep pushing into it.
 */
package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.rates.CountryModel;
import com.ixrivik.app.data.api.responses.CountriesResponse;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.HeadersResult;

import java.util.LinkedHashMap;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class CountriesModelImpl implements CountriesContract.CountriesModel {

    private final StatusService service;
    final Logger logger;
    /**
     * Replays the latest result to each new subscriber and stays open for later reloads.
     */
    final BehaviorSubject<HeadersResult> cache;

    public CountriesModelImpl(StatusService service, Logger errorLogger) {
        this.service = service;
        this.logger = errorLogger;
        this.cache = BehaviorSubject.create();
    }

    @Override
    public Observable<HeadersResult> getCountries() {
        // A request starts only when cache.hasValue() is false. Otherwise callers get
        // cache.asObservable() without a new network call.
        if (!cache.hasValue()) {
            fetchCountries();
        }

        return cache.asObservable();
    }

    @Override
    public void reload() {
        // Starts a new request even when a result is cached; subscribers keep the old value until
        // the new one arrives.
        fetchCountries();
    }

    private void fetchCountries() {
        service.getCountries()
                .subscribeOn(Schedulers.io())
                .map(new Func1<CountriesResponse, HeadersResult>() {
                    @Override
                    public HeadersResult call(CountriesResponse countriesResponse) {
                        int size = countriesResponse.countries.size();
                        // The response size presizes the map. For countries [DE Germany, FR
                        // France] the map holds DE to Germany, then FR to France, in list order. A
                        // repeated code keeps its first position but takes the later name.
                        LinkedHashMap<String, String> countries = new LinkedHashMap<>(size);
                        for (int i = 0; i < size; i++) {
                            CountryModel countryModel = countriesResponse.countries.get(i);
                            countries.put(countryModel.iso2, countryModel.name);
                        }

                        // Success results carry the map as headers and set no error type.
                        return HeadersResult.builder()
                                .setSuccess(true)
                                .setHeaders(countries)
                                .build();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HeadersResult>>() {
                               @Override
                               public Observable<? extends HeadersResult> call(Throwable throwable) {
                                   ErrorLogger.log(logger, "getCountries", throwable);
                                   // Every failure is logged and mapped to an unsuccessful result;
                                   // the checks below pick its error type.
                                   final HeadersResult.Builder builder = HeadersResult.builder().setSuccess(false);
                                   if (throwable instanceof RetrofitError) {
                                       // NETWORK maps to NO_CONNECTION, CONVERSION to DATA_INPUT
                                       // and UNEXPECTED to UNKNOWN. HTTP also maps to DATA_INPUT,
                                       // but adds the response status code and the message that
                                       // ErrorResponse extracts.
                                       switch (((RetrofitError) throwable).getKind()) {
                                           case NETWORK:
                                               builder.setErrorType(ApiErrorType.NO_CONNECTION);
                                               break;

                                           case CONVERSION:
                                               builder.setErrorType(ApiErrorType.DATA_INPUT);
                                               break;

                                           case HTTP:
                                               builder.setErrorType(ApiErrorType.DATA_INPUT)
                                                   .setErrorCode(((RetrofitError) throwable).getResponse().getStatus())
                                                   .setErrorMessage(ErrorResponse.getErrorMessage((RetrofitError) throwable));
                                               break;
                                           case UNEXPECTED:
                                               builder.setErrorType(ApiErrorType.UNKNOWN);
                                       }
                                   }
                                   else {
                                       // Exceptions not thrown by Retrofit, such as one thrown by
                                       // the map function above, are reported as UNKNOWN.
                                       builder.setErrorType(ApiErrorType.UNKNOWN);
                                   }
                                   // Emitting the error as a normal value keeps the downstream
                                   // stream from ending with onError.
                                   return Observable.just(builder.build());
                               }
                           }
                )
                .subscribe(new Action1<HeadersResult>() {
                    @Override
                    public void call(HeadersResult result) {
                        // The result is written to cache only when cache.hasObservers() holds;
                        // otherwise it is dropped.
                        if (cache.hasObservers()) {
                            cache.onNext(result);
                        }
                    }
                });
    }

}
