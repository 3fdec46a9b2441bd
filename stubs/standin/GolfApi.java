// Stand-in for the golf REST API that the app's Retrofit services (data/api/services) call under
// /v4. It answers in the JSON shapes of data/api/responses and data/api/rates, from the courses,
// providers, tee-time schedules, deals, reviews and promo codes of a seed file (setting
// golf.seed, by default stubs/standin/seed.json) and from what earlier requests stored: users and
// their tokens, cards saved from the card vault stand-in, offers, reservations and reviews, all
// in memory for the run. Failures are sent as {"error": ...} with the status the app tells apart:
// 401 for a missing or unknown X-Api-User-Token, 400 for a taken e-mail, wrong credentials or a
// failed password change, 403 without an X-Api-Key, 404 for an unknown thing, 422 for a refused
// value.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;

public class GolfApi extends StandIn {

    /** The app's Gson date format (DataModule). */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    private static final String[][] CARD_TYPES = {
            {"4.*", "Visa", "Visa"},
            {"(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d\\d|27[01]\\d|2720).*", "Master", "MasterCard"},
            {"3[47].*", "AMEX", "American Express"},
            {"6(011|5).*", "Discover", "Discover"},
            {"(2131|1800|35).*", "JCB", "JCB"}};

    static class Seed {
        double serviceFee;
        List<Country> countries;
        List<Provider> providers;
        List<Course> courses;
        List<Deal> deals;
        List<Review> reviews;
        List<Promo> promoCodes;
    }

    static class Country {
        int id;
        String name;
        String iso2;
    }

    static class Provider {
        int id;
        String code, name, url, supportUrl, supportPhone, supportEmail, supportHours, termsAndConditionsUrl;
        boolean hasPromoCode, paymentApi, reservationApi;
        double feePerPlayer;
    }

    static class Course {
        int id;
        String slug, name, address1, city, state, zip, country, phone, provider;
        double latitude, longitude;
        List<Slot> schedule;
    }

    /** One tee time of a course's daily schedule. */
    static class Slot {
        String time;
        double rate;
        int holes, spots;
        boolean riding, hotDeal;
        Map<String, String> specialRate;
    }

    static class Deal {
        int id, course, numOptions;
        String provider, name, merchantName, description, offerUrl, dealUrl, photoThumbUrl, photoLargeUrl;
        double minPrice, minRegularPrice;
    }

    static class Review {
        transient int userId;
        int id, courseId;
        String title, comments, createdAt, playedOn, paceOfPlay, timeOfDay;
        Integer numHoles, courseRating, conditionsRating, valueRating, staffRating, foodRating, clubhouseRating;
        boolean usedCart, wouldRecommend;
        Reviewer reviewer;
    }

    static class Reviewer {
        String name, gender, handicap;
        Integer age, roundsPerMonth;
    }

    static class Promo {
        String code;
        int percentOff;
    }

    static class User {
        int id;
        String email, password, firstName, lastName, zip;
        final Map<String, String> devices = new HashMap<>();
    }

    static class Card {
        long id;
        User owner;
        String token, lastFour, cardType, friendlyType, fullName, address1, address2, city, state, zip, country;
        int month, year;
        boolean isDefault;
    }

    /** A course's tee time on one date; its id packs the date, the course and the slot. */
    class TeeTime {
        final long id;
        final Course course;
        final Slot slot;
        final LocalDateTime teeOff;

        TeeTime(Course course, LocalDate date, int slotIndex) {
            this.id = date.toEpochDay() * 10000 + course.id * 100 + slotIndex;
            this.course = course;
            this.slot = course.schedule.get(slotIndex);
            this.teeOff = date.atTime(LocalTime.parse(slot.time));
        }

        int free() {
            Integer taken = booked.get(id);
            return slot.spots - (taken == null ? 0 : taken);
        }

        long rate() {
            return Math.round(slot.rate * 100);
        }
    }

    /** A quote for a tee time, which completing books. Amounts in cents. */
    static class Offer {
        String token, promoCode;
        User user;
        TeeTime teeTime;
        int qty;
        long rate, greensFees, providerFees, sgFees, discount, totalDue, dueOnline, dueAtCourse;
        boolean booked;
    }

    static class Reservation {
        long id;
        String orderId, lastFour;
        Offer offer;
    }

    private final CardVault vault;
    private final Seed seed;
    private final Map<String, Course> courses = new HashMap<>();
    private final Map<String, Provider> providers = new HashMap<>();
    private final List<Map<String, Object>> places = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, User> socialUsers = new HashMap<>();
    private final List<Card> cards = new ArrayList<>();
    private final Map<String, Offer> offers = new HashMap<>();
    private final List<Reservation> reservations = new ArrayList<>();
    private final Map<Long, Integer> booked = new HashMap<>();
    private int nextId = 1;

    /**
     * Reads the seed that the golf.seed setting names; cards are looked up in the given vault.
     */
    public GolfApi(CardVault vault) throws IOException {
        this.vault = vault;
        try (Reader reader = new InputStreamReader(Files.newInputStream(
                Paths.get(System.getProperty("golf.seed", "stubs/standin/seed.json"))), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, Seed.class);
        }
        for (Provider provider : seed.providers) providers.put(provider.code, provider);
        for (Review review : seed.reviews) review.id = nextId++;
        // Autocomplete places: each course, and each city and zip code at the mean of its courses.
        Map<String, Map<String, Object>> cities = new HashMap<>();
        for (Course course : seed.courses) {
            courses.put(String.valueOf(course.id), course);
            places.add(obj("id", course.id, "slug", course.slug, "label", course.name, "type", "Course",
                    "latitude", course.latitude, "longitude", course.longitude));
            String city = course.city + ", " + course.state;
            addToPlace(cities, city, obj("id", cities.size() + 1, "slug", city.toLowerCase(Locale.US).replaceAll("\\W+", "-"),
                    "label", city, "type", "City", "name", course.city), course);
            addToPlace(cities, course.zip, obj("slug", course.zip, "label", course.zip, "type", "Zipcode"), course);
        }
    }

    private void addToPlace(Map<String, Map<String, Object>> byLabel, String label, Map<String, Object> place, Course course) {
        Map<String, Object> known = byLabel.get(label);
        if (known == null) {
            byLabel.put(label, known = place);
            places.add(place);
            place.putAll(obj("courses", 0, "latitude", 0.0, "longitude", 0.0));
        }
        int n = (Integer) known.get("courses");
        known.put("latitude", ((Double) known.get("latitude") * n + course.latitude) / (n + 1));
        known.put("longitude", ((Double) known.get("longitude") * n + course.longitude) / (n + 1));
        known.put("courses", n + 1);
    }

    @Override
    Object answer(Request r) {
        if (isEmpty(r.header("X-Api-Key"))) throw new Refusal(403, "An API key is required");
        // users
        if (r.is("GET /v4/users/valid")) return checkEmail(r.param("email"));
        if (r.is("POST /v4/users")) return signUp(r);
        if (r.is("POST /v4/users/sign-in")) return signIn(r);
        if (r.is("POST /v4/users/sign-in/socially")) return signInSocially(r);
        if (r.is("POST /v4/users/resend-confirmation") || r.is("POST /v4/users/password-reset")) {
            userByEmail(r.param("email"), true);
            return obj();
        }
        if (r.is("POST /v4/users/password-change")) return changePassword(user(r), r);
        if (r.is("GET /v4/users")) return obj("user", userJson(user(r)));
        if (r.is("POST /v4/users/device")) return registerDevice(user(r), r);
        // search, courses, deals
        if (r.is("GET /v4/search/autocomplete")) return autocomplete(r);
        if (r.is("GET /v4/courses/having_tee_times")) return coursesHavingTeeTimes(r);
        if (r.is("GET /v4/deals/near")) return dealsNear(r);
        // tee times and reservations
        if (r.is("GET /v4/tee_times/at/(\\d+)")) return teeTimesAt(course(r.group(1)), r);
        if (r.is("GET /v4/tee_times/(\\d+)/valid")) return validate(teeTime(Long.parseLong(r.group(1))));
        if (r.is("POST /v4/tee_times/(\\d+)/reservations/prepare")) return prepare(user(r), r);
        if (r.is("GET /v4/reservations")) return reservations(user(r), r);
        if (r.is("GET /v4/reservations/(\\d+)")) return reservation(user(r), Long.parseLong(r.group(1)));
        if (r.is("POST /v4/reservations/([^/]+)")) return complete(user(r), r);
        // credit cards
        if (r.is("GET /v4/credit_cards")) return creditCards(user(r));
        if (r.is("POST /v4/credit_cards")) return saveCard(user(r), r.json(Map.class).get("token"));
        if (r.is("PUT /v4/credit_cards/(\\d+)")) return editCard(card(user(r), r.group(1)), r);
        if (r.is("DELETE /v4/credit_cards/(\\d+)")) return deleteCard(card(user(r), r.group(1)));
        if (r.is("POST /v4/credit_cards/(\\d+)/default")) return makeDefault(card(user(r), r.group(1)));
        // reviews
        if (r.is("GET /v4/course_reviews/at/(\\d+)")) return reviews(course(r.group(1)).id, 0, r);
        if (r.is("GET /v4/course_reviews/by/(\\d+)")) return reviews(0, Integer.parseInt(r.group(1)), r);
        if (r.is("POST /v4/course_reviews")) return writeReview(user(r), r);
        // status
        if (r.is("GET /v4/status/countries")) return obj("countries", seed.countries);
        if (r.is("GET /v4/status/providers")) {
            List<Object> list = new ArrayList<>();
            for (Provider provider : seed.providers) list.add(providerJson(provider));
            return obj("providers", list);
        }
        return null;
    }

    // ---- users

    private User user(Request r) {
        User user = sessions.get(r.header("X-Api-User-Token"));
        if (user == null) throw new Refusal(401, "You need to sign in");
        return user;
    }

    private User userByEmail(String email, boolean required) {
        for (User user : users) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) return user;
        }
        if (required) throw new Refusal(404, "No account uses this e-mail address");
        return null;
    }

    private Object checkEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(422, "The e-mail address is invalid");
        if (userByEmail(email, false) != null) throw new Refusal(400, "An account already uses this e-mail address");
        return obj();
    }

    private Object signUp(Request r) {
        checkEmail(r.param("email"));
        for (String field : new String[]{"password", "first_name", "last_name", "address_zipcode"}) {
            if (isEmpty(r.param(field))) throw new Refusal(422, field.replace('_', ' ') + " is required");
        }
        if (r.param("password").length() < 8) throw new Refusal(422, "The password needs at least 8 characters");
        User user = newUser(r.param("email"));
        user.password = r.param("password");
        user.firstName = r.param("first_name");
        user.lastName = r.param("last_name");
        user.zip = r.param("address_zipcode");
        return obj("token", session(user));
    }

    private User newUser(String email) {
        User user = new User();
        user.id = nextId++;
        user.email = email;
        users.add(user);
        return user;
    }

    private String session(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    private Object signIn(Request r) {
        User user = userByEmail(r.param("email"), false);
        if (user == null || user.password == null || !user.password.equals(r.param("password"))) {
            throw new Refusal(400, "Invalid e-mail or password");
        }
        return obj("token", session(user));
    }

    /**
     * Finds the user of the provider and id, else the user of the e-mail, else makes one. The id is
     * the first value of uid, token and email that the app sends: its Facebook calls leave uid empty.
     */
    private Object signInSocially(Request r) {
        String provider = r.param("provider");
        if (!"facebook".equals(provider) && !"twitter".equals(provider) && !"google".equals(provider)) {
            throw new Refusal(422, "Unknown provider");
        }
        String id = !isEmpty(r.param("uid")) ? r.param("uid") : !isEmpty(r.param("token")) ? r.param("token") : r.param("email");
        if (isEmpty(id)) throw new Refusal(422, "uid is required");
        String key = provider + ":" + id;
        User user = socialUsers.get(key);
        if (user == null) {
            String email = isEmpty(r.param("email")) ? null : r.param("email");
            user = email == null ? null : userByEmail(email, false);
            socialUsers.put(key, user = user != null ? user : newUser(email));
        }
        return obj("token", session(user));
    }

    private Object changePassword(User user, Request r) {
        String password = r.param("password");
        if (user.password != null && !user.password.equals(r.param("current_password"))) {
            throw new Refusal(400, "The current password is wrong");
        }
        if (password == null || password.length() < 8 || !password.equals(r.param("password_confirmation"))) {
            throw new Refusal(400, "The new password needs at least 8 characters, typed the same twice");
        }
        user.password = password;
        sessions.values().removeAll(Collections.singleton(user));
        return obj("token", session(user));
    }

    private Object registerDevice(User user, Request r) {
        if (isEmpty(r.param("uuid")) || isEmpty(r.param("android_token"))) {
            throw new Refusal(422, "uuid and android_token are required");
        }
        user.devices.put(r.param("uuid"), r.param("android_token"));
        return obj();
    }

    private static Map<String, Object> userJson(User user) {
        return obj("id", user.id, "email", user.email, "first_name", user.firstName, "last_name", user.lastName);
    }

    // ---- search, courses, deals

    private Object autocomplete(Request r) {
        String query = r.param("q") == null ? "" : r.param("q").trim().toLowerCase(Locale.US);
        final Double lat = r.decimal("lat"), lon = r.decimal("lon");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> place : places) {
            if (((String) place.get("label")).toLowerCase(Locale.US).contains(query)) hits.add(place);
        }
        hits.sort(lat == null || lon == null
                ? Comparator.comparing((Map<String, Object> place) -> (String) place.get("label"))
                : Comparator.comparing((Map<String, Object> place) -> miles(lat, lon, place)));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> place : hits.subList(0, Math.min(hits.size(), r.integer("limit", 10)))) {
            results.add(obj("id", place.get("id"), "slug", place.get("slug"), "label", place.get("label"),
                    "type", place.get("type"), "latitude", place.get("latitude"), "longitude", place.get("longitude")));
        }
        return obj("auto_complete_results", results);
    }

    private Object coursesHavingTeeTimes(Request r) {
        final double lat = required(r.decimal("lat"), "lat"), lon = required(r.decimal("lon"), "lon");
        LocalDate date = date(r.param("date"));
        // min_radius is the least radius searched (the low end of the app's radius slider, 10 mi),
        // not a hole around the place: the courses nearest a city or zip are never left out.
        int radius = Math.max(r.integer("radius", 50), r.integer("min_radius", 0));
        List<Course> found = new ArrayList<>();
        final Map<Course, List<TeeTime>> times = new HashMap<>();
        for (Course course : seed.courses) {
            double miles = miles(lat, lon, course.latitude, course.longitude);
            List<TeeTime> matching = teeTimes(course, date, r);
            if (miles <= radius && !matching.isEmpty()) {
                found.add(course);
                times.put(course, matching);
            }
        }
        String sort = r.param("sort") == null ? "distance" : r.param("sort");
        Comparator<Course> order = Comparator.comparing(course -> miles(lat, lon, course.latitude, course.longitude));
        if (sort.equals("price")) order = Comparator.comparing(course -> minRate(times.get(course)));
        if (sort.equals("alpha")) order = Comparator.comparing(course -> course.name);
        if (sort.equals("rating")) order = Comparator.comparing(course -> -rating(course)[0]);
        found.sort(order);
        List<Object> list = new ArrayList<>();
        for (Course course : page(found, r.integer("page", 1), r.integer("per_page", 40))) {
            list.add(courseJson(course, times.get(course)));
        }
        Map<String, Object> city = null;
        for (Map<String, Object> place : places) {
            if ("City".equals(place.get("type")) && (city == null || miles(lat, lon, place) < miles(lat, lon, city))) city = place;
        }
        return obj("courses", list, "city", city == null ? null : obj("id", city.get("id"), "slug", city.get("slug"),
                "name", city.get("name"), "full_name", city.get("label"),
                "latitude", city.get("latitude"), "longitude", city.get("longitude")));
    }

    private Object dealsNear(Request r) {
        final double lat = required(r.decimal("lat"), "lat"), lon = required(r.decimal("lon"), "lon");
        int radius = r.integer("radius", 50);
        List<Deal> found = new ArrayList<>();
        for (Deal deal : seed.deals) {
            Course course = courses.get(String.valueOf(deal.course));
            if (miles(lat, lon, course.latitude, course.longitude) <= radius) found.add(deal);
        }
        found.sort(Comparator.comparing(deal -> {
            Course course = courses.get(String.valueOf(deal.course));
            return miles(lat, lon, course.latitude, course.longitude);
        }));
        List<Object> list = new ArrayList<>();
        for (Deal deal : found.subList(0, Math.min(found.size(), r.integer("limit", 10)))) {
            list.add(obj("id", deal.id, "name", deal.name, "currency", "USD", "min_price", deal.minPrice,
                    "min_regular_price", deal.minRegularPrice, "offer_url", deal.offerUrl, "num_options", deal.numOptions,
                    "deal_url", deal.dealUrl, "provider", providerJson(providers.get(deal.provider)),
                    "merchant_name", deal.merchantName, "description", deal.description,
                    "photo_thumb_url", deal.photoThumbUrl, "photo_large_url", deal.photoLargeUrl));
        }
        return obj("deals", list);
    }

    private Course course(String id) {
        Course course = courses.get(id);
        if (course == null) throw new Refusal(404, "Course not found");
        return course;
    }

    /** The course with its rating and the count and lowest rate of the given tee times. */
    private Map<String, Object> courseJson(Course course, List<TeeTime> times) {
        double[] rating = rating(course);
        return obj("id", course.id, "slug", course.slug, "name", course.name, "address_1", course.address1,
                "address_city", course.city, "address_state", course.state, "address_zipcode", course.zip,
                "address_country", course.country, "phone", course.phone,
                "latitude", course.latitude, "longitude", course.longitude, "course_url", "https://example.com/courses/" + course.slug,
                "rating", rating[0], "rounded_rating", Math.round(rating[0] * 2) / 2.0, "rating_count", (int) rating[1],
                "stats", obj("tee_times_count", times.size(), "min_rate", times.isEmpty() ? 0 : minRate(times) / 100.0));
    }

    /** Mean course rating of the course's reviews, and their count. */
    private double[] rating(Course course) {
        double sum = 0;
        int count = 0;
        for (Review review : seed.reviews) {
            if (review.courseId == course.id && review.courseRating != null) {
                sum += review.courseRating;
                count++;
            }
        }
        return new double[]{count == 0 ? 0 : sum / count, count};
    }

    private static Map<String, Object> providerJson(Provider provider) {
        return obj("id", provider.id, "code", provider.code, "name", provider.name, "url", provider.url,
                "support_url", provider.supportUrl, "support_phone", provider.supportPhone,
                "support_email", provider.supportEmail, "support_hours", provider.supportHours,
                "terms_and_conditions_url", provider.termsAndConditionsUrl, "has_promo_code", provider.hasPromoCode);
    }

    // ---- tee times

    /** The course's tee times on the date still to come that have free spots and pass the filters, if any. */
    private List<TeeTime> teeTimes(Course course, LocalDate date, Request filters) {
        List<TeeTime> list = new ArrayList<>();
        for (int i = 0; i < course.schedule.size(); i++) {
            TeeTime time = new TeeTime(course, date, i);
            if (time.free() > 0 && time.teeOff.isAfter(LocalDateTime.now()) && (filters == null || fits(time, filters))) list.add(time);
        }
        return list;
    }

    /** Whether the tee time passes the hours, prices, riding, holes and players (e.g. qty=134) asked for. */
    private static boolean fits(TeeTime time, Request r) {
        Integer minHour = r.integer("min_hour"), maxHour = r.integer("max_hour");
        Integer minPrice = r.integer("min_price"), maxPrice = r.integer("max_price");
        String riding = r.param("is_riding"), holes = r.param("num_holes"), qty = r.param("qty");
        int minute = time.teeOff.getHour() * 60 + time.teeOff.getMinute();
        boolean players = isEmpty(qty);
        for (char c : (qty == null ? "" : qty).toCharArray()) players |= c >= '1' && c - '0' <= time.free();
        return players
                && (minHour == null || minute >= minHour * 60) && (maxHour == null || minute <= maxHour * 60)
                && (minPrice == null || time.rate() >= minPrice * 100L) && (maxPrice == null || time.rate() <= maxPrice * 100L)
                && (!"y".equals(riding) || time.slot.riding) && (!"n".equals(riding) || !time.slot.riding)
                && (isEmpty(holes) || holes.equals(String.valueOf(time.slot.holes)));
    }

    private Object teeTimesAt(Course course, Request r) {
        List<TeeTime> times = teeTimes(course, date(r.param("date")), r);
        List<Object> list = new ArrayList<>();
        for (TeeTime time : times) {
            List<String> tags = new ArrayList<>();
            tags.add(time.slot.riding ? "is_riding" : "is_walking");
            tags.add(time.slot.holes == 9 ? "is_9_holes" : "is_18_holes");
            if (time.slot.hotDeal) tags.add("is_hot_deal");
            list.add(obj("id", time.id, "course_id", course.id, "currency", "USD", "players", players(time.free()),
                    "rate", money(time.rate()).get("amount"), "tee_off_at_formatted", time.teeOff.format(CLOCK),
                    "tee_off_at_iso8601", time.teeOff.format(DATE_TIME), "amenities", tags,
                    "special_rate", time.slot.specialRate, "provider", providerJson(providers.get(course.provider))));
        }
        return obj("tee_times", list, "course", courseJson(course, times));
    }

    /** The tee time of the id, if its course and slot exist and it is still to come. */
    private TeeTime teeTime(long id) {
        Course course = courses.get(String.valueOf(id / 100 % 100));
        LocalDate date = LocalDate.ofEpochDay(id / 10000);
        TeeTime time = course == null || id % 100 >= course.schedule.size() ? null : new TeeTime(course, date, (int) (id % 100));
        if (time == null || !time.teeOff.isAfter(LocalDateTime.now())) {
            throw new Refusal(404, "Tee time not found");
        }
        return time;
    }

    /** Valid, as in the listing, while the tee time has room; its players say for how many. */
    private Object validate(TeeTime time) {
        if (time.free() < 1) throw new Refusal(422, "This tee time is full");
        Provider provider = providers.get(time.course.provider);
        return obj("has_payment_api", provider.paymentApi, "has_reservation_api", provider.reservationApi,
                "reservation_url", provider.url + "/tee_times/" + time.id, "players", players(time.free()));
    }

    private static void checkPlayers(TeeTime time, int qty) {
        if (qty < 1 || qty > Math.min(4, time.free())) {
            throw new Refusal(422, "This tee time has room for " + Math.min(4, time.free()) + " players");
        }
    }

    private static List<Integer> players(int free) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= Math.min(4, free); i++) list.add(i);
        return list;
    }

    // ---- reservations

    private Object prepare(User user, Request r) {
        Offer offer = new Offer();
        offer.teeTime = teeTime(Long.parseLong(r.group(1)));
        offer.qty = r.integer("qty", 0);
        checkPlayers(offer.teeTime, offer.qty);
        Provider provider = providers.get(offer.teeTime.course.provider);
        int percentOff = 0;
        if (r.param("promo_code") != null) {
            if (!provider.hasPromoCode) throw new Refusal(422, "Promo codes can't be used for this tee time");
            for (Promo promo : seed.promoCodes) {
                if (promo.code.equalsIgnoreCase(r.param("promo_code").trim())) {
                    offer.promoCode = promo.code;
                    percentOff = promo.percentOff;
                }
            }
            if (offer.promoCode == null) throw new Refusal(422, "The promo code " + r.param("promo_code") + " is not valid");
        }
        offer.token = UUID.randomUUID().toString().replace("-", "");
        offer.user = user;
        offer.rate = offer.teeTime.rate();
        offer.greensFees = offer.rate * offer.qty;
        offer.providerFees = Math.round(provider.feePerPlayer * 100) * offer.qty;
        offer.sgFees = Math.round(seed.serviceFee * 100) * offer.qty;
        offer.discount = offer.greensFees * percentOff / 100;
        offer.totalDue = offer.greensFees + offer.providerFees + offer.sgFees - offer.discount;
        // Without the provider's payment API only the fees are paid now, the rest at the course.
        offer.dueOnline = provider.paymentApi ? offer.totalDue : offer.providerFees + offer.sgFees;
        offer.dueAtCourse = offer.totalDue - offer.dueOnline;
        offers.put(offer.token, offer);
        return obj("offer", offerJson(offer));
    }

    private Map<String, Object> offerJson(Offer offer) {
        Provider provider = providers.get(offer.teeTime.course.provider);
        return obj("token", offer.token, "course_id", offer.teeTime.course.id, "qty", offer.qty,
                "provider_code", provider.code, "amenities", new ArrayList<String>(),
                "terms_and_conditions", provider.termsAndConditionsUrl, "promo_code", offer.promoCode,
                "tee_off_at", offer.teeTime.teeOff.format(DATE_TIME), "rate", money(offer.rate),
                "greens_fees", money(offer.greensFees), "provider_fees", money(offer.providerFees),
                "sg_fees", money(offer.sgFees), "discount", money(offer.discount),
                "due_at_course", money(offer.dueAtCourse), "due_online", money(offer.dueOnline),
                "total_due", money(offer.totalDue));
    }

    /** Books the offer's tee time against one of the user's stored cards. */
    private Object complete(User user, Request r) {
        Offer offer = offers.get(r.group(1));
        if (offer == null || offer.user != user) throw new Refusal(404, "Reservation offer not found");
        if (offer.booked) throw new Refusal(422, "This offer is already booked");
        Card card = null;
        for (Card each : cards) {
            if (each.owner == user && (String.valueOf(each.id).equals(r.param("credit_card_id"))
                    || each.token.equals(r.param("credit_card_token")))) {
                card = each;
            }
        }
        if (card == null) throw new Refusal(422, "A stored credit card is required");
        checkPlayers(offer.teeTime, offer.qty);
        booked.merge(offer.teeTime.id, offer.qty, Integer::sum);
        offer.booked = true;
        Reservation reservation = new Reservation();
        reservation.id = nextId++;
        reservation.orderId = UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.US);
        reservation.lastFour = card.lastFour;
        reservation.offer = offer;
        reservations.add(reservation);
        return obj("receipt", obj("reservation_id", String.valueOf(reservation.id), "offer", offerJson(offer)));
    }

    private Object reservations(User user, Request r) {
        List<Reservation> own = new ArrayList<>();
        for (Reservation reservation : reservations) {
            if (reservation.offer.user == user) own.add(reservation);
        }
        own.sort(Comparator.comparing((Reservation reservation) -> reservation.offer.teeTime.teeOff).reversed());
        List<Object> list = new ArrayList<>();
        for (Reservation reservation : page(own, r.integer("page", 1), r.integer("per_page", 25))) {
            list.add(obj("id", reservation.id, "course_name", reservation.offer.teeTime.course.name,
                    "datetime", reservation.offer.teeTime.teeOff.format(DATE_TIME)));
        }
        return obj("reservations", list);
    }

    private Object reservation(User user, long id) {
        for (Reservation reservation : reservations) {
            Offer offer = reservation.offer;
            if (reservation.id == id && offer.user == user) {
                TeeTime time = offer.teeTime;
                return obj("reservation", obj("id", reservation.id, "order_id", reservation.orderId,
                        "last_four", reservation.lastFour, "provider", providerJson(providers.get(time.course.provider)),
                        "course", courseJson(time.course, teeTimes(time.course, time.teeOff.toLocalDate(), null)),
                        "greens_fees", money(offer.greensFees), "provider_fees", money(offer.providerFees),
                        "sg_fees", money(offer.sgFees), "prepaid", money(offer.dueOnline),
                        "total_due", money(offer.totalDue), "discount", money(offer.discount),
                        "due_at_course", money(offer.dueAtCourse), "players", offer.qty,
                        "tee_off_at_local", time.teeOff.format(DATE_TIME)));
            }
        }
        throw new Refusal(404, "Reservation not found");
    }

    // ---- credit cards

    private Card card(User user, String id) {
        for (Card card : cards) {
            if (card.owner == user && String.valueOf(card.id).equals(id)) return card;
        }
        throw new Refusal(404, "Credit card not found");
    }

    private Object creditCards(User user) {
        List<Object> list = new ArrayList<>();
        for (Card card : cards) {
            if (card.owner == user) list.add(cardJson(card));
        }
        return obj("credit_cards", list);
    }

    /** Stores the vault's card of the token for the user; the user's first card is the default. */
    private Object saveCard(User user, Object token) {
        CardVault.Card kept = vault.find(token instanceof String ? (String) token : null);
        if (kept == null) throw new Refusal(422, "Unknown payment method token");
        boolean first = true;
        for (Card card : cards) {
            if (card.owner == user && card.token.equals(kept.token)) return obj("credit_card", cardJson(card));
            first &= card.owner != user;
        }
        Card card = new Card();
        card.id = nextId++;
        card.owner = user;
        card.token = kept.token;
        card.lastFour = kept.number.substring(kept.number.length() - 4);
        for (String[] type : CARD_TYPES) {
            if (kept.number.matches(type[0])) {
                card.cardType = type[1];
                card.friendlyType = type[2];
            }
        }
        card.fullName = kept.fullName;
        card.address1 = kept.address1;
        card.address2 = kept.address2;
        card.city = kept.city;
        card.state = kept.state;
        card.zip = kept.zip;
        card.country = kept.country;
        card.month = kept.month;
        card.year = kept.year;
        card.isDefault = first;
        cards.add(card);
        return obj("credit_card", cardJson(card));
    }

    private Object editCard(Card card, Request r) {
        int month = r.integer("month", card.month);
        if (month < 1 || month > 12) throw new Refusal(422, "Month is invalid");
        card.month = month;
        card.year = r.integer("year", card.year);
        if (r.param("address_1") != null) card.address1 = r.param("address_1");
        if (r.param("address_2") != null) card.address2 = r.param("address_2");
        if (r.param("city") != null) card.city = r.param("city");
        if (r.param("state") != null) card.state = r.param("state");
        if (r.param("zip") != null) card.zip = r.param("zip");
        if (r.param("country") != null) card.country = r.param("country");
        if (r.param("full_name") != null) card.fullName = r.param("full_name");
        return obj();
    }

    private Object deleteCard(Card card) {
        cards.remove(card);
        for (Card other : cards) {
            if (card.isDefault && other.owner == card.owner) {
                other.isDefault = true;
                break;
            }
        }
        return obj();
    }

    private Object makeDefault(Card card) {
        for (Card other : cards) {
            if (other.owner == card.owner) other.isDefault = other == card;
        }
        return obj();
    }

    private static Map<String, Object> cardJson(Card card) {
        return obj("id", card.id, "last_four", card.lastFour, "address_1", card.address1, "address_2", card.address2,
                "city", card.city, "state", card.state, "zip", card.zip, "country", card.country,
                "month", card.month, "year", card.year, "card_type", card.cardType, "full_name", card.fullName,
                "is_default", card.isDefault, "friendly_type", card.friendlyType);
    }

    // ---- reviews

    /** Newest first, of the course, or of the user when courseId is 0. */
    private Object reviews(int courseId, int userId, Request r) {
        List<Object> list = new ArrayList<>();
        for (int i = seed.reviews.size() - 1; i >= 0; i--) {
            Review review = seed.reviews.get(i);
            if (courseId != 0 ? review.courseId == courseId : review.userId == userId) {
                JsonObject json = GSON.toJsonTree(review).getAsJsonObject();
                json.add("provider", GSON.toJsonTree(providerJson(providers.get(courses.get(String.valueOf(review.courseId)).provider))));
                list.add(json);
            }
        }
        return obj("course_reviews", page(list, r.integer("page", 1), r.integer("per_page", 50)));
    }

    private Object writeReview(User user, Request r) {
        Review review = new Review();
        review.courseId = course(r.param("course_id")).id;
        review.courseRating = r.integer("course_rating");
        if (review.courseRating == null || review.courseRating < 1 || review.courseRating > 5) {
            throw new Refusal(422, "The course rating must be 1 to 5");
        }
        review.title = r.param("title");
        review.comments = r.param("comments");
        if (isEmpty(review.title) || isEmpty(review.comments)) throw new Refusal(422, "A title and comments are required");
        review.playedOn = date(r.param("played_on")).toString();
        review.id = nextId++;
        review.userId = user.id;
        review.createdAt = LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME);
        review.numHoles = r.integer("num_holes");
        review.timeOfDay = r.param("time_of_day");
        review.usedCart = r.integer("used_cart", 0) == 1;
        review.wouldRecommend = r.integer("would_recommend", 0) == 1;
        review.conditionsRating = r.integer("conditions_rating");
        review.clubhouseRating = r.integer("clubhouse_rating");
        review.foodRating = r.integer("food_rating");
        review.staffRating = r.integer("staff_rating");
        review.valueRating = r.integer("value_rating");
        review.paceOfPlay = r.param("pace_of_play");
        String name = ((user.firstName == null ? "" : user.firstName) + " "
                + (isEmpty(user.lastName) ? "" : user.lastName.charAt(0) + ".")).trim();
        review.reviewer = new Reviewer();
        review.reviewer.name = name.isEmpty() ? user.email : name;
        seed.reviews.add(review);
        return obj();
    }

    // ---- helpers

    private static LocalDate date(String text) {
        try {
            return text == null ? LocalDate.now() : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Refusal(422, "Dates are written yyyy-MM-dd");
        }
    }

    private static double required(Double value, String name) {
        if (value == null) throw new Refusal(422, name + " is required");
        return value;
    }

    private static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.max(0, page - 1) * Math.max(1, perPage);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + Math.max(1, perPage)));
    }

    private static long minRate(List<TeeTime> times) {
        long min = Long.MAX_VALUE;
        for (TeeTime time : times) min = Math.min(min, time.rate());
        return min;
    }

    private static Map<String, Object> money(long cents) {
        return obj("amount", String.format(Locale.US, "%d.%02d", cents / 100, cents % 100), "currency", "USD");
    }

    private static double miles(double lat, double lon, Map<String, Object> place) {
        return miles(lat, lon, (Double) place.get("latitude"), (Double) place.get("longitude"));
    }

    /** Great-circle distance in miles. */
    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 7917.6 * Math.asin(Math.sqrt(a));
    }
}
