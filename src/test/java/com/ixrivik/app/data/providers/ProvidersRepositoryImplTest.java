/*
 * Checks that a provider row inserted through SupremeProvider is read back by
 * ProvidersRepositoryImpl as a CourseDetails, found by its code and by its id. The assertions fix
 * how columns land on the object: name through getCity, has_promo_code 1 through isActive, the
 * logo URL through getTimezone.
 */
package com.ixrivik.app.data.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.provider.SupremeProvider;
import com.ixrivik.app.data.provider.contracts.ProviderContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProvidersRepositoryImplTest {

    @Test
    public void aProviderStoredThroughTheContentProviderIsFoundByCodeAndById() {
        // Registers the content provider under this authority so the resolver sends
        // ProviderContract.CONTENT_URI to it.
        Robolectric.setupContentProvider(SupremeProvider.class, "com.ixrivik.golfcom");
        Application app = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put("code", "gn");
        values.put("name", "Golf Now");
        values.put("id", 7);
        values.put("has_promo_code", 1);
        values.put("logo_2x_huge", "https://example.com/logo.png");
        app.getContentResolver().insert(ProviderContract.CONTENT_URI, values);

        ProvidersRepository repository = new ProvidersRepositoryImpl(app);
        CourseDetails provider = repository.getProvider("gn").toBlocking().single();

        assertEquals("Golf Now", provider.getCity());
        assertTrue(provider.isActive());
        assertEquals("https://example.com/logo.png", provider.getTimezone());
        // The lookup by id must return the very instance found by code, not an equal copy.
        assertSame(provider, repository.getCourseDetails(7).toBlocking().single());
        // single() fails unless exactly one item arrives, so an unknown id must emit null and not
        // complete empty.
        assertNull(repository.getCourseDetails(8).toBlocking().single());
    }
}
