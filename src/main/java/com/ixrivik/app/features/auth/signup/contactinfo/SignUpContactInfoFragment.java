/*
 * Shows the contact-info sign-up form and the social sign-up buttons, and serves as the
 * presenter's view. onAttach gets the presenter and a SocialAuthManager, and requires the host to
 * be a SignUpNavigationListener. onViewCreated binds the views and builds the text-change streams
 * before attachView. onDestroyView detaches the presenter before unbinding, and onDestroy hides
 * progress and destroys the presenter. submit validates the fields locally and only then asks the
 * presenter to check the email. On success the activity finishes with RESULT_OK and the arguments'
 * Parcelable.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.features.auth.SocialAuthManager;
import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.app.ui.fragments.BaseSupportFragment;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;
import com.twitter.sdk.android.core.TwitterException;

import rx.Observable;

public class SignUpContactInfoFragment extends BaseSupportFragment implements SocialAuthManager.SocialAuthListener, SignUpContactInfoContract.ContactInfoView {
    /**
     * Argument key for the Parcelable given to newInstance, which onSignUpSuccess returns under
     * EXTRA_ADDITIONAL_DATA.
     */
    private static final String ARG_ADDITIONAL_DATA = "ARG_ADDITIONAL_DATA";

    SignUpNavigationListener navigationListener;

    @Bind(R.id.sign_up_contact_info_first_name_edit_text) EditText firstNameEditText;
    @Bind(R.id.sign_up_contact_info_last_name_edit_text) EditText lastNameEditText;
    @Bind(R.id.sign_up_contact_info_email_edit_text) EditText emailEditText;
    @Bind(R.id.sign_up_contact_info_zip_edit_text) EditText zipEditText;
    @Bind(R.id.sign_up_contact_info_button) MaterialButton submitButton;

    /**
     * Rebuilt in each onViewCreated from the freshly bound edit texts and handed out by the
     * Changes methods.
     */
    private Observable<CharSequence> firstNameObservable;
    private Observable<CharSequence> lastNameObservable;
    private Observable<CharSequence> emailObservable;
    private Observable<CharSequence> zipObservable;

    private SocialAuthManager socialLoginManager;
    private Logger sessionStore;

    private Parcelable additionalData;

    protected SignUpContactInfoContract.ContactInfoPresenter presenter;
    private LargeMessageProgressDialog progressDialog;

    /**
     * Putting the Parcelable in the arguments keeps it through fragment recreation, when onCreate
     * reads it back.
     */
    public static SignUpContactInfoFragment newInstance(Parcelable additionalData) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ADDITIONAL_DATA, additionalData);

        SignUpContactInfoFragment fragment = new SignUpContactInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The null checks keep one presenter and one SocialAuthManager for this instance across
        // repeated onAttach calls.
        if (presenter == null) {
            presenter = SupremeApp.from(context).getAppComponent().contactInfoComponent().getPresenter();
        }

        if (socialLoginManager == null) {
            // sessionStore is set only together with socialLoginManager; onTwitterLoginError logs
            // through it.
            sessionStore = SupremeApp.from(context).getAppComponent().dataComponent();
            socialLoginManager = new SocialAuthManager(context, sessionStore);
            socialLoginManager.setListener(this);
        }
        // Rethrowing with the class name makes a host that is not a SignUpNavigationListener fail
        // at attach, not at the first navigation call.
        try {
            navigationListener = (SignUpNavigationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName() + " must implement SignUpNavigationListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            additionalData = args.getParcelable(ARG_ADDITIONAL_DATA);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first because RxTextView needs the edit texts. attachView comes last
        // so the Changes methods already return streams when the presenter gets the view.
        ButterKnife.bind(this, view);

        //Create observables from the edit texts.
        firstNameObservable = RxTextView.textChanges(firstNameEditText);
        lastNameObservable = RxTextView.textChanges(lastNameEditText);
        emailObservable = RxTextView.textChanges(emailEditText);
        zipObservable = RxTextView.textChanges(zipEditText);

        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up_contact_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Presenter lifecycle order: attachView(this) once the view exists, detachView() here before
        // the views are unbound, and destroy() in onDestroy.
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps a progress dialog from outliving the fragment if no result
        // arrived.
        hideProgress();
        presenter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The check item mirrors submitButton's enabled state; setSubmitEnabled invalidates the
        // menu so this runs again.
        MenuItem menuItem = menu.findItem(R.id.menu_check);
        if (menuItem != null) {
            menuItem.setVisible(submitButton.isEnabled());
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_check:
                // The check item submits through the same local validation as the button.
                submit();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @OnClick(R.id.sign_up_contact_info_cancel_button)
    void cancel() {
        // Finishes without calling setResult, so the caller gets the default canceled result.
        getActivity().finish();
    }

    /**
     * Casts the host to AuthActivity, so unlike the other navigation, this only works inside that
     * activity.
     */
    @OnClick(R.id.sign_up_contact_info_sign_in_text_view)
    void goToSignIn() {
        ((AuthActivity)getActivity()).showSignIn();
    }

    @OnClick(R.id.sign_up_contact_info_button)
    void submit() {
        CharSequence firstName = getFirstName();
        CharSequence lastName = getLastName();
        CharSequence email = getEmail();
        CharSequence zip = getZip();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() ||
                zip == null || zip.length() < 5 ||
                TextChecks.isNullOrEmpty(firstName) ||
                TextChecks.isNullOrEmpty(lastName)) {

            // Each failing field gets its own error so every problem shows at once; the watch
            // methods clear each error as its text becomes valid.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailEditText.setError(getString(R.string.email_error));
            }

            // A null zip, meaning no bound zipEditText, blocks the submit but marks nothing, since
            // there is no field to show an error on.
            if (zip != null && zip.length() < 5) {
                zipEditText.setError(getString(R.string.error_zipcode));
            }

            if (TextChecks.isNullOrEmpty(lastName)) {
                lastNameEditText.setError(getString(R.string.payment_card_error_last_name));
            }

            if (TextChecks.isNullOrEmpty(firstName)) {
                firstNameEditText.setError(getString(R.string.payment_card_error_first_name));
            }
        }
        else {
            // The progress dialog stays up until the presenter calls hideProgress; showProgress
            // makes it non-cancelable.
            showProgress();
            presenter.checkEmailAvailability(email.toString());
        }
    }

    /**
     * The watch methods only clear errors and never set them, so errors appear only after a submit
     * attempt.
     */
    @OnTextChanged(R.id.sign_up_contact_info_first_name_edit_text)
    void watchFirstName() {
        if (!TextChecks.isNullOrEmpty(getFirstName())) {
            firstNameEditText.setError(null);
        }
    }

    @OnTextChanged(R.id.sign_up_contact_info_last_name_edit_text)
    void watchLastName() {
        if (!TextChecks.isNullOrEmpty(getLastName())) {
            lastNameEditText.setError(null);
        }
    }

    @OnTextChanged(R.id.sign_up_contact_info_email_edit_text)
    void watchEmail() {
        if (Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()) {
            emailEditText.setError(null);
        }
    }

    @OnTextChanged(R.id.sign_up_contact_info_zip_edit_text)
    void watchZip() {
        // Uses the same 5-character minimum as submit.
        if (getZip() != null && getZip().length() >= 5) {
            zipEditText.setError(null);
        }
    }

    @Override
    public Observable<CharSequence> firstNameChanges() {
        return firstNameObservable;
    }

    @Override
    public Observable<CharSequence> lastNameChanges() {
        return lastNameObservable;
    }

    @Override
    public Observable<CharSequence> emailChanges() {
        return emailObservable;
    }

    @Override
    public Observable<CharSequence> zipChanges() {
        return zipObservable;
    }

    @Override
    public void submitContactInfo() {
        // Reads the edit texts directly and hands the host plain strings; the host decides the
        // next step.
        navigationListener.onContactInfoEntered(
                firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString(),
                emailEditText.getText().toString(),
                zipEditText.getText().toString()
        );
    }

    @Override
    public void showSignUpError(ApiErrorType errorType, int errorCode, String errorMessage) {
        CharSequence message = null;
        DialogInterface.OnClickListener listener = null;

        int title = R.string.validation_error_title;
        int button = android.R.string.ok;

        // NO_CONNECTION and UNKNOWN show fixed messages. DATA_INPUT with code 400 is treated as an
        // existing account: it changes the title and button and adds a listener that asks the host
        // for sign-in. Any other DATA_INPUT code shows the generic input message.
        switch (errorType) {
            case NO_CONNECTION:
                message = getText(R.string.error_no_connection);
                break;
            case UNKNOWN:
                message = getText(R.string.sign_up_error_unknown);
                break;
            case DATA_INPUT:
                if (errorCode == 400) {
                    message = getText(R.string.validation_error_message_account_found);
                    title = R.string.activity_sign_up_error_title_account;
                    button = R.string.activity_sign_in_back_to_sign_in_dialog_button;
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            navigationListener.onSignInRequested();
                        }
                    };
                } else {
                    message = getText(R.string.error_data_input);
                }
                break;
        }

        // A click listener is passed only in the 400 case; the other cases pass null.
        AlertDialogs.showAlert(getContext(), title, message, button, listener);
    }

    private CharSequence getFirstName() {
        return firstNameEditText.getText().toString();
    }

    private CharSequence getLastName() {
        return lastNameEditText.getText().toString();
    }

    private CharSequence getEmail() {
        return emailEditText.getText().toString();
    }

    private CharSequence getZip() {
        // Only getZip guards against an unbound field, returning null, which both submit and
        // watchZip handle.
        return zipEditText != null ? zipEditText.getText().toString() : null;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);

        // Invalidating the menu reruns onPrepareOptionsMenu, so the check item's visibility
        // follows the button.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onSignUpSuccess() {
        Toast.makeText(getActivity(), R.string.sing_in_success, Toast.LENGTH_LONG).show();

        Intent data = new Intent();
        // Returns the Parcelable from newInstance to the caller; it is null when none was passed
        // or no arguments were set.
        data.putExtra("EXTRA_ADDITIONAL_DATA", additionalData);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void showSignInError(ApiErrorType errorType, int errorCode, String errorMessage) {
        CharSequence message = null;

        // Sign-in errors map differently from sign-up: 400 means invalid credentials, 404 with a
        // non-empty message shows that message, and 407 shows the sign-up error with the code 407.
        // Any other DATA_INPUT code shows the generic input message.
        switch (errorType) {
            case NO_CONNECTION:
                message = getText(R.string.error_no_connection);
                break;
            case DATA_INPUT:
                if (errorCode == 400) {
                    message = getText(R.string.supreme_sign_in_invalid_credentials);
                } else if (errorCode == 404 && !TextUtils.isEmpty(errorMessage)) {
                    message = getString(R.string.error_data_input_error_string, errorMessage);
                }
                else if (errorCode == 407) {
                    message = getString(R.string.sign_up_error_message, 407);
                }
                else {
                    message = getText(R.string.error_data_input);
                }
                break;
            case UNKNOWN:
                message = getText(R.string.sign_in_error_unknown);
                break;
        }

        AlertDialogs.showAlert(getContext(), R.string.supreme_sign_in_dialog_error_title, message, R.string.supreme_sing_in_dialog_error_button_message, null);
    }

    public void showProgress() {
        // The dialog is created on first use and reused; hideProgress nulls it, so the next call
        // builds a new one.
        if (progressDialog == null) {
            progressDialog = new LargeMessageProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getText(R.string.please_wait));
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            // Exceptions from dismiss are ignored. progressDialog stays non-null in that case,
            // because the assignment is skipped.
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception ignored) {
            }
        }
    }

    @OnClick(R.id.sign_up_contact_info_try_again_text_view)
    void resendConfirmation() {
        if (navigationListener != null) {
            navigationListener.onResendConfirmationRequested();
        }
    }

    @OnClick(R.id.sign_in_facebook_button)
    void signInFacebook() {
        // Facebook and Google start with the fragment and Twitter with the activity; each outcome
        // returns through the SocialAuthListener methods below.
        socialLoginManager.signInWithFacebook(this);
    }

    @OnClick(R.id.sign_in_twitter_button)
    void signInTwitter() {
        socialLoginManager.signInWithTwitter(getActivity());
    }

    @OnClick(R.id.sign_in_google_button)
    void signInGooglePlus() {
        socialLoginManager.signInWithGoogle(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is forwarded, including request codes the manager did not start.
        socialLoginManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFacebookLoginSuccess(String accessToken, String userId, String userEmail) {
        showProgress();
        // Arguments are positional: userId goes in the presenter's first slot, userEmail second
        // and accessToken third.
        presenter.signUpWithSocialAccount(userId, userEmail, accessToken);
    }

    @Override
    public void onLoginError() {
        Toast.makeText(getContext(), R.string.empty_layout_something_happened, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSocialLoginSuccess(long id, String username, String userEmail, String accessToken) {
        showProgress();
        // The Twitter id is a long and is sent as its decimal string, e.g. 12345 becomes "12345".
        presenter.signUpWithTwitterAccount(accessToken, String.valueOf(id), username, userEmail);
    }

    @Override
    public void onTwitterLoginError(TwitterException e) {
        // Shows the Twitter exception's own message and logs it through the sessionStore set in
        // onAttach.
        Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        sessionStore.logError(e, "Error on Twitter authentication");
    }

    @Override
    public void onGoogleLoginSuccess(String accessToken, String userId, String userEmail) {
        showProgress();
        // Google goes through signInWithSocialAccount, not a sign-up call. String.valueOf on a
        // null userId yields the text "null".
        presenter.signInWithSocialAccount(accessToken, String.valueOf(userId), userEmail);
    }

    @Override
    public void onSocialLoginError() {
        Toast.makeText(getContext(), R.string.empty_layout_something_happened, Toast.LENGTH_LONG).show();
    }

    /**
     * The host activity must implement this interface; onAttach enforces it with a
     * ClassCastException.
     */
    public interface SignUpNavigationListener {
        void onContactInfoEntered(String firsName, String lastName, String email, String zip);

        void onResendConfirmationRequested();

        void onSignInRequested();
    }
}
