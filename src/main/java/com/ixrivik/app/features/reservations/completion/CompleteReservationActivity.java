/*
 * Shows the result of completing a tee-time reservation and gives access to the course provider's
 * support. A caller builds the launch Intent with createIntent; onCreate reads those extras into
 * fields, attaches a presenter and asks it to complete the reservation with the token and card
 * values. The presenter then drives the screen through the view callbacks: showProgress and
 * hideProgress swap the loading view and the content, showConfirmation fills in fees and booking
 * details, and showError shows a dialog that closes the screen. The extras fields, set once, are
 * shared by showConfirmation and the support handlers; provider may be null throughout.
 */
package com.ixrivik.app.features.reservations.completion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.images.ImageLoader;
import com.ixrivik.app.data.model.CourseDetailsParcelable;
import com.ixrivik.app.data.model.CourseInfo;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.di.AppComponent;
import com.ixrivik.app.features.auth.terms.TermsAndConditionsActivity;
import com.ixrivik.app.features.reservation.complete.CompleteReservationContract;
import com.ixrivik.app.ui.activities.ContextWrappingActivity;
import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.ContactIntents;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CompleteReservationActivity extends ContextWrappingActivity implements
    CompleteReservationContract.CompleteReservationView {

    /**
     * A single static formatter turns the reservation Date into display text, using a pattern that
     * first goes through AppUtils.localizedPattern.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(AppUtils.localizedPattern("MMMM dd, yyyy"));
    static {
        // Formatting in UTC shows the Date's UTC calendar day on every device. Without it, a Date
        // at midnight UTC would show as the previous day on a device whose time zone is behind
        // UTC.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Bind(R.id.complete_reservation_toolbar)
    Toolbar toolbar;

    @Bind(R.id.complete_reservation_content_state)
    ContentStateView contentStateView;

    @Bind(R.id.complete_reservation_content)
    View contentView;

    @Bind(R.id.complete_reservation_number_text_view)
    TextView reservationNumberTextView;

    @Bind(R.id.complete_reservation_green_fee_text_view)
    TextView greenFeeTextView;

    @Bind(R.id.complete_reservation_supreme_fee_text_view)
    TextView supremeFeeTextView;

    @Bind(R.id.complete_reservation_golfnow_fee_label_text_view)
    TextView providerFeeLabelTextView;

    @Bind(R.id.complete_reservation_golfnow_fee_value_text_view)
    TextView providerFeeValueTextView;

    @Bind(R.id.complete_reservation_total_discounts_text_view)
    TextView totalDiscountsTextView;

    @Bind(R.id.complete_reservation_total_due_fee_text_view)
    TextView totalDueTextView;

    @Bind(R.id.complete_reservation_due_today_fee_text_view)
    TextView dueTodayTextView;

    @Bind(R.id.complete_reservation_due_course_fee_text_view)
    TextView dueAtCourseTextView;

    @Bind(R.id.complete_reservation_course_name_text_view)
    TextView courseNameTextView;

    @Bind(R.id.complete_reservation_course_date_text_view)
    TextView dateTextView;

    @Bind(R.id.complete_reservation_course_tee_time_text_view)
    TextView teeTimeTextView;

    @Bind(R.id.complete_reservation_course_no_players_text_view)
    TextView numberOfPlayersTextView;

    @Bind(R.id.customer_service_logo)
    ImageView providerLogo;

    /**
     * Holds the provider's contact and branding data. It stays null when the launch Intent carried
     * no provider, and every use checks for that.
     */
    private CourseDetailsParcelable provider;

    /**
     * Package-visible because the members injector assigns analytics from outside the class;
     * presenter is assigned in setupPresenter.
     */
    AnalyticsTracker analytics;
    CompleteReservationContract.CompleteReservationPresenter presenter;

    private ImageLoader imageLoader;

    private String reservationToken;
    private String creditCardId;
    private String creditCardToken;
    private String courseName;
    /**
     * The date arrives already formatted by createIntent, so it is shown as-is and never parsed
     * back.
     */
    private String date;
    private String teeTime;
    private int numberOfPlayers;

    /**
     * Packs everything the screen needs into extras under the same keys readExtras reads. The date
     * is formatted here, so date must not be null, and the extras hold a string rather than a
     * Date.
     */
    public static Intent createIntent(Context context, String reservationToken, String creditCardId,
                                      String creditCardToken, String courseName,
                                      Date date, String teeTime, int numberOfPlayers,
                                      CourseDetailsParcelable provider) {
        final Intent intent = new Intent(context, CompleteReservationActivity.class);
        intent.putExtra("EXTRA_RESERVATION_TOKEN", reservationToken);
        intent.putExtra("EXTRA_CREDIT_CARD_ID", creditCardId);
        intent.putExtra("EXTRA_CREDIT_CARD_TOKEN", creditCardToken);
        intent.putExtra("EXTRA_COURSE_NAME", courseName);
        intent.putExtra("EXTRA_DATE", DATE_FORMAT.format(date));
        intent.putExtra("EXTRA_TEE_TIME", teeTime);
        // Stored as an int; readExtras reads it with getInt, which gives 0 if the key is absent.
        intent.putExtra("EXTRA_NO_OF_PLAYERS", numberOfPlayers);
        intent.putExtra("EXTRA_PROVIDER", provider);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_reservation);
        // Binding must follow setContentView, because every bound view is looked up in the layout
        // just set.
        ButterKnife.bind(this);
        // Injection has to run before trackScreen, which uses the injected analytics tracker.
        SupremeApp.from(this).getAppComponent().inject(this);

        // readExtras must come before setupPresenter, because the presenter is asked to complete
        // the reservation with the token and card values read here.
        readExtras();
        setupToolbar();
        setupPresenter();
        trackScreen();
    }

    private void trackScreen() {
        analytics.trackScreen("booking_details");
    }

    /**
     * Builds the event label from its two parts. For confirmation ABC123 and price $45.00 the
     * label is "Booking Confirmation #ABC123 Price: $45.00".
     */
    private void trackBookingConfirmation(String confirmationNumber, String teeTimePrice) {
        String label = "Booking Confirmation #" + confirmationNumber + " Price: " + teeTimePrice;
        analytics.trackEvent("booking_details", label);
    }

    private void readExtras() {
        // getExtras returns null when the Intent carries no extras.
        final Bundle extras = getIntent().getExtras();

        // Only a null or empty bundle is rejected. A bundle missing some keys still passes,
        // leaving those strings null, numberOfPlayers at 0 and provider null.
        if (extras != null && !extras.isEmpty()) {
            reservationToken = extras.getString("EXTRA_RESERVATION_TOKEN");
            creditCardId = extras.getString("EXTRA_CREDIT_CARD_ID");
            creditCardToken = extras.getString("EXTRA_CREDIT_CARD_TOKEN");
            courseName = extras.getString("EXTRA_COURSE_NAME");
            date = extras.getString("EXTRA_DATE");
            teeTime = extras.getString("EXTRA_TEE_TIME");
            numberOfPlayers = extras.getInt("EXTRA_NO_OF_PLAYERS");
            provider = extras.getParcelable("EXTRA_PROVIDER");
        } else {
            // Thrown from onCreate, so launching the screen without extras ends the activity with
            // this exception.
            throw new IllegalArgumentException("Extras not provided");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Up navigation is shown, but the title text is hidden.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void setupPresenter() {
        AppComponent appComponent = SupremeApp.from(this).getAppComponent();
        presenter = appComponent.dealsComponent().getPresenter();
        // The view is attached before completeReservation is called, so results the presenter
        // reports reach this activity.
        presenter.attachView(this);
        presenter.completeReservation(reservationToken, creditCardId, creditCardToken);
        imageLoader = appComponent.networkComponent();
    }

    /**
     * The presenter is first detached from this view and then destroyed, both before the activity
     * itself is torn down.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // findItem returns null if the inflated menu lacks the item, hence the check.
        MenuItem checkMenuItem = menu.findItem(R.id.menu_check);
        if (checkMenuItem != null) {
            // The check action is visible only while the content is shown. showProgress and
            // hideProgress invalidate the menu so this runs again after each swap.
            checkMenuItem.setVisible(contentView.getVisibility() == View.VISIBLE);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // The check action does the same thing as the complete button.
            case R.id.menu_check:
                complete();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Completing only closes the screen. The result is RESULT_OK if showConfirmation ran first,
     * otherwise the activity's default result.
     */
    @OnClick(R.id.complete_reservation_button)
    void complete() {
        finish();
    }

    @OnClick(R.id.customer_service_phone)
    public void dialCustomerService() {
        // Dials only when a provider exists with a non-empty support phone; otherwise a long toast
        // tells the user the number is missing.
        if(provider != null && !TextChecks.isNullOrEmpty(provider.getSupportPhone())) {
            ContactIntents.dial(this, provider.getSupportPhone());
        } else {
            Toast.makeText(this, R.string.provider_support_phone_missing, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.customer_service_email)
    public void emailCustomerService() {
        // Same pattern as dialCustomerService, applied to the support email address.
        if(provider != null && !TextChecks.isNullOrEmpty(provider.getSupportEmail())) {
            ContactIntents.sendEmail(this, provider.getSupportEmail(), null);
        } else {
            Toast.makeText(this, R.string.provider_support_email_missing, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.customer_service_web)
    public void webCustomerService() {
        // Opens the provider website inside the app's WebViewActivity, with the same missing-data
        // toast as a fallback.
        if(provider != null && !TextChecks.isNullOrEmpty(provider.getWebsiteUrl())) {
            startActivity(WebViewActivity.createIntent(this, provider.getWebsiteUrl()));
        } else {
            Toast.makeText(this, R.string.provider_support_web_missing, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.complete_reservation_terms_conditions_text_view)
    void goToTermsConditions() {
        // Falls back to the app's own terms screen when there is no provider or it has no terms
        // URL; otherwise the provider's terms page opens in a WebViewActivity.
        if(provider == null || TextChecks.isNullOrEmpty(provider.getTermsUrl())){
            startActivity(new Intent(this, TermsAndConditionsActivity.class));
        } else {
            startActivity(WebViewActivity.createIntent(this, provider.getTermsUrl()));
        }
    }

    @Override
    public void showProgress() {
        // Shows the loading state and hides the content; the menu refresh then hides the check
        // action.
        contentStateView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);

        supportInvalidateOptionsMenu();
    }

    @Override
    public void hideProgress() {
        // The reverse of showProgress: the content becomes visible, the loading view goes away,
        // and the check action reappears after the menu refresh.
        contentStateView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        supportInvalidateOptionsMenu();
    }

    @Override
    public void showConfirmation(String confirmationNumber, CourseInfo courseInfo) {
        // Setting RESULT_OK before filling the views means the caller sees success however the
        // screen is closed afterwards.
        setResult(Activity.RESULT_OK);
        reservationNumberTextView.setText(confirmationNumber);
        // Each amount line formats a CourseInfo rate from its currency and amount through
        // AppUtils.formatCurrency. Each rate must be non-null, because its getters are called
        // directly.
        greenFeeTextView.setText(AppUtils.formatCurrency(
                courseInfo.getWeekendRate().getCurrency(),
                courseInfo.getWeekendRate().getAmount()));
        supremeFeeTextView.setText(AppUtils.formatCurrency(
                courseInfo.getCartFee().getCurrency(),
                courseInfo.getCartFee().getAmount()));

        providerFeeValueTextView.setText(AppUtils.formatCurrency(
                courseInfo.getTwilightRate().getCurrency(),
                courseInfo.getTwilightRate().getAmount()));
       totalDiscountsTextView.setText(AppUtils.formatCurrency(
               courseInfo.getTwilightCartFee().getCurrency(),
               courseInfo.getTwilightCartFee().getAmount()));

        totalDueTextView.setText(AppUtils.formatCurrency(
                courseInfo.getMemberRate().getCurrency(),
                courseInfo.getMemberRate().getAmount()));
        dueTodayTextView.setText(AppUtils.formatCurrency(
                courseInfo.getMembershipFee().getCurrency(),
                courseInfo.getMembershipFee().getAmount()));
        dueAtCourseTextView.setText(AppUtils.formatCurrency(
                courseInfo.getCaddyFee().getCurrency(),
                courseInfo.getCaddyFee().getAmount()));

        // The booking details come from the launch extras rather than from the presenter's result.
        courseNameTextView.setText(courseName);
        dateTextView.setText(date);
        teeTimeTextView.setText(teeTime);
        // String.valueOf is needed because setText with an int would be taken as a string resource
        // id.
        numberOfPlayersTextView.setText(String.valueOf(numberOfPlayers));

        // Without a provider the fee label keeps its layout text and no logo is loaded.
        if(provider != null) {
            providerFeeLabelTextView.setText(getString(R.string.payment_booked_round_provider_fee,
                provider.getName()));
            imageLoader.load(provider.getLogoUrl()).into(providerLogo);
        }

        // Update Analytics
        trackBookingConfirmation(confirmationNumber, AppUtils.formatCurrency(
                courseInfo.getCaddyFee().getCurrency(),
                courseInfo.getCaddyFee().getAmount()));
    }

    @Override
    public void showError(ApiErrorType type, int operation, String message) {
        CharSequence errorMessage = message;

        switch (type) {
            case NO_CONNECTION:
                errorMessage = getText(R.string.error_no_connection);
                break;
            case DATA_INPUT:
                if (TextChecks.isNullOrEmpty(message)) {
                    errorMessage = getText(R.string.complete_error_unknown);
                }
                break;
            case UNKNOWN:
                errorMessage = getText(R.string.complete_error_unknown);
                break;
            default:
                message = null;
                errorMessage = null;
        }

        // Whatever the error, confirming the dialog closes the screen. The result stays as it was,
        // because setResult is called only on confirmation.
        AlertDialogs.showAlert(this, R.string.activity_tee_time_details_error_title,
                errorMessage, android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }
}
