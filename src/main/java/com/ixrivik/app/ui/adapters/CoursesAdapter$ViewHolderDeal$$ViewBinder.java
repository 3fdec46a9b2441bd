/*
 * Connects a CoursesAdapter.ViewHolderDeal to the views of a deal row. bind finds the photo, name,
 * price, option-count text and provider image by id in the source and casts each into the matching
 * holder field. unbind nulls all five fields.
 */
package com.ixrivik.app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.app.ui.custom.CircleImageView;
import com.ixrivik.golfcom.R;

public class CoursesAdapter$ViewHolderDeal$$ViewBinder<T extends CoursesAdapter.ViewHolderDeal> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw, so item_deal must contain all five ids. Note that
   * dealPhoto is cast to CircleImageView but dealSecondImage to a plain ImageView, matching the
   * holder's field types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deal_photo, "field 'dealPhoto'");
    target.dealPhoto = finder.castView(view, R.id.deal_photo, "field 'dealPhoto'");
    view = finder.findRequiredView(source, R.id.deal_name, "field 'dealName'");
    target.dealName = finder.castView(view, R.id.deal_name, "field 'dealName'");
    view = finder.findRequiredView(source, R.id.deal_price, "field 'dealPrice'");
    target.dealPrice = finder.castView(view, R.id.deal_price, "field 'dealPrice'");
    view = finder.findRequiredView(source, R.id.search_result_deal_item_number_options_text_view, "field 'dealNumberOptions'");
    target.dealNumberOptions = finder.castView(view, R.id.search_result_deal_item_number_options_text_view, "field 'dealNumberOptions'");
    view = finder.findRequiredView(source, R.id.search_result_deal_item_provider_image_view, "field 'dealSecondImage'");
    target.dealSecondImage = finder.castView(view, R.id.search_result_deal_item_provider_image_view, "field 'dealSecondImage'");
  }

  /**
   * Sets the five fields bind assigned back to null.
   */
  @Override public void unbind(T target) {
    target.dealPhoto = null;
    target.dealName = null;
    target.dealPrice = null;
    target.dealNumberOptions = null;
    target.dealSecondImage = null;
  }
}
