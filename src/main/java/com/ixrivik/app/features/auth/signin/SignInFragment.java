/*
 * Shows the email and password sign-in screen with Facebook and Twitter buttons, and acts as the
 * view for a sign-in presenter. Local checks in submit gate the email and password call. Social
 * logins run through SocialAuthManager, whose success callbacks show progress and pass the tokens
 * to the presenter. The presenter is obtained in onAttach, attached in onViewCreated once the
 * views and text observables exist, detached in onDestroyView before the views are unbound, and
 * destroyed in onDestroy. On success the host activity gets RESULT_OK along with the additional
 * data from the arguments, and is then finished.
 */
package com.ixrivik.app.features.auth.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.SwitchCompat;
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
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.auth.SocialAuthManager;
import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.app.ui.fragments.BaseSupportFragment;
import com.ixrivik.app.util.ActivityHelper;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.golfcom.R;
import com.twitter.sdk.android.core.TwitterException;

import rx.Observable;

public class SignInFragment extends BaseSupportFragment
        implements SocialAuthManager.SocialAuthListener, SignInContract.SignInView {

    @Bind(R.id.sign_in_email_edit_text) EditText emailEditText;
    @Bind(R.id.sign_in_password_edit_text) EditText passwordEditText;
    @Bind(R.id.sign_in_switch) SwitchCompat staySignedInSwitchCompat;
    @Bind(R.id.sign_in_button) MaterialButton submitButton;

    private final static String ARG_ADDITIONAL_DATA = "ARG_ADDITIONAL_DATA";
    private static final String PROVIDER_IMAGE = "PROVIDER_IMAGE";
    /**
     * Created lazily by showProgress and set back to null by hideProgress once it has been
     * dismissed.
     */
    private LargeMessageProgressDialog progressDialog;

    /**
     * Opaque payload read from the arguments and returned unchanged in the result Intent under
     * EXTRA_ADDITIONAL_DATA by onSignInSuccess.
     */
    private Parcelable additionalData;
    private SignInContract.SignInPresenter presenter;
    private SocialAuthManager socialAuthManager;
    private Logger errorReporter;
    private Observable<CharSequence> emailTextObservable;
    private Observable<CharSequence> passwordTextObservable;

    public static SignInFragment newInstance(Parcelable additionalData, String providerName) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_ADDITIONAL_DATA, additionalData);
        args.putString(PROVIDER_IMAGE, providerName);
        final SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The null checks mean that re-attaching the same fragment instance reuses its presenter
        // and SocialAuthManager instead of asking the component again.
        if (presenter == null) {
            presenter = SupremeApp.from(context).getAppComponent().signInComponent().getPresenter();
        }

        if (socialAuthManager == null) {
            // errorReporter is only assigned together with the manager, and onTwitterLoginError
            // relies on it having been set here.
            errorReporter = SupremeApp.from(context).getAppComponent().dataComponent();
            socialAuthManager = new SocialAuthManager(context, errorReporter);
            socialAuthManager.setListener(this);
        }

        try {
            // The host context must implement OnForgotPasswordChosenListener; otherwise attaching
            // fails with a ClassCastException that names the context class.
            forgotPasswordListener = (OnForgotPasswordChosenListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName()
                    + " must implement OnForgotPasswordChosenListener");
        }
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            additionalData = arguments.getParcelable(ARG_ADDITIONAL_DATA);
        }
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in, container, false);
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The observables need the EditTexts that ButterKnife.bind just filled. attachView(this)
        // comes last, so the presenter gets non-null observables from the getters.
        emailTextObservable = RxTextView.textChanges(emailEditText);
        passwordTextObservable = RxTextView.textChanges(passwordEditText);

        presenter.attachView(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Detaching first keeps the presenter from calling view methods after ButterKnife.unbind
        // has nulled the bound fields. hideProgress also dismisses any open dialog so that it does
        // not outlive the view.
        presenter.detachView();
        hideProgress();
        ButterKnife.unbind(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Presenter teardown is tied to the fragment's own destruction, not to its view.
        presenter.destroy();
    }

    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check, menu);
    }

    @Override public void onPrepareOptionsMenu(final Menu menu) {
        final MenuItem checkItem = menu.findItem(R.id.menu_check);
        if (checkItem != null) {
            // The toolbar check item is visible only while the submit button is enabled.
            // setSubmitEnabled invalidates the menu so that this check runs again after every
            // change.
            checkItem.setVisible(submitButton.isEnabled());
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        final boolean result;
        switch (itemId) {
            case R.id.menu_check:
                result = true;
                // The check item acts like the sign-in button and goes through the same
                // validation.
                submit();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @OnClick(R.id.sign_in_cancel_button) void cancel() {
        getActivity().finish();
    }

    @OnClick(R.id.sign_in_button) void submit() {
        final CharSequence email = getEmail();
        final CharSequence password = getPassword();
        // Input counts as valid when the email matches Patterns.EMAIL_ADDRESS and the password has
        // at least 8 characters. Only then is the keyboard hidden, progress shown and the
        // presenter called.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()
                && passwordEditText != null && passwordEditText.getText().length() >= 8) {
            ActivityHelper.hideKeyboard(getActivity());
            showProgress();
            presenter.signIn(email.toString(), password.toString());
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailEditText.setError(getString(R.string.email_error));
            }
            if (password.length() < 8) {
                passwordEditText.setError(getString(R.string.password_error));
            }
        }
    }

    @OnTextChanged(R.id.sign_in_email_edit_text) void watchEmail() {
        // Clears the email error once the text is a valid address but never sets one; only submit
        // sets errors.
        if (emailEditText != null && Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            emailEditText.setError(null);
        }
    }

    @OnTextChanged(R.id.sign_in_password_edit_text) void watchPassword() {
        // The password follows the same rule: its error goes away once the length reaches 8.
        if (passwordEditText != null && passwordEditText.getText().length() >= 8) {
            passwordEditText.setError(null);
        }
    }

    @OnClick(R.id.sign_in_facebook_button) void signInFacebook() {
        // SocialAuthManager reports back through the SocialAuthListener methods below, because
        // onAttach registered this fragment as its listener.
        socialAuthManager.signInWithFacebook(this);
    }

    @OnClick(R.id.sign_in_twitter_button) void signInTwitter() {
        socialAuthManager.signInWithTwitter(getActivity());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that reaches this fragment is forwarded to SocialAuthManager unfiltered,
        // whatever the request code.
        socialAuthManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnCheckedChanged(R.id.sign_in_switch) void staySignedIn(boolean staySignedIn) {
        // This sends the switch's state to the presenter; setStaySignedIn below is the reverse
        // path, from presenter to switch.
        presenter.setStaySignedIn(staySignedIn);
    }

    @Override public void setStaySignedIn(final boolean staySignedIn) {
        staySignedInSwitchCompat.setChecked(staySignedIn);
    }

    @Override public Observable<CharSequence> getEmailTextObservable() {
        return emailTextObservable;
    }

    @Override public Observable<CharSequence> getPasswordTextObservable() {
        return passwordTextObservable;
    }

    private CharSequence getEmail() {
        return emailEditText.getText();
    }

    private CharSequence getPassword() {
        return passwordEditText.getText();
    }

    @Override public void onSignInSuccess() {
        // Reports success to the starting activity with RESULT_OK and the additional data, then
        // finishes the activity, which also ends this fragment.
        Toast.makeText(getActivity(), R.string.sing_in_success, Toast.LENGTH_LONG).show();
        final Intent result = new Intent();
        result.putExtra("EXTRA_ADDITIONAL_DATA", additionalData);
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    @Override public void showError(final ApiErrorType errorType, final int errorCode, final String errorMessage) {
        CharSequence errorMessageCharSequence = null;
        // DATA_INPUT is split by HTTP status. A 400 shows the invalid-credentials text, a 404 with
        // a non-empty server message formats that message into the text, a 407 formats the code
        // 407 into the sign-up error text, and any other code gets the generic input error.
        switch (errorType) {
            case DATA_INPUT:
                if (errorCode == 400) {
                    errorMessageCharSequence = getText(R.string.supreme_sign_in_invalid_credentials);
                } else if (errorCode == 404 && !TextUtils.isEmpty(errorMessage)) {
                    errorMessageCharSequence = getString(R.string.error_data_input_error_string, errorMessage);
                } else if (errorCode == 407) {
                    errorMessageCharSequence =
                            getString(R.string.sign_up_error_message, 407);
                } else {
                    errorMessageCharSequence = getText(R.string.error_data_input);
                }
                break;
            case NO_CONNECTION:
                errorMessageCharSequence = getText(R.string.error_no_connection);
                break;
            case UNKNOWN:
                errorMessageCharSequence = getText(R.string.sign_in_error_unknown);
                break;
        }

        AlertDialogs.showAlert(getContext(),
                R.string.supreme_sign_in_dialog_error_title,
                errorMessageCharSequence,
                R.string.supreme_sing_in_dialog_error_button_message,
                null);
    }

    @Override public void setSubmitEnabled(final boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
        getActivity().supportInvalidateOptionsMenu();
    }

    public void showProgress() {
        // The dialog is built once and then reused. Because it cannot be cancelled by the user,
        // only hideProgress removes it.
        if (progressDialog == null) {
            progressDialog = new LargeMessageProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.please_wait));
        }

        progressDialog.show();
    }

    @Override public void hideProgress() {
        if (progressDialog != null) {
            // progressDialog is cleared only when dismiss returns normally. If dismiss throws, the
            // exception is dropped and the next showProgress reuses the same dialog.
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception ex) {
            }
        }
    }

    /*
    Forgot Password
     */
    private OnForgotPasswordChosenListener forgotPasswordListener;

    public interface OnForgotPasswordChosenListener {
        void onForgotPasswordChosen();
    }

    @OnClick(R.id.sign_in_forgot_password_text_view)
    void forgotPassword() {
        // Null only before the first onAttach, since onAttach either sets it or throws.
        if (forgotPasswordListener != null) {
            forgotPasswordListener.onForgotPasswordChosen();
        }
    }

    @Override public void onFacebookLoginSuccess(final String facebookUserId, final String accessToken, final String accessSecret) {
        // Each social success shows the same non-cancellable dialog as submit before handing the
        // tokens to the presenter.
        showProgress();
        presenter.signInWithFacebook(accessToken, accessSecret, facebookUserId);
    }

    @Override public void onLoginError() {
        Toast.makeText(getContext(), R.string.empty_layout_something_happened, Toast.LENGTH_LONG).show();
    }

    @Override public void onSocialLoginSuccess(long twitterUserId, final String accessToken, final String accessSecret, final String user) {
        showProgress();
        // The numeric Twitter id is sent as a decimal string; for example, 12345L becomes "12345".
        presenter.signInWithTwitter(user, String.valueOf(twitterUserId), accessToken, accessSecret);
    }

    @Override public void onTwitterLoginError(final TwitterException exception) {
        Toast.makeText(getActivity(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        // Twitter failures are logged under a fixed message, while the other social errors are
        // only shown as a toast.
        errorReporter.logException(exception, "Error on Twitter authentication");
    }

    @Override public void onGoogleLoginSuccess(final String idToken, final String accessToken, final String googleUserId) {
        showProgress();
        presenter.signInWithGoogle(idToken, String.valueOf(accessToken), googleUserId);
    }

    @Override public void onSocialLoginError() {
        Toast.makeText(getContext(), R.string.empty_layout_something_happened, Toast.LENGTH_LONG).show();
    }
}
