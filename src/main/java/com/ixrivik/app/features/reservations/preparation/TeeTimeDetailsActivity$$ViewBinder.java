/*
 * Binds the tee-time details screen's views and click handlers onto a TeeTimeDetailsActivity, and
 * later drops those view references. bind looks up each view by its resource id in the given
 * source, casts it to the target field's type and stores it. It then attaches listeners that
 * forward clicks, and the terms switch's checked state, to the activity's handler methods. unbind
 * clears only the fields; the listeners that bind installed stay on the views. bind must run after
 * the layout holding these ids is in place, or the first lookup fails.
 */
package com.ixrivik.app.features.reservations.preparation;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

/**
 * Generic in T so the same binder serves TeeTimeDetailsActivity or any subclass, since every field
 * and handler is reached through target.
 */
public class TeeTimeDetailsActivity$$ViewBinder<T extends TeeTimeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder handles the lookup in it. Each
   * findRequiredView throws if its id is absent, and the quoted description names the field or
   * method in that error. A layout missing any of these ids therefore fails here, not later with a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tee_time_details_toolbar, "field 'toolbar'");
    // castView casts the found view to the declared field type, so a layout whose view has a
    // different type fails with an error naming the field.
    target.toolbar = finder.castView(view, R.id.tee_time_details_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tee_time_details_content_state, "field 'contentStateView'");
    target.contentStateView = finder.castView(view, R.id.tee_time_details_content_state, "field 'contentStateView'");
    view = finder.findRequiredView(source, R.id.tee_time_details_scroll_view, "field 'content'");
    target.content = finder.castView(view, R.id.tee_time_details_scroll_view, "field 'content'");
    view = finder.findRequiredView(source, R.id.tee_time_details_day_of_week, "field 'teeTimeDayOfWeek'");
    target.teeTimeDayOfWeek = finder.castView(view, R.id.tee_time_details_day_of_week, "field 'teeTimeDayOfWeek'");
    view = finder.findRequiredView(source, R.id.tee_time_details_date, "field 'teeTimeDate'");
    target.teeTimeDate = finder.castView(view, R.id.tee_time_details_date, "field 'teeTimeDate'");
    view = finder.findRequiredView(source, R.id.tee_time_details_hour, "field 'teeTimeHour'");
    target.teeTimeHour = finder.castView(view, R.id.tee_time_details_hour, "field 'teeTimeHour'");
    view = finder.findRequiredView(source, R.id.tee_time_details_hour_meridian, "field 'teeTimeMeridianHour'");
    target.teeTimeMeridianHour = finder.castView(view, R.id.tee_time_details_hour_meridian, "field 'teeTimeMeridianHour'");
    view = finder.findRequiredView(source, R.id.tee_time_details_price_sign, "field 'teeTimePriceSign'");
    target.teeTimePriceSign = finder.castView(view, R.id.tee_time_details_price_sign, "field 'teeTimePriceSign'");
    view = finder.findRequiredView(source, R.id.tee_time_details_price, "field 'teeTimePrice'");
    target.teeTimePrice = finder.castView(view, R.id.tee_time_details_price, "field 'teeTimePrice'");
    view = finder.findRequiredView(source, R.id.tee_time_details_price_after_comma, "field 'teeTimePriceAfterComma'");
    target.teeTimePriceAfterComma = finder.castView(view, R.id.tee_time_details_price_after_comma, "field 'teeTimePriceAfterComma'");
    view = finder.findRequiredView(source, R.id.tee_time_details_course_name, "field 'courseNameTextView'");
    target.courseNameTextView = finder.castView(view, R.id.tee_time_details_course_name, "field 'courseNameTextView'");
    // This view backs both a field and a click handler, so its description lists both and the
    // listener goes on the same view just stored.
    view = finder.findRequiredView(source, R.id.tee_time_details_no_of_players_text_view, "field 'noOfPlayers' and method 'selectNumberOfPlayers'");
    target.noOfPlayers = finder.castView(view, R.id.tee_time_details_no_of_players_text_view, "field 'noOfPlayers'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.selectNumberOfPlayers();
      }
    });
    view = finder.findRequiredView(source, R.id.tee_time_details_user_name, "field 'cardName'");
    target.cardName = finder.castView(view, R.id.tee_time_details_user_name, "field 'cardName'");
    view = finder.findRequiredView(source, R.id.tee_time_details_credit_card_image_view, "field 'cardType'");
    target.cardType = finder.castView(view, R.id.tee_time_details_credit_card_image_view, "field 'cardType'");
    view = finder.findRequiredView(source, R.id.tee_time_details_credit_card_text_view, "field 'cardLastFour'");
    target.cardLastFour = finder.castView(view, R.id.tee_time_details_credit_card_text_view, "field 'cardLastFour'");
    view = finder.findRequiredView(source, R.id.tee_time_details_credit_card_arrow_image, "field 'pickCardImage'");
    // Stored without castView because the field is declared as plain View; promoCodeAppliedView
    // and promoCodeDivider are handled the same way.
    target.pickCardImage = view;
    view = finder.findRequiredView(source, R.id.tee_time_details_supreme_golf_fees, "field 'ixriVikFees'");
    target.ixriVikFees = finder.castView(view, R.id.tee_time_details_supreme_golf_fees, "field 'ixriVikFees'");
    view = finder.findRequiredView(source, R.id.tee_time_details_provider_fees_value, "field 'providerFeesValue'");
    target.providerFeesValue = finder.castView(view, R.id.tee_time_details_provider_fees_value, "field 'providerFeesValue'");
    view = finder.findRequiredView(source, R.id.tee_time_details_promo_code_text_view, "field 'promoCodeTextView' and method 'enterPromoCode'");
    target.promoCodeTextView = finder.castView(view, R.id.tee_time_details_promo_code_text_view, "field 'promoCodeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.enterPromoCode();
      }
    });
    // Tapping the applied-promo view calls removePromoCode, which asks for confirmation before
    // dropping the code.
    view = finder.findRequiredView(source, R.id.tee_time_details_promo_code_applied_view, "field 'promoCodeAppliedView' and method 'removePromoCode'");
    target.promoCodeAppliedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.removePromoCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tee_time_details_promo_code_divider, "field 'promoCodeDivider'");
    target.promoCodeDivider = view;
    view = finder.findRequiredView(source, R.id.tee_time_details_total_due, "field 'totalDue'");
    target.totalDue = finder.castView(view, R.id.tee_time_details_total_due, "field 'totalDue'");
    view = finder.findRequiredView(source, R.id.tee_time_details_due_today, "field 'dueToday'");
    target.dueToday = finder.castView(view, R.id.tee_time_details_due_today, "field 'dueToday'");
    view = finder.findRequiredView(source, R.id.tee_time_details_conditions_switch, "field 'acceptTermsCondSwitch' and method 'acceptTermsConditions'");
    target.acceptTermsCondSwitch = finder.castView(view, R.id.tee_time_details_conditions_switch, "field 'acceptTermsCondSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // A checked-change listener rather than a click listener, so the handler receives the new
      // state and also runs when the switch is changed from code.
      @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.acceptTermsConditions(checked);
      }
    });
    // The card row, cancel, book and terms views are looked up only to attach handlers; no field
    // keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tee_time_details_credit_card_view, "method 'pickCreditCardAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.pickCreditCardAction();
      }
    });
    view = finder.findRequiredView(source, R.id.tee_time_details_cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.cancel();
      }
    });
    // The book handler is also reached from the toolbar check item, so both paths run the same
    // card and terms checks.
    view = finder.findRequiredView(source, R.id.tee_time_details_book_button, "method 'book'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.book();
      }
    });
    view = finder.findRequiredView(source, R.id.tee_time_details_terms_conditions_text_view, "method 'viewTCs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.viewTCs();
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the activity stops holding the views; the listeners
   * stay attached and still reference target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contentStateView = null;
    target.content = null;
    target.teeTimeDayOfWeek = null;
    target.teeTimeDate = null;
    target.teeTimeHour = null;
    target.teeTimeMeridianHour = null;
    target.teeTimePriceSign = null;
    target.teeTimePrice = null;
    target.teeTimePriceAfterComma = null;
    target.courseNameTextView = null;
    target.noOfPlayers = null;
    target.cardName = null;
    target.cardType = null;
    target.cardLastFour = null;
    target.pickCardImage = null;
    target.ixriVikFees = null;
    target.providerFeesValue = null;
    target.promoCodeTextView = null;
    target.promoCodeAppliedView = null;
    target.promoCodeDivider = null;
    target.totalDue = null;
    target.dueToday = null;
    target.acceptTermsCondSwitch = null;
  }
}
