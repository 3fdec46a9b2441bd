package com.ixrivik.app.features.reservations;

import android.database.Cursor;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.provider.contracts.ProviderContract;
import com.ixrivik.app.services.FetchProvidersService;
import com.ixrivik.app.ui.activities.Accounts;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * A new user of the golf API stand-in, signed in as the app does (token in the app's preferences),
 * and, when asked, with a card saved through the card vault.
 */
public final class Golfer {

    public final String token;

    public Golfer(boolean withCard) throws Exception {
        token = Accounts.signUp(Accounts.uniqueEmail(), "Ann", "Lee");
        Accounts.token().set(token);
        if (withCard) {
            saveCard();
        }
    }

    /** Saves a card for this user through the card vault, as the add-card screen does. */
    public void saveCard() throws Exception {
        String card = call("POST", System.getProperty("golf.vault.url") + "/v1/payment_methods.json?environment_key=k",
                "{\"payment_method\":{\"credit_card\":{\"full_name\":\"Ann Lee\",\"number\":\"4111111111111111\","
                        + "\"verification_value\":\"123\",\"month\":12,\"year\":2040}}}", null);
        call("POST", "/v4/credit_cards", "{\"token\":\"" + card.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1") + "\"}", token);
    }

    /** Books, over the golf API, one player on the course's first tee time in some days; gives the reservation id. */
    public String book(int courseId, int daysAhead) throws Exception {
        String day = java.time.LocalDate.now().plusDays(daysAhead).toString();
        String teeTime = call("GET", "/v4/tee_times/at/" + courseId + "?date=" + day, null, token).replaceAll("(?s).*?\"id\":(\\d+).*", "$1");
        String offer = call("POST", "/v4/tee_times/" + teeTime + "/reservations/prepare?qty=1", "", token);
        String card = call("GET", "/v4/credit_cards", null, token).replaceAll("(?s).*?\"id\":(\\d+).*", "$1");
        return call("POST", "/v4/reservations/" + offer.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1")
                + "?credit_card_id=" + card, "", token).replaceAll("(?s).*\"reservation_id\":\"(\\d+)\".*", "$1");
    }

    /** Runs the provider download that SupremeApp starts, until the providers are stored. */
    public static void fetchProviders() throws Exception {
        Robolectric.buildService(FetchProvidersService.class).create().startCommand(0, 1);
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                        .query(ProviderContract.CONTENT_URI, null, null, null, null);
                boolean stored = cursor != null && cursor.getCount() > 0;
                if (cursor != null) {
                    cursor.close();
                }
                return stored;
            }
        });
    }

    /** The golf API's answer (or the vault's, for a full URL) as text. */
    public static String call(String method, String path, String json, String token) throws Exception {
        return AppTestRunner.request(method, path, token, json)[1];
    }
}
