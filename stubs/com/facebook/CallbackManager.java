// Stand-in for the Facebook SDK's CallbackManager (a sign-in service, not rebuilt here): hands the
// result of the stand-in login screen on to LoginManager's registered callback.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return LoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
                }
            };
        }
    }
}
