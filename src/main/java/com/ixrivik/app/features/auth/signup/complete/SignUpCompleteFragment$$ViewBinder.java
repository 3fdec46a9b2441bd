/*
 * Connects a SignUpCompleteFragment to its inflated layout. bind looks up each view by resource
 * id, stores it in the matching fragment field and attaches listeners that forward text edits,
 * clicks and switch toggles to the fragment's handler methods. unbind clears the nine view fields
 * again. The cancel button and the terms text get listeners but no fields, so unbind has nothing
 * to clear for them.
 */
package com.ixrivik.app.features.auth.signup.complete;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass, since every handler is
 * invoked on target.
 */
public class SignUpCompleteFragment$$ViewBinder<T extends com.ixrivik.app.features.auth.signup.complete.SignUpCompleteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; every step overwrites it before the next cast or listener.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.sign_up_complete_capital_letter_check, "field 'capitalLetterCheck'");
    // castView converts to the field's declared type, here ImageView, reusing the id and
    // description for its error message.
    target.capitalLetterCheck = finder.castView(view, R.id.sign_up_complete_capital_letter_check, "field 'capitalLetterCheck'");
    view = finder.findRequiredView(source, R.id.sign_up_complete_symbol_check, "field 'symbolCheck'");
    target.symbolCheck = finder.castView(view, R.id.sign_up_complete_symbol_check, "field 'symbolCheck'");
    view = finder.findRequiredView(source, R.id.sign_up_complete_length_check, "field 'lengthCheck'");
    target.lengthCheck = finder.castView(view, R.id.sign_up_complete_length_check, "field 'lengthCheck'");
    view = finder.findRequiredView(source, R.id.sign_up_complete_number_check, "field 'numberCheck'");
    target.numberCheck = finder.castView(view, R.id.sign_up_complete_number_check, "field 'numberCheck'");
    view = finder.findRequiredView(source, R.id.sign_up_complete_password_edit_text, "field 'passwordEditText' and method 'watchPassword'");
    target.passwordEditText = finder.castView(view, R.id.sign_up_complete_password_edit_text, "field 'passwordEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3) {
        // The changed text and ranges are ignored; watchPassword reads the field itself.
        target.watchPassword();
      }

      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_complete_confirm_edit_text, "field 'confirmEditText' and method 'watchConfirm'");
    target.confirmEditText = finder.castView(view, R.id.sign_up_complete_confirm_edit_text, "field 'confirmEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3) {
        target.watchConfirm();
      }

      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_complete_create_button, "field 'submitButton' and method 'submit'");
    target.submitButton = finder.castView(view, R.id.sign_up_complete_create_button, "field 'submitButton'");
    // DebouncingOnClickListener drops further taps until the first has been handled, so a double
    // tap does not reach submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_complete_accept_switch, "field 'acceptTermsConditionsSwitchCompat' and method 'acceptTermsConditions'");
    target.acceptTermsConditionsSwitchCompat = finder.castView(view, R.id.sign_up_complete_accept_switch, "field 'acceptTermsConditionsSwitchCompat'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.acceptTermsConditions(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.sign_up_complete_stay_switch, "field 'staySignedInSwitchCompat' and method 'staySignIn'");
    target.staySignedInSwitchCompat = finder.castView(view, R.id.sign_up_complete_stay_switch, "field 'staySignedInSwitchCompat'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Changes made by the fragment's setStaySignedIn also reach the presenter through this
          // call.
          target.staySignIn(p1);
        }
      });
    // Bound only for its click listener; no field receives this view.
    view = finder.findRequiredView(source, R.id.sign_up_complete_cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_complete_terms_conditions_text_view, "method 'goToTermsConditions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTermsConditions();
      }
    });
  }

  /**
   * Nulls only the fields bind assigned; the listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.capitalLetterCheck = null;
    target.symbolCheck = null;
    target.lengthCheck = null;
    target.numberCheck = null;
    target.passwordEditText = null;
    target.confirmEditText = null;
    target.submitButton = null;
    target.acceptTermsConditionsSwitchCompat = null;
    target.staySignedInSwitchCompat = null;
  }
}
