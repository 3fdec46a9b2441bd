/*
 * Checks that the countries model asks the status service for the country list once, gives later
 * subscribers the stored answer, and asks again after reload. The stub service counts its calls in
 * requests and puts that count in the country's name, so the text a subscriber receives shows
 * which fetch it came from. The test waits for the first delayed answer before subscribing again,
 * because the stub's answer only arrives after 200 ms.
 */
package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.data.api.rates.CountryModel;
import com.ixrivik.app.data.api.responses.CountriesResponse;
import com.ixrivik.app.data.api.responses.ProvidersResponse;
import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.model.HeadersResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

public class CountriesModelImplTest {

    /**
     * Shared between the stub and the test: each getCountries call on the stub adds one, and the
     * test reads it to see how many fetches the model made.
     */
    private int requests;

    private final StatusService service = new StatusService() {
        @Override public Observable<ProvidersResponse> providers() {
            // The test never reaches this, so any call to providers fails the test with this
            // exception.
            throw new UnsupportedOperationException();
        }

        @Override public Observable<CountriesResponse> getCountries() {
            requests++;
            CountryModel country = new CountryModel();
            country.iso2 = "CA";
            // The name records which call built it: the first fetch gives "Canada 1" and the fetch
            // after reload gives "Canada 2".
            country.name = "Canada " + requests;
            CountriesResponse response = new CountriesResponse();
            response.countries = new ArrayList<>();
            response.countries.add(country);
            // Answers a little later, as the network does, once the model is listening.
            return Observable.just(response).delay(200, TimeUnit.MILLISECONDS);
        }
    };

    /**
     * Reads the country name for the "CA" key from the index-th value a subscriber received, and
     * throws IndexOutOfBoundsException if fewer values arrived.
     */
    private static String firstName(TestSubscriber<HeadersResult> subscriber, int index) {
        return subscriber.getOnNextEvents().get(index).getHeaders().get("CA");
    }

    private static void awaitValues(TestSubscriber<HeadersResult> subscriber, int count) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, about 5 seconds in all. It returns quietly on
        // timeout, so the assertions that follow report the failure.
        for (int i = 0; i < 250 && subscriber.getOnNextEvents().size() < count; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void countriesAreServedFromTheCacheUntilReloaded() throws Exception {
        CountriesModelImpl model = new CountriesModelImpl(service, null);
        TestSubscriber<HeadersResult> first = new TestSubscriber<>();
        model.getCountries().subscribe(first);
        awaitValues(first, 1);

        TestSubscriber<HeadersResult> second = new TestSubscriber<>();
        model.getCountries().subscribe(second);
        // The second subscriber is checked straight away with no waiting, so its first value has
        // to arrive during subscribe and must not cause a second request.
        assertEquals(1, requests);
        assertEquals("Canada 1", firstName(second, 0));

        // The second subscriber is still listening, so the fresh fetch reaches it as its second
        // value at index 1.
        model.reload();
        awaitValues(second, 2);
        assertEquals(2, requests);
        assertEquals("Canada 2", firstName(second, 1));
    }
}
