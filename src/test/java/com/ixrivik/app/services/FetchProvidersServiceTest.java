/*
 * Checks that application start-up starts FetchProvidersService, that running it to completion
 * stores providers, and that the "fairway" provider can then be read back through
 * ProvidersRepositoryImpl.
 */
package com.ixrivik.app.services;

import android.app.Application;
import android.content.Intent;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.providers.ProvidersRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FetchProvidersServiceTest {

    @Test
    public void theServiceThatTheAppStartsStoresTheGolfApisProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application itself, not any activity, must already have started the service by the
        // time the test runs.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FetchProvidersService.class.getName(), started.getComponent().getClassName());

        final FetchProvidersService service = Robolectric.buildService(FetchProvidersService.class, started)
                .create().startCommand(0, 1).get();
        // Polls until the service has stopped itself, which the test takes as the sign that its
        // work is done before the repository is read.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(service).isStoppedBySelf();
            }
        });

        // toBlocking().single() waits for the lookup and requires exactly one emitted item.
        CourseDetails provider = new ProvidersRepositoryImpl(app).getProvider("fairway").toBlocking().single();
        assertEquals("Fairway Direct", provider.getCity());
        assertEquals("https://fairway.example.com/terms", provider.getEmail());
    }
}
