/*
 * Connects the help screen's seven rows to HelpFragment: bind looks up each row by id and attaches
 * a click listener that calls the matching fragment method. No view references are stored on the
 * target.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted method name, so the layout must
    // contain all seven ids.
    view = finder.findRequiredView(source, R.id.help_faq, "method 'faq'");
    // DebouncingOnClickListener drops further clicks posted in the same frame as one it has
    // already handled, so a fast double tap runs the method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.faq();
        }
      });
    view = finder.findRequiredView(source, R.id.help_support, "method 'support'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.support();
        }
      });
    view = finder.findRequiredView(source, R.id.help_twitter, "method 'twitter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.twitter();
        }
      });
    view = finder.findRequiredView(source, R.id.help_facebook, "method 'facebook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.facebook();
        }
      });
    view = finder.findRequiredView(source, R.id.help_about, "method 'about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.about();
        }
      });
    view = finder.findRequiredView(source, R.id.help_tos, "method 'tos'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.tos();
        }
      });
    view = finder.findRequiredView(source, R.id.help_privacy, "method 'privacy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.privacy();
        }
      });
  }

  /**
   * Empty because bind keeps no fields on the target; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
  }
}
