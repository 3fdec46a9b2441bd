// Stand-in for Firebase's FirebaseInstanceId (push needs Google's server, not rebuilt here): the
// token is a random id, made at the start and again when the instance id is deleted, as no server
// issues one.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void deleteInstanceId() {
        token = UUID.randomUUID().toString();
    }
}
