/*
 * Base for most replies here, giving each subclass the error string; getErrorMessage reads that
 * string from a failed Retrofit call's body.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import retrofit.RetrofitError;

public class ErrorResponse {

    @SerializedName("error")
    public String error;

    /**
     * Returns null for a null error, or when the body does not parse into a response.
     */
    public static String getErrorMessage(RetrofitError error) {
        if (error == null) return null;

        ErrorResponse response = (ErrorResponse) error.getBodyAs(new TypeToken<ErrorResponse>() {
        }.getType());
        if (response == null) return null;

        return response.error;
    }

}
