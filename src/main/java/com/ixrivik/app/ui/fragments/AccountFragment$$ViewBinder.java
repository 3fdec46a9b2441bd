/*
 * Connects AccountFragment to its inflated layout. bind looks up five views by id and stores them
 * in the fragment's fields, then wires the change-password row to the fragment's changePassword
 * method; unbind clears those fields again. bind must run after the layout exists, because every
 * lookup is required and fails with the quoted description when an id is missing.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.account_name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.account_email_text_view, "field 'mEmailTextView'");
    target.mEmailTextView = finder.castView(view, R.id.account_email_text_view, "field 'mEmailTextView'");
    view = finder.findRequiredView(source, R.id.account_birthday_text_view, "field 'mBirthdayTextView'");
    target.mBirthdayTextView = finder.castView(view, R.id.account_birthday_text_view, "field 'mBirthdayTextView'");
    view = finder.findRequiredView(source, R.id.account_birthday_layout, "field 'mBirthdayView'");
    target.mBirthdayView = view;
    view = finder.findRequiredView(source, R.id.account_name_layout, "field 'mNameView'");
    target.mNameView = view;
    view = finder.findRequiredView(source, R.id.account_change_password_layout, "method 'changePassword'");
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changePassword();
      }
    });
  }

  /**
   * Only the five view fields are cleared; the click listener set in bind stays on the row view.
   */
  @Override public void unbind(T target) {
    target.mNameTextView = null;
    target.mEmailTextView = null;
    target.mBirthdayTextView = null;
    target.mBirthdayView = null;
    target.mNameView = null;
  }
}
