/*
 * Connects ChangePasswordFragment to its dialog content. bind looks up the three password
 * EditTexts and their TextInputLayout wrappers and stores them in the fragment's fields. It also
 * hangs a TextWatcher on each EditText that calls the matching watch method on every text change,
 * and unbind clears the six fields. Every lookup is required, so a layout lacking any of the ids
 * fails with the quoted description.
 */
package com.ixrivik.app.ui.fragments;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The EditText fields and their watchers are set before the input layouts. This works because
    // the watchers only fire on later edits, and by then all six fields are assigned.
    view = finder.findRequiredView(source, R.id.fragment_change_password_old_edit_text, "field 'mOldEditText' and method 'watchOld'");
    target.mOldEditText = finder.castView(view, R.id.fragment_change_password_old_edit_text, "field 'mOldEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.watchOld();
      }
    });
    // Same wiring for the new-password field, forwarding to watchNew.
    view = finder.findRequiredView(source, R.id.fragment_change_password_new_edit_text, "field 'mNewEditText' and method 'watchNew'");
    target.mNewEditText = finder.castView(view, R.id.fragment_change_password_new_edit_text, "field 'mNewEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.watchNew();
      }
    });
    // The confirmation field forwards to watchConfirm, which compares against the new-password
    // text. Because of that, editing only the new-password field never clears a confirmation
    // error.
    view = finder.findRequiredView(source, R.id.fragment_change_password_confirm_edit_text, "field 'mConfirmEditText' and method 'watchConfirm'");
    target.mConfirmEditText = finder.castView(view, R.id.fragment_change_password_confirm_edit_text, "field 'mConfirmEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.watchConfirm();
      }
    });
    // The input layouts get no listener; the fragment itself sets and clears their error text.
    view = finder.findRequiredView(source, R.id.change_password_old_input_layout, "field 'mOldTextInputLayout'");
    target.mOldTextInputLayout = finder.castView(view, R.id.change_password_old_input_layout, "field 'mOldTextInputLayout'");
    view = finder.findRequiredView(source, R.id.change_password_new_input_layout, "field 'mNewTextInputLayout'");
    target.mNewTextInputLayout = finder.castView(view, R.id.change_password_new_input_layout, "field 'mNewTextInputLayout'");
    view = finder.findRequiredView(source, R.id.change_password_confirm_input_layout, "field 'mConfirmTextInputLayout'");
    target.mConfirmTextInputLayout = finder.castView(view, R.id.change_password_confirm_input_layout, "field 'mConfirmTextInputLayout'");
  }

  /**
   * Only the fields are cleared; the three TextWatchers stay attached to their EditTexts.
   */
  @Override public void unbind(T target) {
    target.mOldEditText = null;
    target.mNewEditText = null;
    target.mConfirmEditText = null;
    target.mOldTextInputLayout = null;
    target.mNewTextInputLayout = null;
    target.mConfirmTextInputLayout = null;
  }
}
