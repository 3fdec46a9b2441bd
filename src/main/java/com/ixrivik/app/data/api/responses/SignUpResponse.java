/*
 * Gson target for the token returned by sign-up, plus the error.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse extends ErrorResponse {

    @SerializedName("token")
    public String token;

}
