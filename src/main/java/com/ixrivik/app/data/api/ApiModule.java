/*
 * Creates the parts of a Retrofit client from settings fixed in the constructor: an endpoint, an
 * OkHttp-backed client, a Gson converter and a header interceptor. createRestAdapter joins these
 * parts into one adapter. Each service method then turns that adapter into a proxy for one API
 * interface, so the parts must exist before the adapter, and the adapter must exist before any
 * service. No method changes the fields.
 */
package com.ixrivik.app.data.api;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.api.services.CourseReviewsService;
import com.ixrivik.app.data.api.services.CoursesService;
import com.ixrivik.app.data.api.services.DealsService;
import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.api.services.SearchService;
import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.api.services.TeeTimesReservationService;
import com.ixrivik.app.data.api.services.TeeTimesService;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.util.TextChecks;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class ApiModule {

    /**
     * Picks FULL or NONE as the log level in createRestAdapter.
     */
    private final boolean loggingEnabled;
    private final String baseUrl;

    /**
     * The interceptor sends this as the X-Api-Key header on every request.
     */
    final String apiKey;
    final String userAgent;

    public ApiModule(String baseUrl, String apiKey, String userAgent, boolean loggingEnabled) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.userAgent = userAgent;
        this.loggingEnabled = loggingEnabled;
    }

    /**
     * The URL is fixed once the endpoint exists, so reaching another server needs another module.
     */
    Endpoint createEndpoint() {
        return Endpoints.newFixedEndpoint(baseUrl);
    }

    /**
     * Timeouts and other connection settings come from the OkHttpClient passed in.
     */
    Client createClient(OkHttpClient okHttpClient) {
        return new OkClient(okHttpClient);
    }

    Converter createConverter(Gson gson) {
        return new GsonConverter(gson);
    }

    /**
     * The interceptor keeps the preference object rather than its value and reads it on each
     * request, so a token saved or cleared after the adapter is built applies from the next call.
     */
    RequestInterceptor createRequestInterceptor(final StringPreference sessionToken) {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("User-Agent", userAgent);
                request.addHeader("X-Api-Key", apiKey);
                // With a null or empty token, the request carries only the User-Agent and
                // X-Api-Key headers.
                if (!TextChecks.isNullOrEmpty(sessionToken.get())) {
                    request.addHeader("X-Api-User-Token", sessionToken.get());
                }
            }
        };
    }

    // Final provider to create the rest adapter (retrofit)
    RestAdapter createRestAdapter(
            Endpoint endpoint,
            Client client,
            Converter converter,
            RequestInterceptor requestInterceptor
    ) {
        // FULL makes Retrofit log each request and response with their headers and bodies.
        return new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(endpoint)
                .setConverter(converter)
                .setRequestInterceptor(requestInterceptor)
                .setLogLevel(
                        loggingEnabled
                        ? RestAdapter.LogLevel.FULL
                        : RestAdapter.LogLevel.NONE)
                .build();
    }

    // Now go through the services to provide each one based off the
    // top-level rest adapter provider above.
    SearchService createSearchService(RestAdapter restAdapter) {
        // Each create call returns a new proxy that sends requests through this adapter's
        // endpoint, client, converter and interceptor, and the same holds for the service methods
        // below.
        return restAdapter.create(SearchService.class);
    }

    StatusService createStatusService(RestAdapter restAdapter) {
        return restAdapter.create(StatusService.class);
    }

    CoursesService createCoursesService(RestAdapter restAdapter) {
        return restAdapter.create(CoursesService.class);
    }

    TeeTimesService createTeeTimesService(RestAdapter restAdapter) {
        return restAdapter.create(TeeTimesService.class);
    }

    DealsService createDealsService(RestAdapter restAdapter) {
        return restAdapter.create(DealsService.class);
    }

    CourseReviewsService createCourseReviewsService(RestAdapter restAdapter) {
        return restAdapter.create(CourseReviewsService.class);
    }

    UsersService createUsersService(RestAdapter restAdapter) {
        return restAdapter.create(UsersService.class);
    }

    CardsService createCardsService(RestAdapter restAdapter) {
        return restAdapter.create(CardsService.class);
    }

    TeeTimesReservationService createTeeTimesReservationService(RestAdapter restAdapter) {
        return restAdapter.create(TeeTimesReservationService.class);
    }

    ReservationsService createReservationsService(RestAdapter restAdapter) {
        return restAdapter.create(ReservationsService.class);
    }
}
