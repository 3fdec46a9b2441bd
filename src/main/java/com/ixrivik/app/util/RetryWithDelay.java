package com.ixrivik.app.util;

import java.util.concurrent.TimeUnit;

/**
 * retryCount is kept per instance and only ever grows. Each instance therefore counts every
 * failure it sees.
 */
public class RetryWithDelay implements h.c.e_2<h.b_2<? extends Throwable>, h.b_2<?>> {
    private final int maxRetries;
    private final int delayMillis;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public h.b_2<?> a(h.b_2<? extends Throwable> attempts) {
        return attempts
                .c(new h.c.e_2<Throwable, h.b_2<?>>() {
                    @Override
                    public h.b_2<?> a(Throwable throwable) {
                        // maxRetries counts total attempts. With maxRetries 3 and delayMillis
                        // 1000, the wait is 1000 ms after the first failure and 2000 ms after the
                        // second. The third failure is passed on as an error.
                        if (++retryCount < maxRetries) {
                            // The delay grows with each attempt
                            i.a.a_2.b("Retrying in %d ms", retryCount * delayMillis);
                            return h.b_2.a(retryCount * delayMillis,
                                    TimeUnit.MILLISECONDS);
                        }

                        // If maximum retry attempts are reached, send an error
                        i.a.a_2.b("Argh! I give up");
                        return h.b_2.b(throwable);
                    }
                });
    }
}
