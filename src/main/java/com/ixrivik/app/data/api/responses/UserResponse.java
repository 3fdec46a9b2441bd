/*
 * Gson target reading the user key into a UserModel, plus the inherited error.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.UserModel;

public class UserResponse extends ErrorResponse {

    @SerializedName("user")
    public UserModel user;

}
