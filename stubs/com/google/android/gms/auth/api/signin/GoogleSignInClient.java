// Stand-in for Google Sign-In's GoogleSignInClient (a sign-in service, not rebuilt here): instead
// of Google's sign-in screen it opens Android's account picker for Google accounts.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

public class GoogleSignInClient {

    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, false, null, null, null, null);
    }
}
