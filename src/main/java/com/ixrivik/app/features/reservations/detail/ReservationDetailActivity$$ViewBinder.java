/*
 * Connects the reservation detail layout to its activity. bind looks up each required view by
 * resource id, stores it in the matching field of the target, and attaches debounced click
 * listeners that forward to the target's handler methods. unbind undoes only the field half by
 * nulling each stored reference. bind has to run after the layout is inflated, because every
 * lookup goes through the given finder against the supplied source.
 */
package com.ixrivik.app.features.reservations.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.golfcom.R;

/**
 * The type parameter lets the code below write the activity's fields and call its handlers
 * directly, so none of those fields or methods can be private.
 */
public class ReservationDetailActivity$$ViewBinder<T extends com.ixrivik.app.features.reservations.detail.ReservationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in a fixed order. findRequiredView throws on the first id missing from the
   * source, so binding stops there and every later field stays null. The quoted string names the
   * field or method and appears only in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each found view is consumed before the next
    // assignment replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.supreme_reservation_toolbar, "field 'toolbar'");
    // castView converts the found View to the type of the field it is assigned to, here Toolbar. A
    // widget of a different type at this id fails here, with the field description in the message.
    target.toolbar = finder.castView(view, R.id.supreme_reservation_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.reservation_detail_content_state, "field 'contentStateView'");
    target.contentStateView = finder.castView(view, R.id.reservation_detail_content_state, "field 'contentStateView'");
    view = finder.findRequiredView(source, R.id.reservation_detail_scroll_view, "field 'content'");
    // content is declared as a plain View, so no cast is needed and any widget type at this id is
    // accepted.
    target.content = view;
    view = finder.findRequiredView(source, R.id.supreme_reservation_title_text_view, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.supreme_reservation_title_text_view, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.reservationd_detail_course_address, "field 'courseAddress'");
    target.courseAddress = finder.castView(view, R.id.reservationd_detail_course_address, "field 'courseAddress'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_rating_bar, "field 'rating'");
    target.rating = finder.castView(view, R.id.supreme_reservation_rating_bar, "field 'rating'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_count_reviews_text_view, "field 'ratingsCount'");
    target.ratingsCount = finder.castView(view, R.id.supreme_reservation_count_reviews_text_view, "field 'ratingsCount'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_reservation_number_text_view, "field 'reservationNumber'");
    target.reservationNumber = finder.castView(view, R.id.supreme_reservation_reservation_number_text_view, "field 'reservationNumber'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_week_day_text_view, "field 'weekDay'");
    target.weekDay = finder.castView(view, R.id.supreme_reservation_week_day_text_view, "field 'weekDay'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_date_text_view, "field 'date'");
    target.date = finder.castView(view, R.id.supreme_reservation_date_text_view, "field 'date'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_hour_text_view, "field 'hour'");
    target.hour = finder.castView(view, R.id.supreme_reservation_hour_text_view, "field 'hour'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_number_players_text_view, "field 'noOfPlayers'");
    target.noOfPlayers = finder.castView(view, R.id.supreme_reservation_number_players_text_view, "field 'noOfPlayers'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_green_fee_text_view, "field 'greenFees'");
    target.greenFees = finder.castView(view, R.id.supreme_reservation_green_fee_text_view, "field 'greenFees'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_supreme_golf_fee_text_view, "field 'ixriVikFees'");
    target.ixriVikFees = finder.castView(view, R.id.supreme_reservation_supreme_golf_fee_text_view, "field 'ixriVikFees'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_provider_value_fee_taxes_text_view, "field 'providerFees'");
    target.providerFees = finder.castView(view, R.id.supreme_reservation_provider_value_fee_taxes_text_view, "field 'providerFees'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_total_discounts_text_view, "field 'totalDiscounts'");
    target.totalDiscounts = finder.castView(view, R.id.supreme_reservation_total_discounts_text_view, "field 'totalDiscounts'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_total_due_text_view, "field 'totalDue'");
    target.totalDue = finder.castView(view, R.id.supreme_reservation_total_due_text_view, "field 'totalDue'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_due_at_course_text_view, "field 'dueAtCourse'");
    target.dueAtCourse = finder.castView(view, R.id.supreme_reservation_due_at_course_text_view, "field 'dueAtCourse'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_paid_label, "field 'paidLabel'");
    target.paidLabel = finder.castView(view, R.id.supreme_reservation_paid_label, "field 'paidLabel'");
    view = finder.findRequiredView(source, R.id.supreme_reservation_paid_value, "field 'paidValue'");
    target.paidValue = finder.castView(view, R.id.supreme_reservation_paid_value, "field 'paidValue'");
    view = finder.findRequiredView(source, R.id.customer_service_logo, "field 'providerLogo'");
    target.providerLogo = finder.castView(view, R.id.customer_service_logo, "field 'providerLogo'");
    // From here on, views are looked up only to receive listeners. Their references are not kept
    // on the target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.reservation_detail_rating, "method 'ratings'");
    // The debouncing listener swallows a repeat tap that arrives in quick succession, so a double
    // tap opens the reviews screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // target is final and captured by the anonymous listener, so the click reaches the same
        // activity instance that was bound.
        target.ratings();
      }
    });
    view = finder.findRequiredView(source, R.id.supreme_reservation_cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.supreme_reservation_book_again_button, "method 'bookAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.bookAgain();
      }
    });
    // The three customer_service views forward to handlers that check the loaded provider data
    // first and show a toast when it is absent.
    view = finder.findRequiredView(source, R.id.customer_service_phone, "method 'dialCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.dialCustomerService();
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service_email, "method 'emailCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.emailCustomerService();
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service_web, "method 'webCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.webCustomerService();
      }
    });
    // The whole policy text view is clickable, and its handler chooses between a web page and the
    // built-in terms screen.
    view = finder.findRequiredView(source, R.id.supreme_reservation_policy_text_view, "method 'goToTermsConditions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.goToTermsConditions();
      }
    });
  }

  /**
   * Listeners attached in bind are left on the views; only the twenty-one view fields assigned in
   * bind are cleared.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contentStateView = null;
    target.content = null;
    target.courseName = null;
    target.courseAddress = null;
    target.rating = null;
    target.ratingsCount = null;
    target.reservationNumber = null;
    target.weekDay = null;
    target.date = null;
    target.hour = null;
    target.noOfPlayers = null;
    target.greenFees = null;
    target.ixriVikFees = null;
    target.providerFees = null;
    target.totalDiscounts = null;
    target.totalDue = null;
    target.dueAtCourse = null;
    target.paidLabel = null;
    target.paidValue = null;
    // This list has to match the field assignments in bind, or a newly added field keeps its view
    // referenced after unbind.
    target.providerLogo = null;
  }
}
