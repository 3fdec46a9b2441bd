/*
 * Checks how SessionStoreImpl keeps search filters for a session apart from the saved settings
 * behind them. Each test builds a store by hand from preferences, passed in through the generated
 * members injector before initialize(). refresh() should keep what the session set, except that a
 * past search date moves to now. clear() should take up whatever the preferences hold at that
 * moment.
 */
package com.ixrivik.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixrivik.app.data.settings.prefs.SharedPreferenceStore;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionStoreImplTest {

    /**
     * These are fields so a test can change the saved values between calls; the defaults, "4"
     * players and a minimum price of 10, are what a new store starts from.
     */
    private final SharedPreferenceStore preferences = SharedPreferenceStore.create(RuntimeEnvironment.getApplication());
    private final StringPreference players = preferences.createStringPreference("players", "4");
    private final StringPreference holes = preferences.createStringPreference("holes", null);
    private final IntegerPreference minPrice = preferences.createIntegerPreference("min_price", 10);

    private SessionStoreImpl store() {
        SessionStoreImpl store = new SessionStoreImpl();
        // The providers are positional and must follow the injector's parameter order; the ones
        // not kept in fields are new preferences with their own defaults.
        SessionStoreImpl_MembersInjector.create(() -> players, () -> holes,
                () -> preferences.createStringPreference("riding", null), () -> minPrice,
                () -> preferences.createIntegerPreference("max_price", 100),
                () -> preferences.createIntegerPreference("min_hour", 6),
                () -> preferences.createIntegerPreference("max_hour", 18)).injectMembers(store);
        // Called only after injection; the first assertions expect the store to hold the
        // preference defaults from here on.
        store.initialize();
        return store;
    }

    @Test
    public void homeScreenFiltersLastTheSessionAndSavedSettingsReplaceThemOnClear() {
        SessionStore store = store();
        assertEquals("4", store.getNumberOfPlayers());
        assertEquals(10, store.getMinPrice());

        store.setNumberOfPlayers("12");
        store.setHoles("9");
        store.setMinPrice(30);
        store.refresh();
        assertEquals("12", store.getNumberOfPlayers());
        assertEquals("9", store.getHoles());
        assertEquals(30, store.getMinPrice());

        // The saved values change behind the session, holes to null, so clear() must pick these up
        // instead of "12", "9" and 30.
        players.set("3");
        holes.set(null);
        minPrice.set(20);
        store.clear();
        assertEquals("3", store.getNumberOfPlayers());
        assertNull(store.getHoles());
        assertEquals(20, store.getMinPrice());
    }

    @Test
    public void refreshMovesAPastSearchDateToNowAndKeepsALaterOne() {
        SessionStore store = store();
        // Three days ahead is 3 × 86,400,000 ms.
        long later = System.currentTimeMillis() + 3 * 86400000L;
        store.setSelectedDate(later);
        store.refresh();
        assertEquals(later, store.getSelectedDate());

        store.setSelectedDate(0);
        store.refresh();
        // Date 0 lies in the past, so refresh sets it to the current time; one second of slack
        // covers the gap between that reading and this one.
        assertTrue(store.getSelectedDate() >= System.currentTimeMillis() - 1000);
    }
}
