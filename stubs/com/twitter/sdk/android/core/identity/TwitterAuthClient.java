// Stand-in for Twitter Kit's TwitterAuthClient (a sign-in service, not rebuilt here): instead of
// Twitter's authorisation screen it opens Android's account picker; the account picked there is
// the Twitter user (its name is the user name, the name's hash the user id).
package com.twitter.sdk.android.core.identity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    private static final int REQUEST_CODE = 140;

    private Callback<TwitterSession> callback;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        activity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null, null, false, null, null, null, null), REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        String name = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
        if (name != null) {
            callback.success(new Result<>(new TwitterSession(new TwitterAuthToken(null, null), name.hashCode() & 0xffffffffL, name)));
        } else {
            callback.failure(new TwitterException());
        }
    }
}
