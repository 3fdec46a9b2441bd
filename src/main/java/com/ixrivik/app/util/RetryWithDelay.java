/*
 * A retry policy for RxJava: given the stream of errors, it answers each one with a timer to
 * resubscribe, or with the error to stop.
 */
package com.ixrivik.app.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import timber.log.Timber;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int delayMillis;
    /**
     * The count lives in the instance and is never reset, so sharing one instance across
     * subscriptions shares the retry budget.
     */
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // The wait grows in a straight line, and maxRetries counts attempts in
                        // total. For example, with 3 and 1000, the first error waits 1000 ms, the
                        // second waits 2000 ms, and the third is passed on. That gives only two
                        // retries.
                        if (++retryCount < maxRetries) {
                            // The delay grows with each attempt
                            Timber.i("Retrying in %d ms", retryCount * delayMillis);
                            return Observable.timer(retryCount * delayMillis,
                                    TimeUnit.MILLISECONDS);
                        }

                        // If maximum retry attempts are reached, send an error
                        Timber.i("Argh! I give up");
                        return Observable.error(throwable);
                    }
                });
    }
}
