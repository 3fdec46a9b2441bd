/*
 * Binds SignInFragment's layout to its fields and handler methods. bind looks up each required
 * view by id, stores the four views that have fields on the fragment, and attaches listeners that
 * call the fragment's package-private methods. Edits in the email and password boxes call
 * watchEmail and watchPassword, and the switch forwards its checked state to staySignedIn. Five
 * views call submit, cancel, signInFacebook, signInTwitter and forgotPassword. unbind clears the
 * fields again, so bind must run before any of them are read.
 */
package com.ixrivik.app.features.auth.signin;

import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.golfcom.R;

public class SignInFragment$$ViewBinder<T extends com.ixrivik.app.features.auth.signin.SignInFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method so that the failure points at what needed the view.
    view = finder.findRequiredView(source, R.id.sign_in_email_edit_text, "field 'emailEditText' and method 'watchEmail'");
    target.emailEditText = finder.castView(view, R.id.sign_in_email_edit_text, "field 'emailEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on every keystroke, so watchEmail can clear the error as soon as the text becomes a
        // valid address.
        target.watchEmail();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_password_edit_text, "field 'passwordEditText' and method 'watchPassword'");
    target.passwordEditText = finder.castView(view, R.id.sign_in_password_edit_text, "field 'passwordEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.watchPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_switch, "field 'staySignedInSwitchCompat' and method 'staySignedIn'");
    target.staySignedInSwitchCompat = finder.castView(view, R.id.sign_in_switch, "field 'staySignedInSwitchCompat'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Fires whenever the checked state changes, including through setChecked, so
        // SignInFragment.setStaySignedIn also ends up calling presenter.setStaySignedIn.
        target.staySignedIn(isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_button, "field 'submitButton' and method 'submit'");
    target.submitButton = finder.castView(view, R.id.sign_in_button, "field 'submitButton'");
    // DebouncingOnClickListener drops clicks that arrive before it resets after a handled click,
    // so a quick double tap starts only one sign-in.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.submit();
        }
      });
    // The cancel, social and forgot-password views only get listeners and are never stored on the
    // fragment.
    view = finder.findRequiredView(source, R.id.sign_in_cancel_button, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.sign_in_facebook_button, "method 'signInFacebook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.signInFacebook();
        }
      });
    view = finder.findRequiredView(source, R.id.sign_in_twitter_button, "method 'signInTwitter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.signInTwitter();
        }
      });
    view = finder.findRequiredView(source, R.id.sign_in_forgot_password_text_view, "method 'forgotPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.forgotPassword();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, and the listeners set in bind stay on the views.
    // SignInFragment reaches this through ButterKnife.unbind in onDestroyView, after it detaches
    // the presenter.
    target.emailEditText = null;
    target.passwordEditText = null;
    target.staySignedInSwitchCompat = null;
    target.submitButton = null;
  }
}
