/*
 * Builds its launch intent with createIntent, then in onCreate reads the additional data and
 * provider image back from that intent, which also happens after the activity is recreated. Every
 * later screen goes through show(), which replaces the one container and pushes a back-stack
 * entry, so Back returns to the screen before. The additional data is handed to sign-up, sign-in
 * and sign-up completion; only sign-in also gets the provider image.
 */
package com.ixrivik.app.features.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationFragment;
import com.ixrivik.app.features.auth.resetpassword.ResetPasswordFragment;
import com.ixrivik.app.features.auth.signin.SignInFragment;
import com.ixrivik.app.features.auth.signup.complete.SignUpCompleteFragment;
import com.ixrivik.app.features.auth.signup.contactinfo.SignUpContactInfoFragment;
import com.ixrivik.app.ui.activities.ContextWrappingActivity;
import com.ixrivik.golfcom.R;

/**
 * Hosts sign-up, sign-in, password reset and confirmation resend. It opens on sign-up, whose link
 * leads to sign-in. The screens return RESULT_OK with the caller's additional data under
 * "EXTRA_ADDITIONAL_DATA" once the user is signed in.
 */
public class AuthActivity extends ContextWrappingActivity implements
        SignInFragment.OnForgotPasswordChosenListener,
        ResetPasswordFragment.OnGoBackToSignInListener,
        ResendConfirmationFragment.OnGoBackToSignInListener,
        SignUpContactInfoFragment.SignUpNavigationListener {

    private static final String EXTRA_ADDITIONAL_DATA = "EXTRA_ADDITIONAL_DATA";
    private static final String EXTRA_PROVIDER_IMAGE = "EXTRA_PROVIDER_IMAGE";

    private Parcelable additionalData;
    private String providerImage;

    public static Intent createIntent(Context context, Parcelable additionalData, String providerImage) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra(EXTRA_ADDITIONAL_DATA, additionalData);
        intent.putExtra(EXTRA_PROVIDER_IMAGE, providerImage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        setSupportActionBar((Toolbar) findViewById(R.id.auth_toolbar));

        // Read on every onCreate, not only the first, so both fields are set again after a
        // configuration change; either one is null when the intent lacked it.
        additionalData = getIntent().getParcelableExtra(EXTRA_ADDITIONAL_DATA);
        providerImage = getIntent().getStringExtra(EXTRA_PROVIDER_IMAGE);

        // Only on first creation: after recreation the fragment manager restores the screens
        // itself, and adding here would put a second sign-up on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.auth_container, SignUpContactInfoFragment.newInstance(additionalData))
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Twitter's sign-in is started from this activity, so its result goes on to the screen.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.auth_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Public, and also reached from both goBackToSignIn and onSignInRequested.
     */
    public void showSignIn() {
        show(SignInFragment.newInstance(additionalData, providerImage));
    }

    @Override
    public void onForgotPasswordChosen() {
        show(new ResetPasswordFragment());
    }

    /**
     * Pushes a new sign-in rather than popping back. Going from sign-up to sign-in, then to reset,
     * then back to sign-in leaves three entries on the stack, and Back then reopens the reset
     * screen.
     */
    @Override
    public void goBackToSignIn() {
        showSignIn();
    }

    @Override
    public void onContactInfoEntered(String firstName, String lastName, String email, String zip) {
        show(SignUpCompleteFragment.newInstance(firstName, lastName, email, zip, additionalData));
    }

    @Override
    public void onResendConfirmationRequested() {
        show(new ResendConfirmationFragment());
    }

    @Override
    public void onSignInRequested() {
        showSignIn();
    }

    /**
     * The initial sign-up is added without a back-stack entry, so popping every entry made here
     * leaves it on screen.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.auth_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
