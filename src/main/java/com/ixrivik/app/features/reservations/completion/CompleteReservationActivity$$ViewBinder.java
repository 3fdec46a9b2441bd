/*
 * Connects a CompleteReservationActivity to its layout through ButterKnife. bind looks up each
 * view by resource id through the Finder, casts it to the field's declared type and stores it on
 * the target, then attaches click listeners that call the activity's handler methods. unbind
 * clears the same fields afterward. The activity must already have its content view set when bind
 * runs, because every lookup is required and none is optional. The descriptive strings passed
 * along only name the field or method in the failure message when a view is missing or has the
 * wrong type.
 */
package com.ixrivik.app.features.reservations.completion;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.golfcom.R;

/**
 * Bounding T to the activity type lets the binder assign the activity's fields and call its
 * handlers directly, which is why those members are package-visible rather than private.
 */
public class CompleteReservationActivity$$ViewBinder<T extends com.ixrivik.app.features.reservations.completion.CompleteReservationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; the Finder decides how the lookup is done, and the
   * activity passes itself. The field lookups come first, then the five click bindings.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.complete_reservation_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.complete_reservation_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.complete_reservation_content_state, "field 'contentStateView'");
    target.contentStateView = finder.castView(view, R.id.complete_reservation_content_state, "field 'contentStateView'");
    // contentView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.complete_reservation_content, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.complete_reservation_number_text_view, "field 'reservationNumberTextView'");
    target.reservationNumberTextView = finder.castView(view, R.id.complete_reservation_number_text_view, "field 'reservationNumberTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_green_fee_text_view, "field 'greenFeeTextView'");
    target.greenFeeTextView = finder.castView(view, R.id.complete_reservation_green_fee_text_view, "field 'greenFeeTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_supreme_fee_text_view, "field 'supremeFeeTextView'");
    target.supremeFeeTextView = finder.castView(view, R.id.complete_reservation_supreme_fee_text_view, "field 'supremeFeeTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_golfnow_fee_label_text_view, "field 'providerFeeLabelTextView'");
    target.providerFeeLabelTextView = finder.castView(view, R.id.complete_reservation_golfnow_fee_label_text_view, "field 'providerFeeLabelTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_golfnow_fee_value_text_view, "field 'providerFeeValueTextView'");
    target.providerFeeValueTextView = finder.castView(view, R.id.complete_reservation_golfnow_fee_value_text_view, "field 'providerFeeValueTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_total_discounts_text_view, "field 'totalDiscountsTextView'");
    target.totalDiscountsTextView = finder.castView(view, R.id.complete_reservation_total_discounts_text_view, "field 'totalDiscountsTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_total_due_fee_text_view, "field 'totalDueTextView'");
    target.totalDueTextView = finder.castView(view, R.id.complete_reservation_total_due_fee_text_view, "field 'totalDueTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_due_today_fee_text_view, "field 'dueTodayTextView'");
    target.dueTodayTextView = finder.castView(view, R.id.complete_reservation_due_today_fee_text_view, "field 'dueTodayTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_due_course_fee_text_view, "field 'dueAtCourseTextView'");
    target.dueAtCourseTextView = finder.castView(view, R.id.complete_reservation_due_course_fee_text_view, "field 'dueAtCourseTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_course_name_text_view, "field 'courseNameTextView'");
    target.courseNameTextView = finder.castView(view, R.id.complete_reservation_course_name_text_view, "field 'courseNameTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_course_date_text_view, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.complete_reservation_course_date_text_view, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_course_tee_time_text_view, "field 'teeTimeTextView'");
    target.teeTimeTextView = finder.castView(view, R.id.complete_reservation_course_tee_time_text_view, "field 'teeTimeTextView'");
    view = finder.findRequiredView(source, R.id.complete_reservation_course_no_players_text_view, "field 'numberOfPlayersTextView'");
    target.numberOfPlayersTextView = finder.castView(view, R.id.complete_reservation_course_no_players_text_view, "field 'numberOfPlayersTextView'");
    view = finder.findRequiredView(source, R.id.customer_service_logo, "field 'providerLogo'");
    target.providerLogo = finder.castView(view, R.id.customer_service_logo, "field 'providerLogo'");
    // The button gets no field and only its listener refers to it, so it is looked up solely to
    // attach the handler.
    view = finder.findRequiredView(source, R.id.complete_reservation_button, "method 'complete'");
    // DebouncingOnClickListener drops extra clicks that arrive before the current click has
    // finished being dispatched, so a double tap calls complete only once. The listener captures
    // the final target, so this view keeps the activity reachable for as long as the listener
    // stays set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.complete();
      }
    });
    // Each of the three customer-service views forwards to a handler that checks the provider's
    // contact data before acting.
    view = finder.findRequiredView(source, R.id.customer_service_phone, "method 'dialCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dialCustomerService();
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service_email, "method 'emailCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.emailCustomerService();
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service_web, "method 'webCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.webCustomerService();
      }
    });
    // The terms-and-conditions text works as a link by forwarding its click to
    // goToTermsConditions.
    view = finder.findRequiredView(source, R.id.complete_reservation_terms_conditions_text_view, "method 'goToTermsConditions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToTermsConditions();
      }
    });
  }

  /**
   * unbind nulls all seventeen bound fields so the activity no longer holds its views; the click
   * listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contentStateView = null;
    target.contentView = null;
    target.reservationNumberTextView = null;
    target.greenFeeTextView = null;
    target.supremeFeeTextView = null;
    target.providerFeeLabelTextView = null;
    target.providerFeeValueTextView = null;
    target.totalDiscountsTextView = null;
    target.totalDueTextView = null;
    target.dueTodayTextView = null;
    target.dueAtCourseTextView = null;
    target.courseNameTextView = null;
    target.dateTextView = null;
    target.teeTimeTextView = null;
    target.numberOfPlayersTextView = null;
    target.providerLogo = null;
  }
}
