package com.ixrivik.app.data.settings.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrivik.app.preferences.IntegerPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharedPreferenceStoreTest {

    @Test
    public void valueSetThroughOneStoreIsReadThroughAnotherUntilCleared() {
        IntegerPreference written = SharedPreferenceStore.create(RuntimeEnvironment.getApplication())
                .createIntegerPreference("filter_max_radius_int_preference", 50);
        IntegerPreference read = SharedPreferenceStore.create(RuntimeEnvironment.getApplication())
                .createIntegerPreference("filter_max_radius_int_preference", 50);

        written.set(35);
        int radius = read.get();
        assertEquals(35, radius);
        assertTrue(read.isSet());

        written.clear();
        assertEquals(Integer.valueOf(50), read.get());
        assertFalse(read.isSet());
    }
}
