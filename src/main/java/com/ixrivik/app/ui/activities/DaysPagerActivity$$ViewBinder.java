/*
 * Connects DaysPagerActivity to its layout: bind finds each required view by id in source, casts
 * it to the target field's type and stores it there, then routes clicks on the calendar button to
 * showCalendar. unbind later clears the same view fields.
 */
package com.ixrivik.app.ui.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class DaysPagerActivity$$ViewBinder<T extends DaysPagerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.search_result_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.search_result_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.days_pager_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.days_pager_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.days_pager_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.days_pager_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, R.id.navigation_view, "field 'mNavigationView'");
    // The calendar button has no field of its own; it is looked up only to attach the debounced
    // click listener, and the quoted text names the method in the error raised if the id is
    // missing.
    view = finder.findRequiredView(source, R.id.search_result_calendar_image_button, "method 'showCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showCalendar();
      }
    });
  }

  /**
   * Only the view references are dropped; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mNavigationView = null;
  }
}
