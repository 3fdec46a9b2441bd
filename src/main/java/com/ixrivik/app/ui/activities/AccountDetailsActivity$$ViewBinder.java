/*
 * Binds AccountDetailsActivity's toolbar field to the account_details_toolbar view and clears it
 * again on unbind.
 */
package com.ixrivik.app.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class AccountDetailsActivity$$ViewBinder<T extends AccountDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the layout lacks this id, so bind must run
    // after setContentView.
    view = finder.findRequiredView(source, R.id.account_details_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.account_details_toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
