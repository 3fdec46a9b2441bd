// Stand-in for Twitter Kit's Result (a sign-in service, not rebuilt here): the data a successful
// Twitter request gives.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
