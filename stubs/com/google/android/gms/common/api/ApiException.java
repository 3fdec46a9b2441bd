// Stand-in for Play services' ApiException (part of the Google sign-in service, not rebuilt
// here): a failed or cancelled sign-in.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
