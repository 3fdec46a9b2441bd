/*
 * Gson target for the token returned by sign-in, plus the error.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;

public class SignInResponse extends ErrorResponse {

    @SerializedName("token")
    public String token;

}
