/*
 * Binds the promo-code text field of a PromoCodeFragment to its view inside the given source and
 * nulls that field on unbind. findRequiredView throws if the id is absent, so the layout must
 * contain it.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class PromoCodeFragment$$ViewBinder<T extends PromoCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_promo_code_edit_text, "field 'promoCodeEditText'");
    target.promoCodeEditText = finder.castView(view, R.id.fragment_promo_code_edit_text, "field 'promoCodeEditText'");
  }

  @Override public void unbind(T target) {
    target.promoCodeEditText = null;
  }
}
