/*
 * Binds the four views of the reset-password layout into the fragment's fields and wires their
 * listeners. Clicks on the two buttons call submit and cancel, and every text change in the email
 * field calls watchEmail. bind has to run before the fragment reads any of these fields, and
 * unbind sets them back to null so the fragment keeps no view references once its view is gone.
 * The quoted description strings name the field and method in the error raised when a required
 * view cannot be found.
 */
package com.ixrivik.app.features.auth.resetpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.golfcom.R;

public class ResetPasswordFragment$$ViewBinder<T extends ResetPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // instead of later as a null field.
    view = (View) finder.findRequiredView(source, R.id.reset_password_button, "field 'submitButton' and method 'submit'");
    target.submitButton = (MaterialButton) finder.castView(view, R.id.reset_password_button, "field 'submitButton'");
    // The debouncing listener collapses clicks that arrive in quick succession, so a double tap
    // triggers submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.reset_password_cancel_button, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = (Button) finder.castView(view, R.id.reset_password_cancel_button, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.reset_password_email_edit_text, "field 'emailEditText' and method 'watchEmail'");
    target.emailEditText = (EditText) finder.castView(view, R.id.reset_password_email_edit_text, "field 'emailEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchEmail();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The text view is bound as a field only and gets no listener.
    view = (View) finder.findRequiredView(source, R.id.reset_password_email_text_view, "field 'emailTextView'");
    target.emailTextView = (TextView) finder.castView(view, R.id.reset_password_email_text_view, "field 'emailTextView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views, which are discarded together
    // with the layout.
    target.submitButton = null;
    target.cancelButton = null;
    target.emailEditText = null;
    target.emailTextView = null;
  }
}
