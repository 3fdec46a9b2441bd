/*
 * Binds the resend-confirmation fragment's views by resource id into its package-private fields
 * and wires their listeners. Each text change on the email field calls watchEmail. Taps on the
 * submit and cancel buttons call submit and cancel. unbind clears the same four fields so the
 * fragment keeps no view references, but it leaves the listeners in place.
 */
package com.ixrivik.app.features.auth.reconfirm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class ResendConfirmationFragment$$ViewBinder<T extends ResendConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method bound to this id, so a missing view can be
    // reported by name.
    view = finder.findRequiredView(source, R.id.resend_confirmation_email_edit_text, "field 'emailEditText' and method 'watchEmail'");
    target.emailEditText = finder.castView(view, R.id.resend_confirmation_email_edit_text, "field 'emailEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchEmail();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // This view has only a field binding, so no listener is attached.
    target.emailTextView = finder.castView(finder.findRequiredView(source, R.id.resend_confirmation_email_text_view, "field 'emailTextView'"), R.id.resend_confirmation_email_text_view, "field 'emailTextView'");
    view = finder.findRequiredView(source, R.id.resend_confirmation_button, "field 'submitButton' and method 'submit'");
    target.submitButton = finder.castView(view, R.id.resend_confirmation_button, "field 'submitButton'");
    // DebouncingOnClickListener skips clicks that arrive in quick succession, which limits
    // duplicate submits from repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    // Cancel uses the same debouncing, so a double tap does not trigger the go-back navigation
    // twice.
    view = finder.findRequiredView(source, R.id.resend_confirmation_cancel_button, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = finder.castView(view, R.id.resend_confirmation_cancel_button, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.emailEditText = null;
    target.emailTextView = null;
    target.submitButton = null;
    target.cancelButton = null;
  }
}
