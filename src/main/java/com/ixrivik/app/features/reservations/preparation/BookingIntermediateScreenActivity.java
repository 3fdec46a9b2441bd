/*
 * Shows a tee time offer before booking. onCreate injects dependencies, binds views, reads the
 * launch extras written by createIntent, fills the screen from them, asks the reservation
 * presenter to reserve with the default card, and wires the click handlers. Price, time, course
 * name and address text are split or rewritten from the extra strings, and the player count is
 * picked in a popup list whose labels come from a string array. The booking button goes straight
 * to TeeTimeDetailsActivity when a session string is stored, and otherwise goes through
 * AuthActivity and back via onActivityResult. Fields set by readExtras are shared by
 * populateViews, the click handlers and the navigation helpers, so readExtras must run before any
 * of them.
 */
package com.ixrivik.app.features.reservations.preparation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.AdditionalBookingData;
import com.ixrivik.app.data.model.CourseIdParcelable;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.CourseInfo;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.features.booking.teetime.BookingContract.BookingPresenter;
import com.ixrivik.app.features.booking.teetime.BookingContract.BookingView;
import com.ixrivik.app.features.reservation.ReservationContract.ReservationPresenter;
import com.ixrivik.app.features.reservation.ReservationContract.ReservationView;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.ui.activities.ContextWrappingActivity;
import com.ixrivik.app.ui.activities.CourseReviewActivity;
import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BookingIntermediateScreenActivity extends ContextWrappingActivity implements
        View.OnClickListener,
        ReservationView,
        BookingView {

    /**
     * Keys shared by createIntent and readExtras; a key changed in one place must be changed in
     * the other.
     */
    public static final String EXTRA_TEE_TIME_ID = "EXTRA_TEE_TIME_ID";
    public static final String EXTRA_SELECTED_PLAYERS = "EXTRA_SELECTED_PLAYERS";
    public static final String EXTRA_AVAILABLE_PLAYERS = "EXTRA_AVAILABLE_PLAYERS";
    public static final String EXTRA_COURSE_NAME = "EXTRA_COURSE_NAME";
    public static final String EXTRA_COURSE_ADDRESS = "EXTRA_COURSE_ADDRESS";
    public static final String EXTRA_TEE_TIME_AT_FORMATTED = "EXTRA_TEE_TIME_AT_FORMATTED";
    public static final String EXTRA_RESERVATION_URL = "EXTRA_RESERVATION_URL";
    public static final String EXTRA_PROVIDER_IMG_URL = "EXTRA_PROVIDER_IMG_URL";
    /**
     * These keys are private, so only createIntent in this class can supply these values.
     */
    private static final String EXTRA_PROVIDER_RATE_TYPE = "EXTRA_PROVIDER_RATE_TYPE";
    private static final String EXTRA_PROVIDER_RATE_DESC = "EXTRA_PROVIDER_RATE_DESC";
    private static final String EXTRA_PROVIDER_RATE = "EXTRA_PROVIDER_RATE";
    private static final String EXTRA_PROVIDER_CURRENCY = "EXTRA_PROVIDER_CURRENCY";
    private static final String EXTRA_PROVIDER_IS_NINE_HOLES = "EXTRA_PROVIDER_IS_NINE_HOLES";
    private static final String EXTRA_PROVIDER_IS_RIDING = "EXTRA_PROVIDER_IS_RIDING";
    private static final String EXTRA_PROVIDER_IS_HAS_RESERVATION_API = "EXTRA_PROVIDER_IS_HAS_RESERVATION_API";
    private int teeTimeId;
    private int selectedPlayers;
    /**
     * Player counts the user may pick from, in display order; positions match those in
     * playerOptions.
     */
    private List<Integer> availablePlayers;
    /**
     * Position of the current pick in availablePlayers and playerOptions, set by selectPlayers and
     * by taps in the popup.
     */
    private int selectedPlayerIndex;
    private String courseName;
    private String courseAddress;
    private String teeTimeFormatted;
    /**
     * Last CourseInfo passed to showReservation; null until that callback arrives.
     */
    private CourseInfo bookingDetails;
    private String reservationUrl;
    private String providerImgUrl;
    private String providerRateType;
    private String providerRateDesc;
    private String providerRate;
    private String providerCurrency;
    private TextView dayOfWeekView;
    private TextView dateView;
    private TextView hourView;
    private TextView meridianView;
    private TextView courseNameView;
    private TextView courseAddressView;
    private TextView priceView;
    private TextView priceCentsView;
    private TextView priceSignView;
    private TextView bookingButton;
    private TextView teeTimeLabel;
    private TextView perPlayerLabel;
    private TextView memberLabelView;
    private TextView conditionLabel;
    private TextView conditionValueLabel;
    private TextView holesText;
    private TextView cartText;
    private TextView playersText;
    private ImageView rateIconView;
    private TextView rateCancelView;
    private ImageView providerImageView;
    private View dividerView;
    private ListPopupWindow playerPopup;
    /**
     * True while the rate description and its cancel control are shown and the rate icon is
     * hidden.
     */
    private boolean ratesExpanded = false;
    private Toolbar toolbar;
    /**
     * Display labels parallel to availablePlayers, rebuilt in populateViews.
     */
    private String[] playerOptions;
    /**
     * Labels indexed by player count minus one, loaded from resources on first use.
     */
    private String[] friendsArray;

    private boolean isNineHoles = false;
    private boolean isRiding = false;
    private boolean hasReservationApi = false;

    private TextView viewBtn;

    private RelativeLayout perPlayerLayout;
    /**
     * Created together with the popup in showPlayerPicker, so it stays null until the picker is
     * first opened.
     */
    private ArrayAdapter<String> playerAdapter;

    /**
     * Taken from the tee-times component at the end of onCreate and attached to this view.
     */
    BookingPresenter bookingPresenter;
    private TextView bookingBtnLabel;

    private ImageView vehicleImageView;

    private RelativeLayout conditionsLayout;

    /**
     * Injected; populateViews builds the weekday and date labels from its selected date when it is
     * present.
     */
    SessionStore teeTime;

    /**
     * Stored session string; a non-empty value lets the booking button skip sign-in.
     */
    StringPreference session;

    /** Picasso image library */
    Picasso picasso;

    /**
     * Used to warn when a successful activity result arrives without data.
     */
    Logger logger;

    /** Presenter */
    ReservationPresenter teeTimePresenter;

    /**
     * Filled by ButterKnife.bind in bindViews from the same view id that providerImageView is
     * looked up by.
     */
    @Bind(R.id.tee_time_provider_img)
    ImageView providerPhoto;

    /**
     * Packs every argument into an Intent for this activity under the keys that readExtras reads
     * back. availablePlayers is copied into an ArrayList because the integer-list extra needs that
     * type, and a null list throws here. Note that courseAddress comes before courseName in the
     * parameter list.
     */
    public static Intent createIntent(Context context,
                                      int teeTimeId,
                                      int seletedPlayers,
                                      List<Integer> availablePlayers,
                                      String courseAddress,
                                      String courseName,
                                      String teeTimeAtFormatted,
                                      String resrvationUrl,
                                      String providerImgUrl,
                                      String providerRateType,
                                      String providerRateDesc,
                                      boolean isNineHoles,
                                      boolean isRiding,
                                      Boolean hasReservationApi,
                                      String providerRate,
                                      String providerCurrency
                                      ) {

        Intent intent = new Intent(context, BookingIntermediateScreenActivity.class);
        intent.putExtra(EXTRA_TEE_TIME_ID, teeTimeId);
        intent.putExtra(EXTRA_SELECTED_PLAYERS, seletedPlayers);
        intent.putIntegerArrayListExtra(EXTRA_AVAILABLE_PLAYERS, new ArrayList<Integer>(availablePlayers));
        intent.putExtra(EXTRA_COURSE_NAME, courseName);
        intent.putExtra(EXTRA_COURSE_ADDRESS, courseAddress);
        intent.putExtra(EXTRA_TEE_TIME_AT_FORMATTED, teeTimeAtFormatted);
        intent.putExtra(EXTRA_RESERVATION_URL, resrvationUrl);
        intent.putExtra(EXTRA_PROVIDER_IMG_URL, providerImgUrl);
        intent.putExtra(EXTRA_PROVIDER_RATE_TYPE, providerRateType);
        intent.putExtra(EXTRA_PROVIDER_RATE_DESC, providerRateDesc);
        intent.putExtra(EXTRA_PROVIDER_IS_NINE_HOLES, isNineHoles);
        intent.putExtra(EXTRA_PROVIDER_IS_RIDING, isRiding);
        intent.putExtra(EXTRA_PROVIDER_IS_HAS_RESERVATION_API, hasReservationApi);
        intent.putExtra(EXTRA_PROVIDER_RATE, providerRate);
        intent.putExtra(EXTRA_PROVIDER_CURRENCY, providerCurrency);


        return intent;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_intermediate_screen);

        // Injection must come before populateViews, which reads the injected teeTime store.
        SupremeApp.from(this).getAppComponent().inject(this);

        // Views are looked up before populateViews writes to them; readExtras only fills fields,
        // and it throws when the launch intent carries no extras.
        bindViews();
        readExtras();

        populateViews();

        // Runs after readExtras because it sends teeTimeId and selectedPlayers to the presenter.
        setupPresenter();

        setupToolbar();

        loadFonts();

        bookingButton.setOnClickListener(this);
        viewBtn.setOnClickListener(this);
        rateIconView.setOnClickListener(this);
        playersText.setOnClickListener(this);
        rateCancelView.setOnClickListener(this);

        // A second presenter, for the booking view, attached once all views are ready.
        bookingPresenter = SupremeApp.from(this).getAppComponent().teeTimesComponent().getPresenter();
        bookingPresenter.attachView(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Loads typefaces from the app's font assets; each createFromAsset call reads its asset file.
     */
    private void loadFonts() {


        Typeface demiBold = Typeface.createFromAsset(getAssets(), "fonts/OswaldDemiBold.ttf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/OswaldRegular.ttf");
        Typeface semiBold = Typeface.createFromAsset(getAssets(), "fonts/SanchezRegular.otf");
        Typeface light = Typeface.createFromAsset(getAssets(), "fonts/LatoLight.ttf");
        Typeface medium = Typeface.createFromAsset(getAssets(), "fonts/LatoMedium.ttf");
        Typeface pn_regular = Typeface.createFromAsset(getAssets(), "fonts/OswaldExtralight.ttf");


    }


    /**
     * Uses the bound toolbar as the action bar, with an up arrow and no title;
     * onOptionsItemSelected handles the up arrow by finishing the screen.
     */
    private void setupToolbar() {

        this.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    /**
     * Keeps an injected presenter if one is already set, and otherwise takes the courses
     * component's presenter. It then attaches this view and at once requests a reservation on the
     * default card for the tee time and player count from the extras.
     */
    private void setupPresenter() {

        if(teeTimePresenter == null) {
            teeTimePresenter = SupremeApp.from(this).getAppComponent().coursesComponent().getPresenter();
        }

        teeTimePresenter.attachView(this);

        teeTimePresenter.reserveWithDefaultCard(teeTimeId,selectedPlayers);
    }

    private void bindViews() {

        // ButterKnife fills providerPhoto; the other views are looked up by id directly.
        ButterKnife.bind(this);

        dayOfWeekView = (TextView) findViewById(R.id.tee_time_intermediate_day_of_week);
        dateView = (TextView) findViewById(R.id.tee_time_intermediate_date);
        hourView = (TextView) findViewById(R.id.tee_time_intermediate_hour);
        meridianView = (TextView) findViewById(R.id.tee_time_intermediate_hour_meridian);
        courseNameView = (TextView) findViewById(R.id.booking_course_name);
        courseAddressView = (TextView) findViewById(R.id.booking_course_address);
        priceView = (TextView) findViewById(R.id.tee_time_intermediate_price);
        priceCentsView = (TextView) findViewById(R.id.tee_time_intermediate_price_after_comma);
        priceSignView = (TextView) findViewById(R.id.tee_time_intermediate_price_sign);
        bookingButton = (TextView) findViewById(R.id.tee_time_intermediate_booking_btn);
        viewBtn = (TextView) findViewById(R.id.tee_time_intermediate_view_tee_time);
        teeTimeLabel = (TextView) findViewById(R.id.tee_time_Label);
        perPlayerLabel = (TextView) findViewById(R.id.tee_time_per_player_label);
        memberLabelView = (TextView) findViewById(R.id.tee_time_member_label);
        rateIconView = (ImageView) findViewById(R.id.tee_time_rate_icon);
        conditionLabel = (TextView) findViewById(R.id.tee_time_condition_label);
        conditionValueLabel = (TextView) findViewById(R.id.tee_time_option_label);
        holesText = (TextView) findViewById(R.id.booking_holes_text);
        cartText = (TextView) findViewById(R.id.booking_cart_text);
        playersText = (TextView) findViewById(R.id.tee_details_players_text_view);
        bookingBtnLabel = (TextView) findViewById(R.id.booking_btn_label);
        rateCancelView = (TextView) findViewById(R.id.tee_time_rate_cancel);
        providerImageView = (ImageView) findViewById(R.id.tee_time_provider_img);
        vehicleImageView = (ImageView) findViewById(R.id.booking_vehicle_image_view);
        conditionsLayout = (RelativeLayout) findViewById(R.id.booking_conditions_parent_layout);

        toolbar = (Toolbar) findViewById(R.id.booking_intermediate_toolbar);
        dividerView = findViewById(R.id.booking_divider);
        perPlayerLayout = (RelativeLayout) findViewById(R.id.tee_time_per_player_layout);
    }

    private void readExtras() {

        Bundle extras = getIntent().getExtras();

        // Missing or empty extras stop creation with IllegalArgumentException; a key absent from a
        // non-empty bundle yields 0, false or null instead.
        if(extras == null || extras.isEmpty()) {
            throw new IllegalArgumentException("Extras not provided");
        }

        teeTimeId = extras.getInt(EXTRA_TEE_TIME_ID);
        selectedPlayers = extras.getInt(EXTRA_SELECTED_PLAYERS);
        availablePlayers = extras.getIntegerArrayList(EXTRA_AVAILABLE_PLAYERS);
        courseName = extras.getString(EXTRA_COURSE_NAME);
        courseAddress = extras.getString(EXTRA_COURSE_ADDRESS);
        teeTimeFormatted = extras.getString(EXTRA_TEE_TIME_AT_FORMATTED);
        reservationUrl = extras.getString(EXTRA_RESERVATION_URL);
        providerImgUrl = extras.getString(EXTRA_PROVIDER_IMG_URL);
        providerRateType = extras.getString(EXTRA_PROVIDER_RATE_TYPE);
        providerRateDesc = extras.getString(EXTRA_PROVIDER_RATE_DESC);
        isNineHoles = extras.getBoolean(EXTRA_PROVIDER_IS_NINE_HOLES);
        isRiding = extras.getBoolean(EXTRA_PROVIDER_IS_RIDING);
        hasReservationApi = extras.getBoolean(EXTRA_PROVIDER_IS_HAS_RESERVATION_API);
        providerRate = extras.getString(EXTRA_PROVIDER_RATE);
        providerCurrency =  extras.getString(EXTRA_PROVIDER_CURRENCY);

    }

    private void populateViews() {

        // The weekday and date labels stay untouched when no session store was injected.
        if (teeTime != null) {
            Date date = new Date(teeTime.getSelectedDate());

            dayOfWeekView.setText(dayFormat.format(date));
            dateView.setText(dateFormat.format(date));
        }

        // The last two characters become the meridian and the rest the hour, e.g. "7:30AM" gives
        // "7:30" and "AM"; the string needs at least two characters.
        if (teeTimeFormatted != null) {
            int length = teeTimeFormatted.length();
            hourView.setText(teeTimeFormatted.substring(0, length - 2));
            meridianView.setText(teeTimeFormatted.substring(length - 2, length));
        }

        // The rate must be non-null and contain a dot: "45.50" gives "45" for priceView and "50"
        // for the cents view. Without a dot, index 1 does not exist and this line throws.
        String baseRate = providerRate.split("\\.")[0];
        String cents = providerRate.split("\\.")[1];

        this.priceView.setText(baseRate);
        this.priceCentsView.setText(cents);
        this.priceSignView.setText(AppUtils.currencySymbol(providerCurrency));

        // Runs after the texts are set, because the padding depends on the glyph bounds of the
        // current text.
        adjustTextPadding(hourView);
        adjustTextPadding(meridianView);
        adjustTextPadding(dateView);
        adjustTextPadding(priceView);
        adjustTextPadding(priceCentsView);
        adjustTextPadding(priceSignView);

        // Only the part before the first dash is shown, e.g. "Oak Hills - East" shows "Oak Hills "
        // with its trailing space; a name with no dash is shown whole.
        if (courseName != null) {
            int dashIndex = courseName.indexOf("-");

            if (dashIndex != -1) {
                String firstNm = courseName.substring(0, dashIndex);
                courseNameView.setText(firstNm);
            } else {
                courseNameView.setText(courseName);
            }
        }

        updateCourseAddress();

        if (providerImgUrl != null) {

        }

        // If either value is null or empty, the conditions block is hidden with INVISIBLE, which
        // still keeps its layout space.
        if (providerRateType == null || providerRateType.equalsIgnoreCase("") || providerRateDesc == null || providerRateDesc.equalsIgnoreCase("")) {
            conditionsLayout.setVisibility(View.INVISIBLE);
        } else {
            conditionsLayout.setVisibility(View.VISIBLE);
            conditionLabel.setText(providerRateDesc);

            // The rate type string is first mapped to 0–4 and then to a label; an unrecognised
            // type stays -1 and leaves memberLabelView unchanged.
            int rateType = -1;
            switch (providerRateType) {
                case "is_junior_rate":
                    rateType = 0;
                    break;
                case "is_senior_rate":
                    rateType = 1;
                    break;
                case "is_member_rate":
                    rateType = 2;
                    break;
                case "is_resident_rate":
                    rateType = 3;
                    break;
                case "is_military_rate":
                    rateType = 4;
                    break;
            }

            switch (rateType) {
                case 0: {
                    memberLabelView.setText("JUNIOR RATE");
                }
                break;
                case 1:
                    memberLabelView.setText("SENIOR RATE");
                    break;
                case 2:
                    memberLabelView.setText("MEMBER RATE");
                    break;
                case 3:
                    memberLabelView.setText("RESIDENT RATE");
                    break;
                case 4:
                    memberLabelView.setText("MILITARY RATE");
                    break;
            }
        }

        // Nine-hole offers show "9" and all others show "18", inserted into the holes string
        // resource.
        String holeStr = isNineHoles ? "9" : "18";
        this.holesText.setText(getString(R.string.tee_details_num_holes, holeStr));

        // The riding flag chooses both the cart text and its icon.
        int x = isRiding ? R.string.riding : R.string.walking;
        this.cartText.setText(x);
        this.vehicleImageView.setImageResource(isRiding ? R.drawable.icon_cart : R.drawable.icon_walking);

        if (friendsArray == null) {
            friendsArray = getResources().getStringArray(R.array.search_filters_friends_array);
        }

        // Each available count n maps to friendsArray[n - 1], e.g. counts [2, 4] take entries 1
        // and 3; every count must lie between 1 and the array length.
        playerOptions = new String[availablePlayers.size()];
        for (int i = 0, n = availablePlayers.size(); i < n; i++) {
            playerOptions[i] = friendsArray[availablePlayers.get(i) - 1];
        }

        // Refreshes the popup list only if showPlayerPicker has already built the adapter; before
        // that the adapter is null and will later be created from playerOptions.
        if (playerAdapter != null) {
            playerAdapter.clear();
            playerAdapter.addAll(playerOptions);
            playerAdapter.notifyDataSetChanged();
        }

        // Must follow the playerOptions build, since updatePlayerText indexes into it.
        this.selectPlayers(selectedPlayers);

        // Without a reservation API, the booking button and its label are removed and the
        // condition value reads "BOOK DIRECT".
        if (!hasReservationApi) {
            bookingButton.setVisibility(View.GONE);
            bookingBtnLabel.setVisibility(View.GONE);
            conditionValueLabel.setText("BOOK DIRECT");
        }

    }

    /**
     * Shows the text after the first '=' with every '+' turned into ',', e.g. "q=12+Oak+Rd" shows
     * "12,Oak,Rd". If there is no '=', or the rest has no '+', the address view is set to empty
     * text.
     */
    private void updateCourseAddress() {
        String newAddress = "";
        if (courseAddress != null) {
            int idx = courseAddress.indexOf("=");

            if (idx != -1) {

                String addressChange = courseAddress.substring(idx + 1);

                if (addressChange.indexOf("+") != -1) {

                    newAddress = addressChange.replace('+', ',');
                }
            }

        }

        courseAddressView.setText(newAddress);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the provider image on every resume, fitted to the view, tagged with this
        // activity and at high priority, with a placeholder shown until it arrives.
        if(providerImgUrl != null) {
            Picasso.with(this).load(providerImgUrl).fit().tag(this).placeholder(getResources().getDrawable(R.drawable.back)).priority(Picasso.Priority.HIGH).into(providerImageView);
        }
    }

    /**
     * Both formatters are static and shared by every instance; their patterns "EEEE" and "M/dd"
     * pass through AppUtils.localizedPattern first.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat(AppUtils.localizedPattern("EEEE"));

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(AppUtils.localizedPattern("M/dd"));




    /**
     * These presenter callbacks are accepted but leave the screen as it is.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(ApiErrorType errorType, int statusCode, String errorMessage) {

    }

    @Override
    public void showTeeTime(CourseDetails teeTime) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showReservation(CourseInfo courseInfo) {

        // Only stores the reservation details from the presenter; the screen is not redrawn.
        bookingDetails = courseInfo;

    }

    /**
     * Removes the extra top padding that Android adds above the text.
     */
    private void adjustTextPadding(TextView mTextView) {
        // fm.top and bounds.top are both negative offsets above the baseline. Their difference
        // minus 0.5 becomes the top padding: fm.top -40 and bounds.top -30 give -10.5, which the
        // cast truncates toward zero to -10, pulling the text up 10 pixels.
        Paint.FontMetrics fm = mTextView.getPaint().getFontMetrics();
        double textHeightWithoutPadding = fm.top;
        Rect bounds = new Rect();
        mTextView.getPaint().getTextBounds(mTextView.getText().toString(), 0, mTextView.getText().length(), bounds);
        double androidPadding = textHeightWithoutPadding - bounds.top - 0.5;

        mTextView.setPadding(0, (int) androidPadding, 0, 0);
    }

    @Override
    public void showCreditCard(CreditCard card) {

    }

    @Override
    public void showValidationError(ApiErrorType errorType, int statusCode, String errorMessage) {

    }

    @Override
    protected void onDestroy() {
        // Detaches the reservation presenter and then destroys it before the activity itself is
        // torn down.
        teeTimePresenter.detachView();

        teeTimePresenter.destroy();

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tee_time_rate_icon:
                toggleRateInfo();
                break;

            case R.id.tee_time_rate_cancel: {
                hideRateInfo();
            }
            break;

            case R.id.tee_details_players_text_view:
                showPlayerPicker();
                break;
            case R.id.tee_time_intermediate_booking_btn:
                // A non-empty stored session goes straight to the details screen. Otherwise
                // sign-in starts with all the offer data, and request code 1233 leads back through
                // onActivityResult to openTeeTimeDetails.
                if (!TextChecks.isNullOrEmpty(session.get())) {
                    openTeeTimeDetails();
                } else {
                    Intent intent = AuthActivity.createIntent(this, AdditionalBookingData.create(
                            teeTimeId,
                            selectedPlayers,
                            teeTimeFormatted,
                            providerRateType,
                            providerRateDesc,
                            isNineHoles,
                            isRiding,
                            providerRate,
                            providerCurrency), providerImgUrl);
                    startActivityForResult(intent, 1233);
                }
                break;

            case R.id.tee_time_intermediate_view_tee_time:
                openReservationUrl();
                break;
        }
    }

    /**
     * Collapses the rate description, like the collapse branch of toggleRateInfo, and resets
     * ratesExpanded so the next icon tap expands it again.
     */
    private void hideRateInfo() {
        conditionLabel.setVisibility(View.GONE);
        rateCancelView.setVisibility(View.GONE);
        rateIconView.setVisibility(View.VISIBLE);
        ratesExpanded = false;
    }

    private void showPlayerPicker() {
        // Builds the popup once, half the screen wide and anchored to the divider. Its adapter
        // wraps a resizable copy of playerOptions, because a fixed-size Arrays.asList list could
        // not be cleared and refilled by populateViews.
        if (playerPopup == null) {
            playerPopup = new ListPopupWindow(this);
            playerPopup.setContentWidth(getResources().getDisplayMetrics().widthPixels / 2);
            playerPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            playerPopup.setDropDownGravity(Gravity.TOP | Gravity.END);
            playerPopup.setAnchorView(dividerView);
            playerAdapter = new ArrayAdapter<>(
                    this,
                    R.layout.checkable_list_item,
                    new ArrayList<>(Arrays.asList(playerOptions)));
            playerPopup.setAdapter(playerAdapter);
            playerPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap records the chosen position, closes the popup and rewrites the players
                    // label.
                    selectedPlayerIndex = position;
                    playerPopup.dismiss();
                    updatePlayerText();
                }
            });
            playerPopup.setModal(true);
        }
        playerPopup.show();
        // The list view exists only after show(), so single-choice mode and the check on the
        // current pick are applied afterwards on every opening.
        playerPopup.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        playerPopup.getListView().setItemChecked(selectedPlayerIndex, true);
    }

    /**
     * Shows the label at selectedPlayerIndex; the index must lie within playerOptions.
     */
    private void updatePlayerText() {
        if (friendsArray == null) {
            friendsArray = getResources().getStringArray(R.array.search_filters_friends_array);
        }

        playersText.setText(playerOptions[selectedPlayerIndex]);
    }

    /**
     * Switches between showing the rate description with its cancel control and showing only the
     * rate icon.
     */
    private void toggleRateInfo() {
        if (!ratesExpanded) {
            conditionLabel.setVisibility(View.VISIBLE);
            rateCancelView.setVisibility(View.VISIBLE);
            rateIconView.setVisibility(View.GONE);
            ratesExpanded = true;
        } else {
            conditionLabel.setVisibility(View.GONE);
            rateCancelView.setVisibility(View.GONE);
            rateIconView.setVisibility(View.VISIBLE);
            ratesExpanded = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and consumes the event; other items fall through to the
        // default handling.
        boolean shouldAllowDefaultHandling = true;
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                shouldAllowDefaultHandling = false;
                break;
        }
        return shouldAllowDefaultHandling ? super.onOptionsItemSelected(item) : true;
    }

    private void openReservationUrl() {
        // Opens the reservation URL in the in-app web view and closes this screen; with no URL,
        // the tap does nothing.
        if (reservationUrl != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("extra_url", reservationUrl);
            startActivity(intent);
            finish();
        }
    }

    private void openTeeTimeDetails() {
        Integer players;
        try {
            // Uses the count at selectedPlayerIndex, or the last available count when that index
            // is out of range, e.g. index 5 or -1 in a three-entry list gives the third entry;
            // then it opens the details screen and finishes this one.
            players = availablePlayers.get(selectedPlayerIndex);
        } catch (IndexOutOfBoundsException e) {
            players = availablePlayers.get(availablePlayers.size() - 1);
        }

        startActivity(TeeTimeDetailsActivity.createIntent(this,
                teeTimeId,
                players,
                availablePlayers,
                courseName,
                teeTimeFormatted
        ));
        finish();
    }

    public void selectPlayers(int selectedPlayers) {
        // Selects the position of the given count, or the last position when the count is absent,
        // e.g. 5 in [1, 2, 3, 4] selects index 3 (count 4); the list must not be empty.
        selectedPlayerIndex = availablePlayers.indexOf(selectedPlayers);
        if (selectedPlayerIndex == -1) {
            selectedPlayerIndex = availablePlayers.size() - 1;
        }
        updatePlayerText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results act. With extras, 1233 (sign-in from the booking button)
        // continues to the details screen and 1234 opens the course review for the course id in
        // EXTRA_ADDITIONAL_DATA; an OK result without data is logged, and any other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                if (requestCode == 1233) {
                    openTeeTimeDetails();
                } else if (requestCode == 1234) {
                    CourseIdParcelable course = (CourseIdParcelable) data.getParcelableExtra("EXTRA_ADDITIONAL_DATA");
                    Intent intent = new Intent(this, CourseReviewActivity.class);
                    intent.putExtra("EXTRA_COURSE_ID", course.getCourseId());
                    startActivity(intent);
                }
            } else {
                logger.warn("Result data was null for request code " + requestCode);
            }
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showReservationError(ApiErrorType reason, int apiCode, String message) {

    }

    @Override
    public void openBookingScreen(int teeTimeId, int selectedPlayers, List<Integer> availablePlayers, String courseAddress, String courseName, String teeTimeFormatted, String reservationUrl, String providerImgUrl, boolean isNineHoles, boolean isRiding, Boolean hasReservationApi, String providerRate, String providerCurrency) {

    }
}
