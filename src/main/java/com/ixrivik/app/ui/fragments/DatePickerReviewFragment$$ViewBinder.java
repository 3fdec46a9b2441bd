/*
 * Connects DatePickerReviewFragment to its dialog layout. bind looks up the date picker, the
 * time-of-day radio group and its three radio buttons by id in the source, and casts each into the
 * matching field of the target. The quoted strings name the target field and only describe a
 * lookup or cast that fails. unbind sets all five fields back to null so the fragment drops its
 * view references.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixrivik.golfcom.R;

public class DatePickerReviewFragment$$ViewBinder<T extends com.ixrivik.app.ui.fragments.DatePickerReviewFragment> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// Each view is looked up as required, so a missing id fails the bind instead of leaving a
		// field null.
		view = finder.findRequiredView(source, R.id.fragment_review_date_picker, "field 'mDatePicker'");
		target.mDatePicker = finder.castView(view, R.id.fragment_review_date_picker, "field 'mDatePicker'");
		view = finder.findRequiredView(source, R.id.fragment_review_time_of_day_radio_group, "field 'mRadioGroup'");
		target.mRadioGroup = finder.castView(view, R.id.fragment_review_time_of_day_radio_group, "field 'mRadioGroup'");
		view = finder.findRequiredView(source, R.id.fragment_review_morning_radio_button, "field 'mMorningRadioButton'");
		target.mMorningRadioButton = finder.castView(view, R.id.fragment_review_morning_radio_button, "field 'mMorningRadioButton'");
		view = finder.findRequiredView(source, R.id.fragment_review_afternoon_radio_button, "field 'mAfternoonRadioButton'");
		target.mAfternoonRadioButton = finder.castView(view, R.id.fragment_review_afternoon_radio_button, "field 'mAfternoonRadioButton'");
		view = finder.findRequiredView(source, R.id.fragment_review_twilight_radio_button, "field 'mTwilightRadioButton'");
		target.mTwilightRadioButton = finder.castView(view, R.id.fragment_review_twilight_radio_button, "field 'mTwilightRadioButton'");
	}

	@Override
	public void unbind(T target) {
		target.mDatePicker = null;
		target.mRadioGroup = null;
		target.mMorningRadioButton = null;
		target.mAfternoonRadioButton = null;
		target.mTwilightRadioButton = null;
	}
}
