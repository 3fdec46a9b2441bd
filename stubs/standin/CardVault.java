// Stand-in for the card vault that the app's SpreedlyService posts cards to
// (POST /v1/payment_methods.json?environment_key=...). It keeps each well-formed card under a
// new token and answers with the token and the card's details; the golf API stand-in looks the
// token up when the app saves the card. A malformed card is refused as {"error": ...}.
package standin;

import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The only check on the environment key is that one is present. The first problem() reports is
 * refused with 422. A valid card is stored under a dashless random UUID token and echoed with all
 * but its last four digits masked.
 */
public class CardVault extends StandIn {

    static class Card {
        String token;
        String email;
        String fullName;
        String number;
        String verificationValue;
        int month;
        int year;
        String address1;
        String address2;
        String city;
        String state;
        String zip;
        String country;
    }

    static class PaymentMethodBody {
        PaymentMethod paymentMethod;
    }

    static class PaymentMethod {
        String email;
        Card creditCard;
    }

    private final Map<String, Card> cards = new HashMap<>();

    /**
     * The card kept under the token, or null.
     */
    Card find(String token) {
        return token == null ? null : cards.get(token);
    }

    @Override
    Object answer(Request request) {
        if (!request.is("POST /v1/payment_methods.json")) return null;
        if (isEmpty(request.param("environment_key"))) {
            throw new Refusal(401, "An environment key is required");
        }
        PaymentMethod method = request.json(PaymentMethodBody.class).paymentMethod;
        Card card = method == null ? null : method.creditCard;
        String problem = card == null ? "A credit card is required" : problem(card);
        if (problem != null) throw new Refusal(422, problem);
        card.token = UUID.randomUUID().toString().replace("-", "");
        card.email = method.email;
        cards.put(card.token, card);
        return obj("transaction", obj("payment_method", obj(
                "token", card.token,
                "full_name", card.fullName,
                "number", card.number.replaceAll("\\d(?=\\d{4})", "X"),
                "month", card.month,
                "year", card.year,
                "address1", card.address1,
                "address2", card.address2,
                "city", card.city,
                "state", card.state,
                "zip", card.zip,
                "country", card.country)));
    }

    private static String problem(Card card) {
        if (isEmpty(card.fullName)) return "Full name can't be blank";
        if (card.number == null || !card.number.matches("\\d{12,19}") || !passesLuhn(card.number)) {
            return "Number is not a valid credit card number";
        }
        if (card.verificationValue == null || !card.verificationValue.matches("\\d{3,4}")) {
            return "Verification value is invalid";
        }
        if (card.month < 1 || card.month > 12) return "Month is invalid";
        if (YearMonth.of(card.year, card.month).isBefore(YearMonth.now())) return "Card has expired";
        return null;
    }

    private static boolean passesLuhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            // For example, 4111111111111111: the undoubled 1s give 8, the doubled 1s give 14 and
            // the doubled leading 4 gives 8, for a sum of 30, so it passes.
            sum += i % 2 == 0 ? digit : (digit * 2 > 9 ? digit * 2 - 9 : digit * 2);
        }
        return sum % 10 == 0;
    }
}
