/*
 * Shows the resend-confirmation form. The user types an email, and submit checks it against
 * Android's email pattern, shows a blocking progress dialog and hands the address to the
 * presenter, which later calls back showSuccess or showError after hiding progress. The presenter
 * is fetched once in onAttach. It is attached in onViewCreated, detached in onDestroyView and
 * destroyed in onDestroy. The host context must implement OnGoBackToSignInListener, which the
 * cancel button and both result dialogs use to return to sign-in. The options-menu check item
 * mirrors the submit button's enabled state.
 */
package com.ixrivik.app.features.auth.reconfirm;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.app.ui.fragments.BaseSupportFragment;
import com.ixrivik.golfcom.R;

import java.util.regex.Matcher;

import rx.Observable;

public class ResendConfirmationFragment extends BaseSupportFragment implements ResendConfirmationContract.ResendConfirmationView {

    @Bind(R.id.resend_confirmation_email_edit_text) EditText emailEditText;
    @Bind(R.id.resend_confirmation_email_text_view) TextView emailTextView;
    @Bind(R.id.resend_confirmation_button) MaterialButton submitButton;
    @Bind(R.id.resend_confirmation_cancel_button) Button cancelButton;

    private Observable<CharSequence> emailChanges;

    private LargeMessageProgressDialog progressDialog;
    private ResendConfirmationContract.ResendConfirmationPresenter presenter;
    OnGoBackToSignInListener listener;

    /**
     * Implemented by the host; called to leave this screen for the sign-in screen.
     */
    public interface OnGoBackToSignInListener {
        void goBackToSignIn();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is fetched only on the first attach; a later reattach of the same fragment
        // instance reuses it.
        if (presenter == null) {
            presenter = SupremeApp.from(getContext()).getAppComponent().reconfirmComponent().getPresenter();
        }

        // The cast fails fast with a message naming the host class when the host does not
        // implement the listener.
        try {
            listener = (OnGoBackToSignInListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName() + " must implement ResendConfirmation: OnGoBackToSignInListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed so onCreateOptionsMenu and onPrepareOptionsMenu run and the check item
        // can act as a second submit control.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resend_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before highlightEmail uses emailTextView and before any view
        // callbacks touch the bound fields.
        ButterKnife.bind(this, view);
        emailChanges = RxTextView.textChanges(emailEditText);
        highlightEmail();

        presenter.attachView(this);
    }

    /**
     * Finds the first email-address match in the check-message string and colours only that span.
     * If the string contains no address, emailTextView keeps its layout text.
     */
    private void highlightEmail() {
        SpannableString stringToHiglith = new SpannableString(getString(R.string.sign_in_reset_check_message));
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(stringToHiglith);
        if (matcher.find()) {
            stringToHiglith.setSpan(new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.authentication_action_text)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            emailTextView.setText(stringToHiglith);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Progress is dismissed before the presenter is detached so that no dialog outlives the
        // view. Unbinding comes last and nulls the view fields.
        hideProgress();
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_check);
        // The check item is visible only while submit is enabled; setSubmitEnabled invalidates the
        // menu so this runs again after each change.
        if (item != null) item.setVisible(submitButton.isEnabled());

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the whole activity instead of returning to sign-in through the
                // listener.
                getActivity().finish();
                break;
            case R.id.menu_check:
                // The check item shares the button's validation and request path.
                submit();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @OnClick(R.id.resend_confirmation_cancel_button)
    void cancel() {
        if (listener != null) listener.goBackToSignIn();
    }

    @OnClick(R.id.resend_confirmation_button)
    void submit() {
        CharSequence email = getEmail();
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showProgress();
            presenter.resendConfirmation(email.toString());
        } else {
            emailEditText.setError(getString(R.string.email_error));
        }
    }

    @OnTextChanged(R.id.resend_confirmation_email_edit_text)
    void watchEmail() {
        // The error is cleared only once the text is a valid address, so a shown error stays while
        // the user types. The submit button, by contrast, is enabled for any non-empty text, which
        // leaves the format check to submit.
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) emailEditText.setError(null);

        if (emailEditText.getText().toString().length() > 0) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    public CharSequence getEmail() {
        return emailEditText.getText().toString();
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        // Invalidating the menu makes onPrepareOptionsMenu sync the check item with the new button
        // state.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void showError(ApiErrorType errorType, int errorCode, String errorMessage) {
        // Only the three listed types get a message; any other value leaves message null.
        // DATA_INPUT with code 404 gets the specific string, while any other code, including 0
        // from a conversion failure, gets the generic input message.
        CharSequence message = null;
        switch (errorType) {
            case DATA_INPUT:
                if (errorCode == 404) message = getText(R.string.activity_sign_in_reset_password_error_data_input);
                else message = getText(R.string.error_data_input);
                break;
            case UNKNOWN:
                message = getText(R.string.activity_sign_in_resend_confirmation_error_unknown);
                break;
            case NO_CONNECTION:
                message = getText(R.string.error_no_connection);
                break;
        }

        // The dialog's only button returns to sign-in, so an error leads off this screen instead
        // of back to the form.
        AlertDialogs.showAlert(getContext(), R.string.supreme_sign_in_dialog_error_title,
                message, R.string.activity_sign_in_back_to_sign_in_dialog_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.goBackToSignIn();
                    }
                });
    }

    @Override
    public void showSuccess() {
        // Success also returns the user to sign-in through the listener when the dialog button is
        // pressed.
        AlertDialogs.showAlert(getContext(), R.string.activity_sign_in_reset_password_success_dialog_title,
                getText(R.string.activity_sign_in_send_confirmation_success_dialog_message), R.string.activity_sign_in_back_to_sign_in_dialog_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.goBackToSignIn();
                    }
                });
    }

    public void showProgress() {
        // The dialog is created lazily and is not cancelable, so it blocks the form until
        // hideProgress. Because hideProgress nulls the field, each request builds a fresh dialog.
        if (progressDialog == null) {
            progressDialog = new LargeMessageProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.please_wait));
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            // If dismiss throws, the exception is ignored and the field is not cleared, so a later
            // showProgress reuses that dialog.
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                // Do nothing
            }
        }
    }
}
