// Stand-in for Twitter Kit's TwitterException (not served by a registry; sign-in services are not
// rebuilt here): the error a Twitter sign-in reports.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
}
