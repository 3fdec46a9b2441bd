/*
 * Runs a dialog for changing the password, with fields for the old, new and confirmed password. It
 * checks them locally and then calls the presenter's changePassword. The fragment serves as the
 * presenter's WriteReviewView, mapping title, comments and course name, and their change streams,
 * onto the old, new and confirm fields. Views are bound in onStart and unbound in onStop, so the
 * getters and streams only refer to live views between those calls. The progress dialog opened on
 * submit is closed by showLoading, showError or onDestroy, and hideLoading reports success with a
 * toast and dismisses the dialog.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.mvp.presenters.PasswordChangePresenter;
import com.ixrivik.app.ui.views.WriteReviewView;
import com.ixrivik.app.util.DialogStyler;
import com.ixrivik.app.util.FontSpans;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.golfcom.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public class ChangePasswordFragment extends BaseDismissDialogFragment implements
        WriteReviewView {
    @Bind(R.id.fragment_change_password_old_edit_text)
    EditText mOldEditText;
    @Bind(R.id.fragment_change_password_new_edit_text)
    EditText mNewEditText;
    @Bind(R.id.fragment_change_password_confirm_edit_text)
    EditText mConfirmEditText;
    @Bind(R.id.change_password_old_input_layout)
    TextInputLayout mOldTextInputLayout;
    @Bind(R.id.change_password_new_input_layout)
    TextInputLayout mNewTextInputLayout;
    @Bind(R.id.change_password_confirm_input_layout)
    TextInputLayout mConfirmTextInputLayout;
    /**
     * Created only when null in onAttach, with the fragment as view and the activity of that
     * attach, then kept for the fragment's lifetime.
     */
    protected PasswordChangePresenter presenter;
    /**
     * The three text-change streams stay null until onStart first runs, and titleChanges,
     * commentsChanges and ratingChanges return them as they are.
     */
    private Observable<CharSequence> oldTextObservable;
    private Observable<CharSequence> newTextObservable;
    private Observable<CharSequence> confirmTextObservable;
    /**
     * Created lazily on the first valid submit and set back to null when dismissed, so a submit
     * after a dismissal builds a fresh one.
     */
    protected LargeMessageProgressDialog progressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The null check keeps the presenter across re-attachment, such as when AccountFragment
        // shows the same cached instance again.
        if (presenter == null) {
            presenter = new PasswordChangePresenter(this, activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are not bound here; ButterKnife.bind runs in onStart against the dialog.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_change_password, null);

        // Both buttons get null listeners here. The positive button's real handler is installed in
        // onStart, so a failed check can keep the dialog open instead of dismissing it on the
        // click.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .setTitle(DialogStyler.primaryTitle(getActivity(), getString(R.string.title_change_password)))
                .setPositiveButton(R.string.submit, null)
                .setNegativeButton(R.string.cancel, null)

                .create();
        DialogStyler.styleDialog(getActivity(), dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has already shown the dialog, which is why getButton returns the buttons
        // and bind can find the content views.
        ButterKnife.bind(this, getDialog());
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColorStateList(getContext(), R.color.dialog_positive_button_selector));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a failed check the dialog stays open and each failing field gets its own
                // error. Example: old "abcdefgh" (8 characters), new "abc" (3) and confirm "abd"
                // give password_error on the new layout and confirm_password_error on the confirm
                // layout. The old layout gets none. Lengths count raw characters, spaces included.
                if (mOldEditText.getText().length() < 8 ||
                        mNewEditText.getText().length() < 8 || !mConfirmEditText.getText().toString().equals(mNewEditText.getText().toString())) {

                    if (mOldEditText.getText().length() < 8)
                    {
                        mOldTextInputLayout.setError(getString(R.string.password_error));
                    }
                    if (mNewEditText.getText().length() < 8)
                    {
                        mNewTextInputLayout.setError(getString(R.string.password_error));
                    }
                    if (!mConfirmEditText.getText().toString().equals(mNewEditText.getText().toString())) {
                        mConfirmTextInputLayout.setError(getString(R.string.confirm_password_error));
                    }

                    return;
                }

                // The progress dialog is not cancelable, so Back cannot close it; only
                // showLoading, showError or onDestroy dismiss it.
                if (progressDialog == null) {
                    progressDialog = new LargeMessageProgressDialog(getActivity());
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(getString(R.string.please_wait));
                }

                progressDialog.show();
                presenter.changePassword();
            }
        });
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));

        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

        // The positive button was disabled just above, and in this class only setSubmitEnabled
        // re-enables it. The streams are built here because the EditTexts are bound only now.
        oldTextObservable = RxTextView.textChanges(mOldEditText);
        newTextObservable = RxTextView.textChanges(mNewEditText);
        confirmTextObservable = RxTextView.textChanges(mConfirmEditText);

        // Runs after the three streams are assigned; before this point the change-stream getters
        // return null.
        presenter.showLoading();
    }
    /**
     * Clears the old-password error once the text reaches 8 characters. It never sets an error;
     * only the submit handler does that.
     */
    @OnTextChanged(R.id.fragment_change_password_old_edit_text)void watchOld()
    {
        if (mOldEditText.getText().length() >= 8) {
            mOldTextInputLayout.setError(null);
        }
    }

    @OnTextChanged(R.id.fragment_change_password_new_edit_text)void watchNew()
    {
        if (mNewEditText.getText().length() >= 8)
        {
            mNewTextInputLayout.setError(null);
        }
    }

    /**
     * Example: with new "password1", typing the confirmation up to "password1" clears its error on
     * the last keystroke.
     */
    @OnTextChanged(R.id.fragment_change_password_confirm_edit_text)void watchConfirm()
    {
        if (mConfirmEditText.getText().toString().equals(mNewEditText.getText().toString()))
        {
            mConfirmTextInputLayout.setError(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the presenter and releases the views at every stop; the next onStart rebinds
        // and rebuilds the streams.
        presenter.detach();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on destroy, so a progress dialog still open from a submit is closed along with the
        // fragment.
        presenter.setNotLoading();
        // showLoading dismisses the progress dialog.
        showLoading();
    }

    /**
     * Under the WriteReviewView mapping, title changes are the old-password stream, comments the
     * new one and rating the confirmation one.
     */
    @Override
    public Observable<CharSequence> titleChanges() {
        return oldTextObservable;
    }

    @Override
    public Observable<CharSequence> commentsChanges() {
        return newTextObservable;
    }

    @Override
    public Observable<CharSequence> ratingChanges() {
        return confirmTextObservable;
    }

    /**
     * The only code here that re-enables the positive button after onStart disables it.
     */
    @Override
    public void setSubmitEnabled(boolean enabled) {
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(enabled);
    }

    /**
     * Title, comments and course name read back the old, new and confirmation text in that order.
     */
    @Override
    public String getTitle() {
        return mOldEditText.getText().toString();
    }

    @Override
    public String getComments() {
        return mNewEditText.getText().toString();
    }

    @Override
    public String getCourseName() {
        return mConfirmEditText.getText().toString();
    }

    @Override
    public void showLoading() {
        // Any exception from dismiss is swallowed. The field is nulled only when dismiss returns
        // normally, so after a failure the same instance is reused on the next submit.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void showError(ApiErrorType errorType, int responseCode) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.change_password_error_title))
                .setNegativeButton(android.R.string.ok, null);

        // The message is chosen by error type. DATA_INPUT with code 400 gives
        // change_password_failed_error, and any other code, such as 422, gives error_data_input.
        // Any other type leaves the alert with only its title and OK button.
        switch (errorType) {
            case NO_CONNECTION:
                builder.setMessage(R.string.error_no_connection);
                break;
            case DATA_INPUT:
                switch (responseCode) {
                    case 400:
                    builder.setMessage(R.string.change_password_failed_error);
                    break;
                    default:
                        builder.setMessage(R.string.error_data_input);
                        break;
                }
                break;
            case UNKNOWN:
                builder.setMessage(R.string.change_password_error_unknown);
                break;
            default:
                break;
        }

        final AlertDialog alertDialog = builder.create();
        // The button is styled in the show listener because the alert's buttons exist only once it
        // is shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));
            }
        });
        alertDialog.show();

        // The progress dialog is closed after the alert appears, with the same swallow-and-keep
        // handling as showLoading.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void hideLoading() {
        // The success path shows a toast and dismisses this dialog fragment; the progress dialog
        // is not touched here.
        Toast.makeText(getActivity(), R.string.change_password_succes, Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
