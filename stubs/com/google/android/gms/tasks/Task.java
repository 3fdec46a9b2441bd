// Stand-in for Play services' Task (part of the Google sign-in service, not rebuilt here): an
// already finished task; without a result, getResult throws an ApiException.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.ApiException;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (result == null) {
            throw exceptionType.cast(new ApiException("Sign-in cancelled"));
        }
        return result;
    }
}
