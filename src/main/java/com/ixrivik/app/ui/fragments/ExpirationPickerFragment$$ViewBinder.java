/*
 * Connects ExpirationPickerFragment to its layout. bind looks up the month and year NumberPickers
 * by id in the source and casts them into the target's fields, and unbind sets both fields back to
 * null.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixrivik.golfcom.R;

public class ExpirationPickerFragment$$ViewBinder<T extends com.ixrivik.app.ui.fragments.ExpirationPickerFragment> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fragment_expiration_month_picker, "field 'mMonthPicker'");
		target.mMonthPicker = finder.castView(view, R.id.fragment_expiration_month_picker, "field 'mMonthPicker'");
		view = finder.findRequiredView(source, R.id.fragment_expiration_year_picker, "field 'mYearPicker'");
		target.mYearPicker = finder.castView(view, R.id.fragment_expiration_year_picker, "field 'mYearPicker'");
	}

	@Override
	public void unbind(T target) {
		target.mMonthPicker = null;
		target.mYearPicker = null;
	}
}
