/*
 * Builds the objects behind the add-card screen in a chain. A fixed endpoint and an interceptor
 * feed a RestAdapter, the adapter yields a SpreedlyService, that service together with a
 * CardsService forms the CardCreator, and the CardCreator plus a Scheduler form the presenter. The
 * factory classes call these methods, and each method returns a new object per call.
 */
package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.payments.addcard.AddCardContract.AddCardPresenter;
import com.ixrivik.app.features.payments.addcard.AddCardContract.CardCreator;
import com.ixrivik.app.features.payments.addcard.api.SpreedlyService;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;
import rx.Scheduler;

public class AddCardModule {

    /**
     * Sent as the environment_key query parameter on every request that passes through the
     * interceptor built by provideRequestInterceptor.
     */
    final String environmentKey;
    /**
     * True sets full request and response logging on the RestAdapter; false turns logging off.
     */
    private final boolean logEnabled;

    public AddCardModule(String environmentKey, boolean logEnabled) {
        this.environmentKey = environmentKey;
        this.logEnabled = logEnabled;
    }

    /**
     * Each call builds a new fixed Endpoint, and the system property is read again every time, so
     * the default host applies only while the property is unset.
     */
    Endpoint provideEndpoint() {
        // The golf.vault.url setting points every SpreedlyService call elsewhere, such as a stand-in.
        return Endpoints.newFixedEndpoint(System.getProperty("golf.vault.url", "https://core.spreedly.com"));
    }

    /**
     * The anonymous interceptor reads environmentKey from this module, so every interceptor made
     * by one module adds the same key to each request it sees.
     */
    RequestInterceptor provideRequestInterceptor() {
        return new RequestInterceptor() {
            @Override public void intercept(RequestFacade request) {
                request.addQueryParam("environment_key", environmentKey);
            }
        };
    }

    /**
     * Only the log level comes from this module's state; endpoint, client, converter and
     * interceptor come from the arguments.
     */
    RestAdapter provideRestAdapter(Endpoint endpoint,
                                   Client client,
                                   Converter gsonConverter,
                                   RequestInterceptor interceptor) {
        return new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(endpoint)
                .setConverter(gsonConverter)
                .setRequestInterceptor(interceptor)
                .setLogLevel(logEnabled ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                .build();
    }

    /**
     * The returned service sends its calls through the given adapter, so it shares that adapter's
     * endpoint and query parameter.
     */
    SpreedlyService provideSpreedlyService(RestAdapter adapter) {
        return adapter.create(SpreedlyService.class);
    }

    CardCreator provideAddCardInteractor(SpreedlyService spreedlyService,
                                                       CardsService cardsService,
                                                       StringPreference authProvider,
                                                       Logger logger) {
        return new SpreedlyAddCardInteractor(spreedlyService, cardsService, authProvider, logger);
    }

    /**
     * The scheduler goes to the presenter's base class and the CardCreator is the one whose
     * results the presenter reports to the view.
     */
    AddCardPresenter provideAddCardPresenter(Scheduler scheduler, CardCreator cardCreator, Logger logger) {
        return new AddCardPresenterImpl(scheduler, cardCreator, logger);
    }

}
