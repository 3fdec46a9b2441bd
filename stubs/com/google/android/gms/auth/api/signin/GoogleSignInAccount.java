// Stand-in for Google Sign-In's GoogleSignInAccount (a sign-in service, not rebuilt here): a
// device account; its name is both the user id and the e-mail, and the stand-in issues no id
// token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String name;

    GoogleSignInAccount(String name) {
        this.name = name;
    }

    public String getId() {
        return name;
    }

    public String getEmail() {
        return name;
    }

    public String getIdToken() {
        return null;
    }
}
