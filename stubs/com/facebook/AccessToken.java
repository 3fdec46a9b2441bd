// Stand-in for the Facebook SDK's AccessToken (a sign-in service, not rebuilt here): the signed-in
// user's id; the stand-in issues no token, so getToken() is null.
package com.facebook;

public class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
