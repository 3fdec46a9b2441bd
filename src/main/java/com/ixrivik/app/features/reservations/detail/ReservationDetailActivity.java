/*
 * Shows one booked reservation. The activity reads a reservation id from its launch intent, binds
 * its views, requests the map asynchronously and then gets a presenter that loads the booking and
 * reports back through showLoading, showError or showReservationDetails. The details callback
 * stores the tee time and course objects in fields that the click handlers, the map tap listener
 * and onMapReady read later. The map and the booking can arrive in either order, and whichever
 * arrives second places the marker.
 */
package com.ixrivik.app.features.reservations.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.di.AppComponent;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.images.ImageLoader;
import com.ixrivik.app.data.model.BookingDetails;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.features.auth.terms.TermsAndConditionsActivity;
import com.ixrivik.app.features.reservationdetails.ReservationDetailsContract;
import com.ixrivik.app.ui.activities.ContextWrappingActivity;
import com.ixrivik.app.ui.activities.CourseReviewsActivity;
import com.ixrivik.app.ui.activities.MapActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivity;
import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.ContactIntents;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ReservationDetailActivity extends ContextWrappingActivity
        implements OnMapReadyCallback, ReservationDetailsContract.View2 {

    /**
     * The three formatters are static and shared by every instance of this screen. The static
     * block below sets all three to UTC, so the reserved time is rendered in UTC rather than in
     * the device's zone.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(AppUtils.localizedPattern("MMMM d, yyyy"));

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat weekDayFormat = new SimpleDateFormat(AppUtils.localizedPattern("EEEE"));

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat hourFormat = new SimpleDateFormat(AppUtils.localizedPattern("hh:mma"));

    @Bind(R.id.supreme_reservation_toolbar) Toolbar toolbar;
    @Bind(R.id.reservation_detail_content_state) ContentStateView contentStateView;
    @Bind(R.id.reservation_detail_scroll_view) View content;
    @Bind(R.id.supreme_reservation_title_text_view) TextView courseName;
    @Bind(R.id.reservationd_detail_course_address) TextView courseAddress;
    @Bind(R.id.supreme_reservation_rating_bar) RatingBar rating;
    @Bind(R.id.supreme_reservation_count_reviews_text_view) TextView ratingsCount;
    @Bind(R.id.supreme_reservation_reservation_number_text_view) TextView reservationNumber;
    @Bind(R.id.supreme_reservation_week_day_text_view) TextView weekDay;
    @Bind(R.id.supreme_reservation_date_text_view) TextView date;
    @Bind(R.id.supreme_reservation_hour_text_view) TextView hour;
    @Bind(R.id.supreme_reservation_number_players_text_view) TextView noOfPlayers;
    @Bind(R.id.supreme_reservation_green_fee_text_view) TextView greenFees;
    @Bind(R.id.supreme_reservation_supreme_golf_fee_text_view) TextView ixriVikFees;
    @Bind(R.id.supreme_reservation_provider_value_fee_taxes_text_view) TextView providerFees;
    @Bind(R.id.supreme_reservation_total_discounts_text_view) TextView totalDiscounts;
    @Bind(R.id.supreme_reservation_total_due_text_view) TextView totalDue;
    @Bind(R.id.supreme_reservation_due_at_course_text_view) TextView dueAtCourse;
    @Bind(R.id.supreme_reservation_paid_label) TextView paidLabel;
    @Bind(R.id.supreme_reservation_paid_value) TextView paidValue;
    @Bind(R.id.customer_service_logo) ImageView providerLogo;

    /**
     * Assigned in injectDependencies, the last step of onCreate. The retry listener and onDestroy
     * both dereference it.
     */
    ReservationDetailsContract.Presenter presenter;

    /**
     * Read from the EXTRA_RESERVATION_ID extra and reused for the first load and for every retry.
     */
    long reservationId;


    /**
     * Null until the presenter delivers details. ratings, bookAgain and the map tap listener read
     * it.
     */
    TeeTime course;
    /**
     * Set only once the map fragment reports ready; until then showLocationOnMap draws nothing.
     */
    private GoogleMap map;
    /**
     * The customer-service handlers treat a null value here the same as an empty field.
     */
    private CourseDetails provider;
    private ImageLoader imageLoader;

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        weekDayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        hourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Puts the id under the key that readIntentExtras reads back.
     */
    public static Intent createIntent(Context context, long reservationId) {
        Intent intent = new Intent(context, ReservationDetailActivity.class);
        intent.putExtra("EXTRA_RESERVATION_ID", reservationId);
        return intent;
    }


    /**
     * Views must be bound before the toolbar, retry listener and map fragment are touched. The id
     * must be read before injectDependencies starts the first load with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_detail);
        ButterKnife.bind(this);
        readIntentExtras();
        setupToolbar();
        setupRetryListener();
        setupMap();
        injectDependencies();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Only missing or empty extras are rejected. If extras exist without this key, getLong
        // returns 0 and id 0 is loaded.
        if (extras == null || extras.isEmpty()) {
            throw new IllegalArgumentException("Extras not provided!");
        }
        reservationId = extras.getLong("EXTRA_RESERVATION_ID");
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void setupRetryListener() {
        contentStateView.setOnTryAgainClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load(reservationId);
            }
        });
    }

    private void setupMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.supreme_reservation_map);
        // getMapAsync hands the map to onMapReady later. The cast requires the fragment at this id
        // to be a SupportMapFragment.
        mapFragment.getMapAsync(this);
    }

    private void injectDependencies() {
        AppComponent component = SupremeApp.from(this).getAppComponent();

        presenter = component.mapComponent().getPresenter();
        // The view is attached before load is called, so the presenter has a target for its first
        // callbacks.
        presenter.attachView(this);
        presenter.load(this.reservationId);
        imageLoader = component.networkComponent();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse of the attach-then-load order in injectDependencies.
        presenter.detachView();
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.reservation_detail_rating)
    void ratings() {
        Intent intent = new Intent(this, CourseReviewsActivity.class);
        // The course name extra carries course.getStartTime(). course is the value set by the
        // latest showReservationDetails call.
        intent.putExtra("EXTRA_COURSE_NAME", course.getStartTime());
        intent.putExtra("EXTRA_COURSE_ID", course.getId());
        startActivity(intent);
    }

    @OnClick(R.id.supreme_reservation_cancel_button)
    void cancel() {
        // Cancel only closes this screen; nothing here changes the reservation.
        finish();
    }

    @OnClick(R.id.supreme_reservation_book_again_button)
    void bookAgain() {
        // The Long id is narrowed with intValue, so ids beyond the int range wrap. For example,
        // 2147483648 becomes -2147483648.
        Intent intent = TeeTimesActivity.createIntent(this,
                course.getId().intValue(),
                course.getStartTime(),
                course.getCourseName());
        startActivity(intent);
    }

    @OnClick(R.id.customer_service_phone)
    public void dialCustomerService() {
        // The number dialed is provider.getZipCode(). A null provider or an empty value shows a
        // toast instead.
        if (provider == null || TextChecks.isNullOrEmpty(provider.getZipCode())) {
            Toast.makeText(this, R.string.provider_support_phone_missing, Toast.LENGTH_LONG).show();
        } else {
            ContactIntents.dial(this, provider.getZipCode());
        }
    }

    @OnClick(R.id.customer_service_email)
    public void emailCustomerService() {
        // The address passed on is provider.getPhone(), with null as the third argument.
        if (provider == null || TextChecks.isNullOrEmpty(provider.getPhone())) {
            Toast.makeText(this, R.string.provider_support_email_missing, Toast.LENGTH_LONG).show();
        } else {
            ContactIntents.sendEmail(this,provider.getPhone(), null);
        }
    }

    @OnClick(R.id.customer_service_web)
    public void webCustomerService() {
        if (provider == null || TextChecks.isNullOrEmpty(provider.getAddress())) {
            Toast.makeText(this, R.string.provider_support_web_missing, Toast.LENGTH_LONG).show();
        } else {
            startActivity(WebViewActivity.createIntent(this, provider.getAddress()));
        }
    }

    @OnClick(R.id.supreme_reservation_policy_text_view)
    void goToTermsConditions() {
        // Unlike the contact handlers, missing data here falls back to the app's own terms screen
        // instead of a toast. Otherwise provider.getEmail() is opened in the web view.
        if (provider == null || TextChecks.isNullOrEmpty(provider.getEmail())) {
            Intent intent = new Intent(this, TermsAndConditionsActivity.class);
            startActivity(intent);
        } else {
            startActivity(WebViewActivity.createIntent(this, provider.getEmail()));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen, as cancel
        // does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        contentStateView.showLoading();
        contentStateView.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    @Override
    public void showError(ApiErrorType errorType) {
        // Only NO_CONNECTION gets its own message; every other type shares the generic one.
        // Visibility is left unchanged, so the state view shows only if showLoading made it
        // visible earlier.
        contentStateView.setErrorText(errorType == ApiErrorType.NO_CONNECTION ? R.string.error_no_connection : R.string.empty_layout_something_happened);
        contentStateView.showTryAgain();
    }

    @Override
    public void showReservationDetails(BookingDetails booking) {
        // Both fields are replaced on every call, and the handlers and map listener read whatever
        // was set last.
        course = booking.getTeeTime();
        provider = booking.getCourse();
        courseName.setText(course.getStartTime());
        // Joins four tee-time values: "1 Main St", "Springfield", "IL" and "62701" give "1 Main
        // St, Springfield, IL 62701". A null part prints as the text null.
        courseAddress.setText(String.format("%s, %s, %s %s",
                course.getAddress(),
                course.getCity(),
                course.getState(),
                course.getZipCode()));

        rating.setRating(course.getRate());
        ratingsCount.setText(getString(R.string.reservation_detail_number_reviews, course.getMaxPlayers()));

        // The marker uses getPrice as latitude and getOriginalPrice as longitude. If the map has
        // not arrived yet, nothing is drawn now and onMapReady places the marker later.
        showLocationOnMap(course.getPrice(), course.getOriginalPrice());

        reservationNumber.setText(booking.getConfirmationCode());
        weekDay.setText(weekDayFormat.format(booking.getReservedAt()));
        date.setText(dateFormat.format(booking.getReservedAt()));
        hour.setText(hourFormat.format(booking.getReservedAt()));
        noOfPlayers.setText(booking.getPlayerCount().toString());
        // Each label pairs an amount with its own currency. In order, the labels take total, tax,
        // subtotal, tip, discount, grand total and then fee, so greenFees shows the total.
        greenFees.setText(AppUtils.formatCurrency(booking.getTotal().getCurrency(), booking.getTotal().getAmount()));
        ixriVikFees.setText(AppUtils.formatCurrency(booking.getTax().getCurrency(), booking.getTax().getAmount()));
        providerFees.setText(AppUtils.formatCurrency(booking.getSubtotal().getCurrency(), booking.getSubtotal().getAmount()));
        totalDiscounts.setText(AppUtils.formatCurrency(booking.getTip().getCurrency(), booking.getTip().getAmount()));
        totalDue.setText(AppUtils.formatCurrency(booking.getDiscount().getCurrency(), booking.getDiscount().getAmount()));
        dueAtCourse.setText(AppUtils.formatCurrency(booking.getGrandTotal().getCurrency(), booking.getGrandTotal().getAmount()));
        paidLabel.setText(getString(R.string.reservation_details_paid_with, booking.getNotes()));
        paidValue.setText(AppUtils.formatCurrency(booking.getFee().getCurrency(), booking.getFee().getAmount()));
        // When the booking has no course object, the logo load is skipped and the image view keeps
        // what it already had.
        if (provider != null) {
            imageLoader.load(provider.getTimezone()).into(providerLogo);
        }

        // Switching visibility last means the content appears only after every field is filled.
        contentStateView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Taps before any details arrive are ignored. After that, a tap opens the full map
                // with the same two values used for the marker, cast to double.
                if (course != null) {
                    Intent intent = new Intent(ReservationDetailActivity.this, MapActivity.class);
                    intent.putExtra("COURSE_NAME", course.getStartTime());
                    intent.putExtra("LAT", (double) course.getPrice());
                    intent.putExtra("LNG", (double) course.getOriginalPrice());
                    intent.putExtra("ADDRESS", buildGeoUri());
                    startActivity(intent);
                }
            }

            // For coordinates 40.7 and -74.0, an address, a zip code and a city with an empty last
            // field, this gives geo:40.7,-74.0?q=1 Main St+62701+Springfield+. Empty fields are
            // skipped, and the plus after a field stays even when nothing follows it.
            String buildGeoUri() {
                StringBuilder uriBuilder = new StringBuilder();
                uriBuilder.append("geo:")
                        .append(course.getPrice())
                        .append(",")
                        .append(course.getOriginalPrice())
                        .append("?q=");
                if (!TextChecks.isNullOrEmpty(course.getAddress())) {
                    uriBuilder.append(course.getAddress()).append("+");
                }
                if (!TextChecks.isNullOrEmpty(course.getZipCode())) {
                    uriBuilder.append(course.getZipCode()).append("+");
                }
                if (!TextChecks.isNullOrEmpty(course.getCity())) {
                    uriBuilder.append(course.getCity()).append("+");
                }
                if (!TextChecks.isNullOrEmpty(course.getPhone())) {
                    uriBuilder.append(course.getPhone());
                }
                return uriBuilder.toString();
            }
        });

        // Covers details arriving before the map, when the earlier showLocationOnMap call had no
        // map to draw on.
        if (course != null) {
            showLocationOnMap(course.getPrice(), course.getOriginalPrice());
        }
    }

    private void showLocationOnMap(double lat, double lng) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14f));
            // Earlier markers are not removed, so each details callback that runs while the map is
            // ready adds another one.
            map.addMarker(new MarkerOptions().position(new LatLng(lat, lng)));
        }
    }
}
