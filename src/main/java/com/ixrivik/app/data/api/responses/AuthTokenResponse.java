/*
 * Gson target holding a returned token string plus the inherited error message.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;

public class AuthTokenResponse extends ErrorResponse {

    @SerializedName("token")
    public String token;

}
