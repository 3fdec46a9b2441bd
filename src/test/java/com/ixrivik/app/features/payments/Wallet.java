package com.ixrivik.app.features.payments;


import com.google.gson.Gson;
import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.ui.activities.Accounts;


import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/**
 * Signs a new user up on the golf API stand-in, keeps the token where the app reads it, and keeps
 * and reads that user's cards over HTTP.
 */
public final class Wallet {

    public final String token;

    public Wallet() throws Exception {
        String email = Accounts.uniqueEmail();
        token = Accounts.signUp(email, "Ann", "Lee");
        Accounts.token().set(token);
        Accounts.prefs().createStringPreference("user_email_string_preference", null).set(email);
    }

    /** Puts the card in the vault, saves its token for the user and returns the card's id. */
    public long addCard(String number, int month, int year) throws Exception {
        Object vaultToken = ((Map) ((Map) call("POST", System.getProperty("golf.vault.url")
                + "/v1/payment_methods.json?environment_key=k", null, "{\"payment_method\":{\"credit_card\":"
                + "{\"full_name\":\"Ann Lee\",\"number\":\"" + number + "\",\"verification_value\":\"123\",\"month\":"
                + month + ",\"year\":" + year + ",\"address1\":\"1 Main St\",\"city\":\"Austin\",\"state\":\"TX\","
                + "\"zip\":\"78701\",\"country\":\"US\"}}}").get("transaction")).get("payment_method")).get("token");
        Map card = (Map) call("POST", System.getProperty("golf.api.url") + "/v4/credit_cards", token,
                "{\"token\":\"" + vaultToken + "\"}").get("credit_card");
        return ((Number) card.get("id")).longValue();
    }

    public List<Map> cards() throws Exception {
        return (List<Map>) call("GET", System.getProperty("golf.api.url") + "/v4/credit_cards", token, null)
                .get("credit_cards");
    }

    public Map card(long id) throws Exception {
        for (Map card : cards()) {
            if (((Number) card.get("id")).longValue() == id) return card;
        }
        return null;
    }

    private static Map call(String method, String url, String token, String body) throws Exception {
        String[] answer = AppTestRunner.request(method, url, token, body);
        assertTrue(answer[1], Integer.parseInt(answer[0]) < 400);
        return new Gson().fromJson(answer[1], Map.class);
    }
}
