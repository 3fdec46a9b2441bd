/*
 * Connects SignUpContactInfoFragment to its layout. bind looks up each required view by id in
 * source and stores the four edit texts and the submit button in the fragment's fields. It adds
 * text watchers that call the matching watch method on every change. It also adds debounced click
 * listeners for submit, cancel, sign-in navigation, the three social buttons and resend. unbind
 * clears only the stored fields and leaves the listeners on the views.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class SignUpContactInfoFragment$$ViewBinder<T extends SignUpContactInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up once and used both for the field and for its listener; the quoted
    // description names the field and method in the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.sign_up_contact_info_first_name_edit_text, "field 'firstNameEditText' and method 'watchFirstName'");
    // castView casts to the declared type of the field, EditText here and MaterialButton for
    // submitButton.
    target.firstNameEditText = finder.castView(view, R.id.sign_up_contact_info_first_name_edit_text, "field 'firstNameEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.watchFirstName();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
      }
    });
    // Same pattern as the first name; watchLastName only clears an existing error once the text is
    // non-empty.
    view = finder.findRequiredView(source, R.id.sign_up_contact_info_last_name_edit_text, "field 'lastNameEditText' and method 'watchLastName'");
    target.lastNameEditText = finder.castView(view, R.id.sign_up_contact_info_last_name_edit_text, "field 'lastNameEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.watchLastName();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
      }
    });
    // watchEmail runs the same Patterns.EMAIL_ADDRESS check that submit uses, on every keystroke.
    view = finder.findRequiredView(source, R.id.sign_up_contact_info_email_edit_text, "field 'emailEditText' and method 'watchEmail'");
    target.emailEditText = finder.castView(view, R.id.sign_up_contact_info_email_edit_text, "field 'emailEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.watchEmail();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
      }
    });
    // watchZip clears the zip error once the text reaches 5 characters, the minimum that submit
    // enforces.
    view = finder.findRequiredView(source, R.id.sign_up_contact_info_zip_edit_text, "field 'zipEditText' and method 'watchZip'");
    target.zipEditText = finder.castView(view, R.id.sign_up_contact_info_zip_edit_text, "field 'zipEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.watchZip();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable text) {
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_contact_info_button, "field 'submitButton' and method 'submit'");
    target.submitButton = finder.castView(view, R.id.sign_up_contact_info_button, "field 'submitButton'");
    // DebouncingOnClickListener drops clicks that arrive right behind an earlier one, so a double
    // tap on submit does not start two email checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.submit();
      }
    });
    // Cancel, sign-in, the social buttons and resend have no field, only a click listener, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.sign_up_contact_info_cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_contact_info_sign_in_text_view, "method 'goToSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.goToSignIn();
      }
    });
    // The social buttons hand off to the fragment's SocialAuthManager, whose results come back
    // through the SocialAuthListener callbacks.
    view = finder.findRequiredView(source, R.id.sign_in_facebook_button, "method 'signInFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.signInFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_twitter_button, "method 'signInTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.signInTwitter();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_google_button, "method 'signInGooglePlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.signInGooglePlus();
      }
    });
    // Resend goes through the fragment, which forwards it to its navigation listener only when
    // that listener is set.
    view = finder.findRequiredView(source, R.id.sign_up_contact_info_try_again_text_view, "method 'resendConfirmation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.resendConfirmation();
      }
    });
  }

  /**
   * After these are nulled, the fragment's getters for first name, last name and email would
   * throw; getZip alone checks for null.
   */
  @Override public void unbind(T target) {
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.zipEditText = null;
    target.submitButton = null;
  }
}
