/*
 * Final sign-up screen. It reads name, email, zip and an optional parcelable from its arguments,
 * collects password, confirmation and terms acceptance, and asks the presenter to sign up. The
 * presenter attaches once the views are bound and the password and confirm text streams exist.
 * After that it drives the screen through View2 calls: rule checks set passwordValid and the
 * icons, setSubmitEnabled gates both the button and the toolbar check item, and showSuccess or
 * showError end the flow. The progress dialog opened by submit stays up until hideProgress runs or
 * the view is destroyed.
 */
package com.ixrivik.app.features.auth.signup.complete;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.AdditionalBookingData;
import com.ixrivik.app.data.model.CourseIdParcelable;
import com.ixrivik.app.features.auth.terms.TermsAndConditionsActivity;
import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.app.ui.fragments.BaseSupportFragment;
import com.ixrivik.app.util.ActivityHelper;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.golfcom.R;
import rx.Observable;

/**
 * Complete user SignUp for Supreme
 */

public class SignUpCompleteFragment extends BaseSupportFragment implements SignUpCompleteContract.View2 {

    /**
     * Argument keys; onCreate requires all four of these to be present.
     */
    private static final String ARG_SUPREME_SIGN_UP_FIRST_NAME = "ARG_SUPREME_SIGN_UP_FIRST_NAME";
    private static final String ARG_SUPREME_SIGN_UP_LAST_NAME = "ARG_SUPREME_SIGN_UP_LAST_NAME";
    private static final String ARG_SUPREME_SIGN_UP_EMAIL = "ARG_SUPREME_SIGN_UP_EMAIL";
    private static final String ARG_SUPREME_SIGN_UP_ZIP = "ARG_SUPREME_SIGN_UP_ZIP";

    /**
     * Optional: onCreate does not check it, so additionalData may be null.
     */
    private static final String ARG_ADDITIONAL_DATA = "ARG_ADDITIONAL_DATA";

    /**
     * Rule indicator icons updated by updatePasswordChecks; the generated binder assigns them and
     * nulls them on unbind.
     */
    @Bind(R.id.sign_up_complete_capital_letter_check)
    ImageView capitalLetterCheck;

    @Bind(R.id.sign_up_complete_symbol_check)
    ImageView symbolCheck;

    @Bind(R.id.sign_up_complete_length_check)
    ImageView lengthCheck;

    @Bind(R.id.sign_up_complete_number_check)
    ImageView numberCheck;

    @Bind(R.id.sign_up_complete_password_edit_text)
    EditText passwordEditText;

    @Bind(R.id.sign_up_complete_confirm_edit_text)
    EditText confirmEditText;

    @Bind(R.id.sign_up_complete_create_button)
    MaterialButton submitButton;

    @Bind(R.id.sign_up_complete_accept_switch)
    SwitchCompat acceptTermsConditionsSwitchCompat;

    @Bind(R.id.sign_up_complete_stay_switch)
    SwitchCompat staySignedInSwitchCompat;

    /**
     * Copied from the arguments in onCreate and sent unchanged to presenter.signUp.
     */
    private String firstName;

    private String lastName;

    private String email;

    private String zip;

    /**
     * Latest combined rule result from updatePasswordChecks; it stays false until that is first
     * called, so submit rejects the password until then.
     */
    private boolean passwordValid;

    /**
     * Created in onViewCreated from the edit texts and handed out by the getters; null before the
     * view exists.
     */
    private Observable<CharSequence> passwordTextObservable;
    private Observable<CharSequence> confirmTextObservable;
    /**
     * Fetched once in onAttach, kept across view recreation and destroyed in onDestroy.
     */
    private SignUpCompleteContract.Presenter presenter;
    /**
     * Chooses the success message and is returned to the caller in the result intent.
     */
    private Parcelable additionalData;
    /**
     * Created lazily by showProgress and cleared after a successful dismiss.
     */
    private LargeMessageProgressDialog progressDialog;

    /**
     * Values live in the arguments bundle, so onCreate can read them back after recreation; a null
     * string still creates its key, so it passes the containsKey check.
     */
    public static SignUpCompleteFragment newInstance(String firstName, String lastName,
                                                     String email, String zip, Parcelable additionalData) {
        Bundle args = new Bundle();
        args.putString(ARG_SUPREME_SIGN_UP_FIRST_NAME, firstName);
        args.putString(ARG_SUPREME_SIGN_UP_LAST_NAME, lastName);
        args.putString(ARG_SUPREME_SIGN_UP_EMAIL, email);
        args.putString(ARG_SUPREME_SIGN_UP_ZIP, zip);
        args.putParcelable(ARG_ADDITIONAL_DATA, additionalData);

        SignUpCompleteFragment fragment = new SignUpCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps the existing presenter when the fragment attaches again.
        if (presenter == null) {
            presenter = SupremeApp.from(context).getAppComponent().signUpCompleteComponent().getPresenter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Only key presence is checked; a key holding null passes.
        if (arguments == null ||
                !arguments.containsKey(ARG_SUPREME_SIGN_UP_FIRST_NAME) ||
                !arguments.containsKey(ARG_SUPREME_SIGN_UP_LAST_NAME) ||
                !arguments.containsKey(ARG_SUPREME_SIGN_UP_EMAIL) ||
                !arguments.containsKey(ARG_SUPREME_SIGN_UP_ZIP)) {
            throw new IllegalArgumentException("FirstName, LastName, Email or Zip  were not provided for completing the Supreme Signing Up!");
        }

        this.firstName = arguments.getString(ARG_SUPREME_SIGN_UP_FIRST_NAME);
        this.lastName = arguments.getString(ARG_SUPREME_SIGN_UP_LAST_NAME);
        this.email = arguments.getString(ARG_SUPREME_SIGN_UP_EMAIL);
        this.zip = arguments.getString(ARG_SUPREME_SIGN_UP_ZIP);
        // Null when the key is absent or was stored as null.
        this.additionalData = arguments.getParcelable(ARG_ADDITIONAL_DATA);

        // Lets onCreateOptionsMenu add the check item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because the textChanges calls below need the bound edit texts.
        ButterKnife.bind(this, view);

        // RxTextView.textChanges emits the current text on subscription and then every change.
        passwordTextObservable = RxTextView.textChanges(passwordEditText);
        confirmTextObservable = RxTextView.textChanges(confirmEditText);
        // Attached last so the observable getters already return the new streams.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up_complete, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any open progress dialog so it is not left tied to a view that is going away.
        hideProgress();
        presenter.detachView();
        // Unbinding nulls the view fields, so nothing after this may touch them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives until the fragment itself is destroyed, outlasting view recreation.
        presenter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem checkItem = menu.findItem(R.id.menu_check);
        if (checkItem != null) {
            // The toolbar check mirrors the submit button; setSubmitEnabled invalidates the menu
            // so this runs again.
            checkItem.setVisible(submitButton.isEnabled());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes the whole activity, not just this fragment.
                getActivity().finish();
                return true;
            case R.id.menu_check: {
                // Goes through the same validation as the button.
                submit();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.sign_up_complete_cancel_button)
    void cancel() {
        getActivity().finish();
    }

    /**
     * Validates before calling the presenter. A failing rule check shows a password error and an
     * alert, and a mismatch marks the confirm field; both can appear together. Only when both
     * checks pass does the terms switch decide between signing up and showing an acceptance alert.
     */
    @OnClick(R.id.sign_up_complete_create_button)
    void submit() {
        CharSequence password = getPassword();
        String confirm = getConfirmPassword();

        if (!passwordsMatch(password, confirm) || !passwordValid) {
            if (!passwordValid) {
                passwordEditText.setError(getString(R.string.supreme_complete_invalid_password));
                AlertDialogs.showAlert(getActivity(),
                        R.string.complete_supreme_sign_up_password_error_title,
                        getText(R.string.complete_supreme_sign_up_password_error_message),
                        R.string.supreme_sing_in_dialog_error_button_message, null);
            }

            if (!passwordsMatch(password, confirm)) {
                confirmEditText.setError(getString(R.string.confirm_password_error));
            }
        } else {

            // Example: a valid password, a matching confirmation and the switch off give only the
            // acceptance alert, with no progress dialog and no request.
            if (acceptTermsConditionsSwitchCompat.isChecked()) {
                // The keyboard is hidden and progress shown before the request; the dialog is
                // dismissed later through hideProgress.
                ActivityHelper.hideKeyboard(getActivity());
                showProgress();
                presenter.signUp(email,
                        password.toString(),
                        firstName, lastName, zip);
            } else {
                AlertDialogs.showAlert(getActivity(),
                        R.string.complete_supreme_sign_up_password_error_title,
                        getText(R.string.supreme_sign_up_complete_acceptation_error),
                        android.R.string.ok, null);
            }
        }
    }

    private boolean passwordsMatch(CharSequence password, CharSequence confirm) {
        // Exact, case-sensitive string comparison; two empty fields count as matching.
        return confirm.toString().equals(password.toString());
    }

    private String getPassword() {
        return passwordEditText.getText().toString();
    }

    private String getConfirmPassword() {
        return confirmEditText.getText().toString();
    }

    @OnCheckedChanged(R.id.sign_up_complete_stay_switch)
    void staySignIn(boolean checked) {
        presenter.onStaySignedInChanged(checked);
    }

    @Override
    public void setStaySignedIn(boolean staySignedIn) {
        // setChecked fires the switch listener when the state changes, which calls staySignIn and
        // reports the value back to the presenter.
        staySignedInSwitchCompat.setChecked(staySignedIn);
    }

    @Override
    public Observable<CharSequence> getPasswordObservable() {
        return passwordTextObservable;
    }

    @Override
    public Observable<CharSequence> getConfirmObservable() {
        return confirmTextObservable;
    }

    @Override
    public void updatePasswordChecks(boolean capital, boolean symbol, boolean length, boolean another) {
        // Example: (true, true, false, true) leaves passwordValid false and shows the not-done
        // icon only beside the length check; the fourth flag drives numberCheck's icon.
        passwordValid = capital && symbol && length && another;
        capitalLetterCheck.setImageResource(capital ? R.drawable.ic_done_white_18dp : R.drawable.ic_not_done_white_18dp);
        symbolCheck.setImageResource(symbol ? R.drawable.ic_done_white_18dp : R.drawable.ic_not_done_white_18dp);
        lengthCheck.setImageResource(length ? R.drawable.ic_done_white_18dp : R.drawable.ic_not_done_white_18dp);
        numberCheck.setImageResource(another ? R.drawable.ic_done_white_18dp : R.drawable.ic_not_done_white_18dp);
    }

    @Override
    public void showSuccess() {
        final Intent data = new Intent();
        // The parcelable is returned to the calling activity even when it is null.
        data.putExtra("EXTRA_ADDITIONAL_DATA", additionalData);

        CharSequence message = null;

        // Null means a plain sign-up; a CourseIdParcelable or AdditionalBookingData picks the
        // review or booking message, and any other type leaves message null.
        if (additionalData == null) {
            message = getText(R.string.activity_sign_up_success_message);
        } else if (additionalData instanceof CourseIdParcelable) {
            message = getText(R.string.sign_up_complete_success_message_for_review);
        } else if (additionalData instanceof AdditionalBookingData) {
            message = getText(R.string.sign_up_complete_success_message_for_booking);
        }

        AlertDialogs.showAlert(getActivity(),
                R.string.activity_sign_up_succes_title,
                message, R.string.continue_positive_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The result is set and the activity closed only when the user taps
                        // continue, not when the alert appears.
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void showError(ApiErrorType errorType, int code, String message) {
        CharSequence text = null;
        // Each listed type picks its text; a type outside these cases leaves text null for the
        // alert. The code argument is not read.
        switch (errorType) {
            case NO_CONNECTION:
                text = getText(R.string.error_no_connection);
                break;
            case DATA_INPUT: {
                // Server text is preferred; an empty or null message falls back to the generic
                // data-input string.
                text = TextUtils.isEmpty(message) ? getText(R.string.error_data_input) : message;
                break;
            }
            case UNKNOWN: {
                text = getText(R.string.sign_up_error_unknown);
                break;
            }
        }

        AlertDialogs.showAlert(getContext(), R.string.sign_up_error_title,
                text, android.R.string.ok, null);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        // Re-runs onPrepareOptionsMenu so the check item follows the new state.
        getActivity().supportInvalidateOptionsMenu();
    }

    @OnTextChanged(R.id.sign_up_complete_password_edit_text)
    void watchPassword() {
        // Clears a previous error once the field is non-empty; emptying the field leaves any error
        // shown.
        if (!TextUtils.isEmpty(getPassword())) {
            passwordEditText.setError(null);
        }
    }

    @OnTextChanged(R.id.sign_up_complete_confirm_edit_text)
    void watchConfirm() {
        if (!TextUtils.isEmpty(getConfirmPassword())) {
            // Same rule as watchPassword, applied to the confirmation field.
            confirmEditText.setError(null);
        }
    }

    public void showProgress() {
        // Built once and reused until hideProgress clears it; not cancelable, so the user cannot
        // dismiss it.
        if (progressDialog == null) {
            progressDialog = new LargeMessageProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.please_wait));
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Any failure while dismissing the dialog is ignored.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                // Reached only if dismiss did not throw; otherwise the old dialog stays referenced
                // and showProgress reuses it.
                progressDialog = null;
            } catch (Exception ignored) {

            }

        }
    }

    @OnCheckedChanged(R.id.sign_up_complete_accept_switch)
    void acceptTermsConditions(boolean checked) {
        if (checked) {
            // Only turning the switch on clears its error; turning it off sets none.
            acceptTermsConditionsSwitchCompat.setError(null);
        }
    }


    @OnClick(R.id.sign_up_complete_terms_conditions_text_view)
    void goToTermsConditions() {
        startActivity(new Intent(getActivity(), TermsAndConditionsActivity.class));
    }

}
