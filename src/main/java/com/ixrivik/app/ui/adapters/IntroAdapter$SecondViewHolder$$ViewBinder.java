/*
 * Attaches click handlers for the second intro page. The continue button calls continueToApp and
 * the "no show" text calls doNotShowAgain on the holder. There are no fields to bind, so unbind
 * has nothing to clear.
 */
package com.ixrivik.app.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class IntroAdapter$SecondViewHolder$$ViewBinder<T extends IntroAdapter.SecondViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both listeners are DebouncingOnClickListener instances, which drop a second tap arriving right
   * after the first. findRequiredView throws if either id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intro_continue_button, "method 'continueToApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.continueToApp();
      }
    });
    view = finder.findRequiredView(source, R.id.intro_no_show_text_view, "method 'doNotShowAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.doNotShowAgain();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
