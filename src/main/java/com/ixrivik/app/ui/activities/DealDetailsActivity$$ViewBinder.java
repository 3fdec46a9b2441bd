/*
 * Connects DealDetailsActivity to its layout: bind looks up each of the eight view ids in source,
 * casts each view to its field's type and stores it on the target, then routes clicks on the buy
 * button to buyNow. unbind clears the same eight fields.
 */
package com.ixrivik.app.ui.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class DealDetailsActivity$$ViewBinder<T extends DealDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView raises an error naming the
    // quoted field when its id is not in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.activity_deal_details_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.activity_deal_details_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.activity_deal_details_number_options_text_view, "field 'mNoOptionsTextView'");
    target.mNoOptionsTextView = finder.castView(view, R.id.activity_deal_details_number_options_text_view, "field 'mNoOptionsTextView'");
    view = finder.findRequiredView(source, R.id.activity_deal_details_price_text_view, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.activity_deal_details_price_text_view, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.activity_deal_details_currency_text_view, "field 'mCurrencyTextView'");
    target.mCurrencyTextView = finder.castView(view, R.id.activity_deal_details_currency_text_view, "field 'mCurrencyTextView'");
    view = finder.findRequiredView(source, R.id.activity_deal_details_text_view, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.activity_deal_details_text_view, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.activity_deal_details_title_text_view, "field 'mDescriptionTitleTextView'");
    target.mDescriptionTitleTextView = finder.castView(view, R.id.activity_deal_details_title_text_view, "field 'mDescriptionTitleTextView'");
    view = finder.findRequiredView(source, R.id.activity_deal_details_background_image_view, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.activity_deal_details_background_image_view, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.activity_deal_details_provider_image_view, "field 'mProviderImageView'");
    target.mProviderImageView = finder.castView(view, R.id.activity_deal_details_provider_image_view, "field 'mProviderImageView'");
    // The buy button has no field of its own; it is looked up only to attach the debounced click
    // listener that calls buyNow.
    view = finder.findRequiredView(source, R.id.activity_deal_details_buy_button, "method 'buyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.buyNow();
      }
    });
  }

  /**
   * Only the view references are dropped, so the destroyed activity's views can be released; the
   * click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mNoOptionsTextView = null;
    target.mPriceTextView = null;
    target.mCurrencyTextView = null;
    target.mDescriptionTextView = null;
    target.mDescriptionTitleTextView = null;
    target.mImageView = null;
    target.mProviderImageView = null;
  }
}
