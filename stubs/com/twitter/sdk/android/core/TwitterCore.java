// Stand-in for Twitter Kit's TwitterCore (not served by a registry; sign-in services are not
// rebuilt here): the kit handed to Fabric; it connects to nothing.
package com.twitter.sdk.android.core;

public class TwitterCore {

    public TwitterCore(TwitterAuthConfig authConfig) {
    }
}
