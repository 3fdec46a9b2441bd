/*
 * Shows a review compose dialog and exposes the title and comment text changes as observables to a
 * ReviewFormPresenter. On Submit, the entered text goes to the host listener. A draft passed to
 * setDraft() fills the fields each time the dialog starts. onStart() binds the views and builds
 * the observables before it calls the presenter, so titleChanges() and commentsChanges() return
 * non-null from then on. onStop() detaches the presenter and unbinds the views, and the next
 * onStart() repeats the whole set-up.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.mvp.presenters.ReviewFormPresenter;
import com.ixrivik.app.ui.views.ReviewFormView;
import com.ixrivik.app.util.DialogStyler;
import com.ixrivik.app.util.FontSpans;
import com.ixrivik.app.util.SpanBuilder;
import com.ixrivik.golfcom.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

/**
 * Review compose dialog. The host activity must implement OnReviewWrittenSubmissionListener. The
 * presenter drives validation through setFormValid and the set*Error callbacks.
 */
public class YourReviewFragment extends BaseDismissDialogFragment implements ReviewFormView {
    private OnReviewWrittenSubmissionListener listener;

    private ReviewFormPresenter presenter;

    /**
     * Null until the first onStart(), then rebuilt on each start around the freshly bound edit
     * texts.
     */
    private Observable<CharSequence> titleChanges;
    private Observable<CharSequence> commentsChanges;

    @Bind(R.id.fragment_your_review_title_input_layout)
    TextInputLayout mTitleTextInputLayout;

    @Bind(R.id.fragment_your_review_title_edit_text)
    EditText mTitleEditText;

    @Bind(R.id.fragment_your_review_comments_input_layout)
    TextInputLayout mCommentsTextInputLayout;

    @Bind(R.id.fragment_your_review_comments_edit_text)
    EditText mCommentsEditText;

    /**
     * Filled by injection in onCreate(), so it is still null during onAttach() and set by the time
     * onCreateDialog() runs.
     */
    AnalyticsTracker analytics;

    /**
     * Draft text copied into the edit texts on every onStart(). submitReview() reads the edit
     * texts, not these fields.
     */
    private String reviewTitle;
    private String reviewComments;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast checks the contract at attach time. The rethrow replaces the bare cast
            // error with a message naming the host class.
            listener = (OnReviewWrittenSubmissionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName()
                    + " must implement OnReviewWrittenSubmissionListener");
        }

        // The presenter is made once and kept across re-attachments of this fragment instance.
        if (presenter == null) {
            presenter = new ReviewFormPresenter(this, getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupremeApp.from(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The screen view is recorded only on a fresh creation, not on a restore from saved state.
        if (savedInstanceState == null) {
            analytics.trackScreen("Review_Compose");
        }

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_your_review, null);

        AlertDialog alertDialog =
                new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .setPositiveButton(getString(R.string.submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitReview();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setTitle(SpanBuilder.foregroundColored(
                            ContextCompat.getColor(getContext(), R.color.review_dialog_title),
                            FontSpans.kommissarSpan2(getContext(), getString(R.string.your_review_title))))
                    .create();
        DialogStyler.styleDialog(getContext(), alertDialog);
        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are bound to the dialog only here, once its content is attached; until then the
        // @Bind fields stay null.
        ButterKnife.bind(this, getDialog());

        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColorStateList(getContext(), R.color.dialog_positive_button_selector));

        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));

        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text));

        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));

        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

        // The draft text is set after Submit has been disabled, and the presenter decides through
        // setFormValid() whether Submit becomes enabled.
        mTitleEditText.setText(reviewTitle);
        mCommentsEditText.setText(reviewComments);

        titleChanges = RxTextView.textChanges(mTitleEditText);
        commentsChanges = RxTextView.textChanges(mCommentsEditText);

        // Runs last, once the views are bound and the observables are built.
        presenter.showLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is detached first, while the bound views are still set.
        presenter.detach();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This runs when the dialog's view is destroyed, after onStop() has already detached the
        // presenter.
        presenter.setNotLoading();
    }

    /*
        Observable Exposure
     */

    @Override
    public Observable<CharSequence> titleChanges() {
        return titleChanges;
    }

    @Override
    public Observable<CharSequence> commentsChanges() {
        return commentsChanges;
    }

    /*
        User Interaction
     */

    @Override
    public void setFormValid(boolean valid) {
        ((AlertDialog)getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(valid);
    }

    @Override
    public void setTitleError(String error) {
        // A null error clears the message on the layout.
        mTitleTextInputLayout.setError(error);
    }

    @Override
    public void setCommentsError(String error) {
        mCommentsTextInputLayout.setError(error);
    }

    /**
     * Called from the Submit click. It reads the current edit-text contents, which are bound while
     * the dialog is started.
     */
    void submitReview() {
        listener.onReviewSubmitted(mTitleEditText.getText().toString(), mCommentsEditText.getText().toString());
    }

    /**
     * Call this before the dialog starts; a call while it is showing takes effect only at the next
     * onStart().
     */
    public void setDraft(String title, String comments) {
        reviewTitle = title;
        reviewComments = comments;
    }

    public interface OnReviewWrittenSubmissionListener {
        void onReviewSubmitted(String title, String comments);
    }
}
