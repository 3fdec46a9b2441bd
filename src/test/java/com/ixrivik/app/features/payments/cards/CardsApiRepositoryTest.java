/*
 * Checks how CardsApiRepository maps failures to ReservationsResult: a refused connection gives
 * NO_CONNECTION, and an HTTP error gives DATA_INPUT with its status and message. fetch builds a
 * real Retrofit service for the given URL and a Logger proxy that ignores every call.
 */
package com.ixrivik.app.features.payments.cards;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.ReservationsResult;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;

import retrofit.RestAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(AppTestRunner.class)
public class CardsApiRepositoryTest {

    private static ReservationsResult fetch(String url) {
        Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class[]{Logger.class},
                new InvocationHandler() {
                    @Override public Object invoke(Object proxy, Method method, Object[] args) {
                        // Returning null suits methods that return nothing; the logger's output
                        // plays no part in these checks.
                        return null;
                    }
                });
        CardsService service = new RestAdapter.Builder().setEndpoint(url).build().create(CardsService.class);
        // single() blocks until exactly one result is emitted, so failures must arrive as a result
        // value rather than as an error.
        return new CardsApiRepository(service, logger).fetchCards().toBlocking().single();
    }

    @Test
    public void networkErrorIsNoConnectionAndHttpErrorIsDataInputWithItsStatus() throws Exception {
        // Binding port 0 picks a free loopback port. Closing it at once leaves a port where the
        // connection is expected to be refused.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int closedPort = socket.getLocalPort();
        socket.close();
        ReservationsResult offline = fetch("http://127.0.0.1:" + closedPort);
        assertFalse(offline.isSuccess());
        assertEquals(ApiErrorType.NO_CONNECTION, offline.getErrorType());

        // The golf API refuses a call without an API key.
        ReservationsResult refused = fetch(System.getProperty("golf.api.url"));
        assertFalse(refused.isSuccess());
        assertEquals(ApiErrorType.DATA_INPUT, refused.getErrorType());
        assertEquals(403, (int) refused.getErrorCode());
        assertEquals("An API key is required", refused.getErrorMessage());
    }
}
