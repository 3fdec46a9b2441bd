/*
 * Gson target for a user profile: numeric id, email, avatar link, first and last name, and a birth
 * date kept as text.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class UserModel
{
    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "avatar_url")
    public String avatarUrl;

    @SerializedName(value = "first_name")
    public String firstName;

    @SerializedName(value = "last_name")
    public String lastName;

    @SerializedName(value = "born_on")
    public String bornOn;

    /**
     * Omits id and prints bornOn under the label birthday, so log output does not match the JSON
     * key names.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "email='" + email + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", birthday='" + bornOn + '\'' +
                '}';
    }
}
