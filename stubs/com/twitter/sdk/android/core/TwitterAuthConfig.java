// Stand-in for Twitter Kit's TwitterAuthConfig (not served by a registry; sign-in services are not
// rebuilt here): the app's consumer key and secret, which the stand-in kit never sends.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
