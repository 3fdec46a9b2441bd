/*
 * Holds one PreferenceFactory and turns a factory into typed preferences: each getter pairs a
 * fixed key with a default value and calls the matching create method on the factory it is given.
 * The companion preference Factory classes each call one getter per get(), passing a factory taken
 * from their provider, and turn a null result into an exception. The module keeps no state beyond
 * the stored factory, so the getters can be called in any order.
 */
package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.PreferenceFactory;
import com.ixrivik.app.preferences.StringPreference;

public class PreferenceModule {

    /**
     * Set once in the constructor and read only through getRxPreferences; the getters below use
     * their own parameter, which shadows this field.
     */
    private final PreferenceFactory rxPreferences;

    /**
     * No null check here; a null factory is stored and only fails when RxPreferencesFactory.get
     * checks what getRxPreferences returns.
     */
    public PreferenceModule(PreferenceFactory rxPreferences) {
        this.rxPreferences = rxPreferences;
    }

    PreferenceFactory getRxPreferences() {
        return rxPreferences;
    }

    /**
     * The parameter is the factory that is used, so the preference comes from whatever factory the
     * caller passes, not necessarily the stored one.
     */
    BooleanPreference getSearchFiltersShowPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createBooleanPreference("search_filters_show_at_startup_boolean_preference", true);
    }

    StringPreference getTeeTimesSortPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("tee_times_sort_string_preference", "time");
    }

    StringPreference getCoursesSortPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("courses_sort_string_preference", "distance");
    }

    /**
     * The price defaults span 10 to 100; nothing in this module keeps the minimum below the
     * maximum once either is written.
     */
    IntegerPreference getMinPricePreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createIntegerPreference("filter_min_price_int_preference", 10);
    }

    IntegerPreference getMaxPricePreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createIntegerPreference("filter_max_price_int_preference", 100);
    }

    /**
     * The radius defaults span 10 to 50, from the same kind of min and max pair as price.
     */
    IntegerPreference getMinRadiusPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createIntegerPreference("filter_min_radius_int_preference", 10);
    }

    IntegerPreference getMaxRadiusPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createIntegerPreference("filter_max_radius_int_preference", 50);
    }

    /**
     * The hour defaults span 6 to 18, a window from hour 6 up to hour 18.
     */
    IntegerPreference getMinHourPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createIntegerPreference("filter_min_hour_int_preference", 6);
    }

    IntegerPreference getMaxHourPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createIntegerPreference("filter_max_hour_int_preference", 18);
    }

    /**
     * Player count is kept as a string with default "4" rather than as an integer preference.
     */
    StringPreference getNoOfPlayersPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("filter_no_of_players_string_preference", "4");
    }

    /**
     * Holes and riding pass null as the default, unlike the filters above that fall back to
     * concrete values.
     */
    StringPreference getNoOfHolesPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("filter_no_of_holes_string_preference", null);
    }

    StringPreference getRidingPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("filter_is_riding__string_preference", null);
    }

    BooleanPreference getContentTypeTeeTimesPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createBooleanPreference("courses_content_type_tee_times_boolean_preference", true);
    }

    BooleanPreference getContentTypeDealsPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createBooleanPreference("courses_content_type_deals_boolean_preference", true);
    }

    /**
     * The user token, email, avatar, name and birthday preferences all pass null as their default.
     */
    StringPreference getUserTokenPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("user_token_string_preference", null);
    }

    StringPreference getFcmTokenPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("fcm_token_string_preference", null);
    }

    StringPreference getUserEmailPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("user_email_string_preference", null);    }

    StringPreference getUserAvatarPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("user_avatar_string_preference", null);    }

    StringPreference getUserNamePreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("user_name_string_preference", null);    }

    StringPreference getUserBirthdayPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createStringPreference("user_birthday_string_preference", null);    }

    /**
     * The user id defaults to 0 instead of null because it is an integer preference.
     */
    IntegerPreference getUserIdPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createIntegerPreference("user_id_int_preference", 0);
    }

    /**
     * Stay signed in defaults to false, while the intro and search filter flags default to true.
     */
    BooleanPreference getStaySignedInPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createBooleanPreference("supreme_golf_stay_signed_in_preference", false);
    }

    BooleanPreference getShowIntroPreference(PreferenceFactory rxPreferences) {
        return rxPreferences.createBooleanPreference("show_intro_boolean_preference", true);
    }
}
