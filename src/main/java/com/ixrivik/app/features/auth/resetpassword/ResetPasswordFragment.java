/*
 * Screen where the user types an email to request a password reset; it is the view side of the
 * reset-password contract. onAttach fetches the presenter from the app component and requires the
 * host activity to implement OnGoBackToSignInListener. onViewCreated binds the views and then
 * attaches itself to the presenter, while onDestroyView detaches, hides progress and unbinds, and
 * onDestroy destroys the presenter. Typing enables the submit button and the toolbar check item
 * whenever the field is non-empty. Submitting checks the email pattern, shows a modal progress
 * dialog and hands the address to the presenter, which later calls hideProgress and then
 * showSuccess or showError.
 */
package com.ixrivik.app.features.auth.resetpassword;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.app.ui.fragments.BaseSupportFragment;
import com.ixrivik.app.util.ActivityHelper;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.golfcom.R;

import java.util.regex.Matcher;

import rx.Observable;

/**
 * A simple {@link BaseSupportFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnGoBackToSignInListener} interface
 * to handle interaction events.
 */
public class ResetPasswordFragment extends BaseSupportFragment implements ResetPasswordContract.ViewContract {

    /**
     * These fields are filled by the generated view binder in onViewCreated and set to null in
     * onDestroyView, so they can be used only between those two calls.
     */
    @Bind(R.id.reset_password_button)
    MaterialButton submitButton;
    @Bind(R.id.reset_password_cancel_button)
    Button cancelButton;
    @Bind(R.id.reset_password_email_edit_text)
    EditText emailEditText;
    @Bind(R.id.reset_password_email_text_view)
    TextView emailTextView;

    /**
     * The host activity, cast in onAttach; cancel and the success dialog both null-check it before
     * use.
     */
    OnGoBackToSignInListener listener;

    private Observable<CharSequence> emailTextChanges;

    /**
     * Obtained once and kept across view recreation, so the presenter outlives a destroyed and
     * rebuilt view.
     */
    private ResetPasswordContract.PresenterContract presenter;
    /**
     * Created lazily by showProgress and set to null by hideProgress after a dismiss, so the next
     * request builds a fresh dialog.
     */
    private LargeMessageProgressDialog progressDialog;

    public ResetPasswordFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The null check makes a second attach of the same instance reuse the presenter it already
        // holds.
        if (presenter == null) {
            this.presenter = SupremeApp.from(getContext()).getAppComponent().resetPasswordComponent().presenter();
        }

        // A host without the listener fails here with a message naming its class, rather than
        // failing later on the first cancel.
        try {
            listener = (OnGoBackToSignInListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName()
                    + " must implement OnGoBackToSignInListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the check item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first because the text-change observable and highlightEmail both read
        // bound fields.
        ButterKnife.bind(this, view);

        emailTextChanges = RxTextView.textChanges(emailEditText);

        highlightEmail();

        // The view is attached last so presenter callbacks can only arrive once all views are
        // bound.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is detached before the views are unbound so it stops calling into fields
        // about to become null; hideProgress closes any dialog still open.
        presenter.detachView();

        hideProgress();

        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is destroyed only when the fragment itself ends, after its view has
        // already been detached.
        presenter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The check item is visible exactly when the submit button is enabled; setSubmitEnabled
        // invalidates the menu so this runs again after each change. The null check covers a menu
        // without that item.
        final MenuItem checkMenuItem = menu.findItem(R.id.menu_check);
        if (checkMenuItem != null) {
            checkMenuItem.setVisible(submitButton.isEnabled());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // Home finishes the whole activity instead of going back to the sign-in screen.
            case android.R.id.home:
                getActivity().finish();
                ret = true;
                break;
            case R.id.menu_check:
                // The check item goes through the same validation as the submit button.
                submit();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Back to main sign in screen fragment
     */
    @OnClick(R.id.reset_password_cancel_button)
    void cancel() {
        // A null listener turns cancel into a no-op.
        if (listener != null) {
            listener.goBackToSignIn();
        }
    }

    @OnClick(R.id.reset_password_button)
    void submit() {
        submitIfValid();
    }


    private void highlightEmail() {
        // Colours the first email-shaped substring of the message; if the string contains none,
        // the text view keeps its layout text because setText runs only on a match.
        final SpannableString text =
                new SpannableString(getString(R.string.sign_in_reset_check_message));

        final Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(text);

        if (matcher.find()) {
            final ForegroundColorSpan span = new ForegroundColorSpan(
                    android.support.v4.content.ContextCompat
                            .getColor(getActivity(), R.color.authentication_action_text)
            );
            text.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            emailTextView.setText(text);
        }
    }

    @OnTextChanged(R.id.reset_password_email_edit_text)
    void watchEmail() {
        // A previous error is cleared only once the text is a full email, and no error is set
        // while typing. Submit is enabled for any non-empty text, so "abc" enables the button and
        // submitIfValid then shows the error.
        if (Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            emailEditText.setError(null);
        }

        if (emailEditText.getText().toString().length() > 0) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    /**
     * Returns a String snapshot of the field, not the live Editable.
     */
    public CharSequence getEmail() {
        return emailEditText.getText().toString();
    }


    public void submitIfValid() {
        final CharSequence email = getEmail();
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ActivityHelper.hideKeyboard(getActivity());
            showProgress();
            presenter.requestReset(email.toString());
        } else
            emailEditText.setError(getString(R.string.email_error));
    }

    /*
    Contract methods implementation
     */

    @Override
    public void showError(ApiErrorType errorType, int errorCode, String errorMessage) {
        // Types not named below leave message null, and that null is passed to the alert. A
        // DATA_INPUT result with code 404 gets the reset-specific text, and any other code gets
        // the generic input error.
        CharSequence message = null;
        switch (errorType) {
            case NO_CONNECTION:
                message = getText(R.string.error_no_connection);
                break;
            case DATA_INPUT:
                message = errorCode == 404 ?
                        getText(R.string.activity_sign_in_reset_password_error_data_input)
                        : getText(R.string.error_data_input);
                break;
            case UNKNOWN:
                message = getText(R.string.activity_sign_in_reset_password_error_unknown);
                break;
            default:
                break;
        }

        // The error alert gets no click listener, so its button does not navigate anywhere.
        AlertDialogs.showAlert(getContext(),
                R.string.supreme_sign_in_dialog_error_title,
                message,
                R.string.supreme_sing_in_dialog_error_button_message,
                null
        );
    }

    @Override
    public void showSuccess() {
        // Unlike the error alert, this dialog's button sends the user back to sign in through the
        // listener.
        AlertDialogs.showAlert(getContext(),
                R.string.activity_sign_in_reset_password_success_dialog_title,
                getText(R.string.activity_sign_in_reset_password_success_dialog_message),
                R.string.activity_sign_in_back_to_sign_in_dialog_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            listener.goBackToSignIn();
                        }
                    }
                }
        );
    }

    /**
     * This method will be invoked when we want to enable/disable the submit button
     *
     * @param enabled True if we want to enable the submit button; otherwise false
     */
    public void setSubmitEnabled(boolean enabled) {
        // The menu is invalidated as well, so onPrepareOptionsMenu matches the check item to the
        // button.
        submitButton.setEnabled(enabled);
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * This method will show progress while waiting other effort in background (backend service response)
     */
    public void showProgress() {
        // Show progress dialog
        if (progressDialog == null) {
            // The dialog is non-cancelable, so the user cannot close it while a request is
            // pending; only hideProgress removes it.
            progressDialog = new LargeMessageProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.please_wait));
        }
        progressDialog.show();
    }

    /**
     * Whenever the progress is not necessary, this method should be invoked
     */
    @Override
    public void hideProgress() {
        // Hide the progress
        if (progressDialog != null) {
            // Exceptions from dismiss are swallowed so that onDestroyView and presenter callbacks
            // never fail here; when dismiss throws, the field stays set because the reset is
            // skipped.
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnGoBackToSignInListener {
        /**
         * Called by the cancel button and by the button of the success dialog.
         */
        void goBackToSignIn();
    }
}
