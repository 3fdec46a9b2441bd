/*
 * Shows one golf course's tee times for a date in a pull-to-refresh list, together with the
 * course's rating, a map of its location and a fan of action buttons for calling, writing a review
 * and getting directions. The arguments give the course id, name and date. The tee-times presenter
 * loads the data and calls back onTeeTimesLoaded and onCourseLoaded, which fill the adapter, the
 * header views and the address fields that the map and the intents use. Loading runs only while
 * the fragment is both resumed and visible to the user, and that same window governs EventBus
 * registration for sort and reset events. Tapping a row hands the tee time to the booking
 * presenter, which replies through openBookingScreen or showReservationError.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.rates.SpecialRateModel;
import com.ixrivik.app.data.model.AdditionalBookingData;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.CourseFilterParcelable;
import com.ixrivik.app.data.model.CourseIdParcelable;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.data.model.TeeTimeFilter;
import com.ixrivik.app.data.events.CoursesResetEvent;
import com.ixrivik.app.data.events.SortChangedEvent;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.features.booking.teetime.BookingContract.BookingPresenter;
import com.ixrivik.app.features.booking.teetime.BookingContract.BookingView;
import com.ixrivik.app.features.reservations.preparation.BookingIntermediateScreenActivity;
import com.ixrivik.app.features.teetimes.TeeTimesContract.TeeTimesPresenter;
import com.ixrivik.app.features.teetimes.TeeTimesContract.TeeTimesView;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.ui.activities.CourseReviewActivity;
import com.ixrivik.app.ui.activities.CourseReviewsActivity;
import com.ixrivik.app.ui.activities.MapActivity;
import com.ixrivik.app.ui.adapters.TeeTimesAdapter;
import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.app.ui.custom.TeeTimeDetailsView;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.ContactIntents;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.app.util.OrderComparator;
import com.ixrivik.golfcom.R;
import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the refresh listener, the map-ready callback and the view for both the booking and the
 * tee-times presenters.
 */
public class TeeTimesFragment extends BaseSupportFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback, BookingView, TeeTimesView {
    //<editor-fold desc="Constants">
    public static final String KEY_COURSE_ID = "KEY_COURSE_ID";
    /**
     * Argument keys read in onCreate. The date is given in epoch milliseconds, and KEY_DATE is
     * read only when present.
     */
    public static final String KEY_COURSE_NAME = "KEY_COURSE_NAME";
    public static final String KEY_DATE = "KEY_DATE";
    /**
     * Keys under which the selected tee time, its id and the quantity are stored in
     * onSaveInstanceState and restored in onCreate.
     */
    private static final String STATE_SELECTED_TEE_TIME_MODEL = "STATE_SELECTED_TEE_TIME_MODEL";
    private static final String STATE_SELECTED_TEE_TIME_ID = "STATE_SELECTED_TEE_TIME_ID";
    private static final String STATE_SELECTED_QTY = "STATE_SELECTED_QTY";
    //</editor-fold>

    private final OrderComparator sortFilter = new OrderComparator();

    int courseId;
    String courseName;
    /**
     * The day to load, in epoch milliseconds. Every load wraps it in a new Date.
     */
    Long dateMillis;
    /**
     * Course coordinates. Both being zero means no location has loaded yet, and showLocationOnMap
     * and the map click then do nothing.
     */
    double latitude;
    double longitude;
    /**
     * Built lazily by showProgressDialog and set to null by a successful hideProgressDialog, so a
     * show after a hide builds a fresh dialog.
     */
    protected LargeMessageProgressDialog loadingDialog;
    /**
     * Set from the tapped row in showDetails and kept across recreation through the saved state.
     */
    protected CourseFilterParcelable selectedTeeTime;
    protected int selectedTeeTimeId;
    protected int selectedQuantity;

    @Bind(R.id.tee_times_list_view)
    ListView listView;
    @Bind(R.id.tee_times_number_reviews_text_view)
    TextView numberReviewsTextView;
    @Bind(R.id.tee_times_rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.tee_times_expand_fab)
    FloatingActionButton expandFloatingActionButton;
    @Bind(R.id.tee_times_call_fab)
    FloatingActionButton callFloatingActionButton;
    @Bind(R.id.tee_times_review_fab)
    FloatingActionButton reviewFloatingActionButton;
    @Bind(R.id.tee_times_directions_fab)
    FloatingActionButton directionsFloatingActionButton;
    @Bind(R.id.tee_times_tinted_layout)
    View tintedLayout;
    @Bind(R.id.tee_times_empty_layout)
    ContentStateView contentStateView;
    @Bind(R.id.tee_times_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Address parts filled by onCourseLoaded and joined into geo query strings by buildAddressUri
     * and buildSpacedAddressQuery.
     */
    private String address;
    private String city;
    private String state;
    private String zipCode;
    /**
     * The host activity, checked in onAttach. Every loaded course is forwarded to it.
     */
    private CourseDataListener courseListener;
    @Inject
    StringPreference bookingPreferences;
    @Inject
    Picasso bus;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    SessionStore searchParams;
    @Inject
    StringPreference tokenStore;
    @Inject
    Logger logger;
    /**
     * The tee-times presenter is created once per fragment instance. bookingPresenter is fetched
     * again on every attach.
     */
    TeeTimesPresenter teeTimesPresenter;
    BookingPresenter bookingPresenter;

    //<editor-fold desc="Map fields">
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    //</editor-fold>

    //<editor-fold desc="Miscellaneous private fields">
    private TeeTimesAdapter adapter;
    //</editor-fold>

    //<editor-fold desc="Listeners">
    private View.OnClickListener tryAgainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            teeTimesPresenter.loadTeeTimes(courseId, new Date(dateMillis), searchParams);
        }
    };
    private final TeeTimeDetailsView.OnBookItClickListener bookItClickListener
            = new TeeTimeDetailsView.OnBookItClickListener() {
        @Override
        public void onBookIt(int id, String time, int roundRate, String teeType) {
        }
    };
    //</editor-fold>
    private String phoneNumber;
    private String county;

    private TeeTimeDetailsView teeTimeDetailsView;
    /**
     * Whether the action buttons are fanned out. It is reset to collapsed for every new view.
     */
    private boolean expanded;
    /**
     * Time zone of the last tapped tee time, reused when a booking resumes through
     * onActivityResult with request code 1233.
     */
    private String selectedTeeTimeCode;

    //<editor-fold desc="Fragment">
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs before anything else is set up, so a host that lacks the listener fails
        // at attach time.
        if (context instanceof CourseDataListener) {
            courseListener = (CourseDataListener) context;
            if (teeTimesPresenter == null) {
                teeTimesPresenter = SupremeApp.from(getActivity()).getAppComponent().reservationComponent()
                                              .getPresenter();
            }
            bookingPresenter = SupremeApp.from(getActivity()).getAppComponent().teeTimesComponent()
                                         .getPresenter();
            bookingPresenter.attachView(this);
        } else {
            throw new IllegalStateException("Context doesn't implement CoursePublisherListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the adapter is built below, because the adapter needs the
        // injected image loader.
        SupremeApp.from(getActivity()).getAppComponent().inject(this);

        Bundle args = getArguments();
        if (args != null) {
            courseId = args.getInt(KEY_COURSE_ID);
            courseName = args.getString(KEY_COURSE_NAME);

            if (args.containsKey(KEY_DATE)) {
                dateMillis = args.getLong(KEY_DATE);
            }
            // The selection is restored only when arguments are present.
            if (savedInstanceState != null) {
                selectedTeeTime
                        = savedInstanceState.getParcelable(STATE_SELECTED_TEE_TIME_MODEL);
                selectedTeeTimeId = savedInstanceState.getInt(STATE_SELECTED_TEE_TIME_ID);
                selectedQuantity = savedInstanceState.getInt(STATE_SELECTED_QTY);
            }
            adapter = new TeeTimesAdapter(getActivity(), bus);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_tee_times, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of listView or the other bound fields in this method.
        ButterKnife.bind(this, view);

        expanded = false;
        // The map is a child fragment declared in the layout; getMapAsync later calls onMapReady.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.tee_times_map);
        mapFragment.getMapAsync(this);

        listView.setAdapter(adapter);
        // While the adapter has no rows, the list shows contentStateView, which presents the
        // loading, empty or try-again state.
        listView.setEmptyView(contentStateView);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent);

        if (contentStateView != null) {
            contentStateView.setOnTryAgainClickListener(tryAgainClickListener);
        }
        // onDestroyView detaches the booking view, and a pager page gets a new view without a new
        // attach.
        bookingPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mapFragment != null) {
            // commitAllowingStateLoss is used because onDestroyView can run after the state has
            // been saved, when a plain commit would throw.
            getChildFragmentManager().beginTransaction()
                                     .remove(mapFragment)
                                     .commitAllowingStateLoss();
        }

        if (contentStateView != null) {
            contentStateView.setOnTryAgainClickListener(null);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
        }
        if (teeTimeDetailsView != null) {
            teeTimeDetailsView.setOnBookItClickListener(null);
        }
        // Pairs with the attach in onViewCreated. Hiding the dialog keeps it from outliving the
        // view.
        bookingPresenter.detachView();
        hideProgressDialog();

        // After unbinding, every bound field is null, which is why later callbacks check isVisible
        // or test for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenters are released only when the fragment itself is destroyed, not when its
        // view is.
        teeTimesPresenter.destroy();
        bookingPresenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also fires for pages that are off screen, so the user-visible hint limits
        // loading to the page being shown.
        if (getUserVisibleHint()) {
            startLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getUserVisibleHint()) {
            stopLoading();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Together with onResume and onPause, this matches each startLoading with exactly one
        // stopLoading. A page hidden while resumed stops here, so its later onPause skips the
        // second stop.
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            if (isResumed()) {
                stopLoading();
            }
        } else if (isResumed()) {
            startLoading();
        }
    }

    private void startLoading() {
        // Registering here and unregistering in stopLoading keeps sort and reset events limited to
        // the loading page.
        EventBus.getDefault().register(this);
        teeTimesPresenter.attachView(this);
        teeTimesPresenter.loadTeeTimes(courseId, new Date(dateMillis), searchParams);
    }

    private void stopLoading() {
        EventBus.getDefault().unregister(this);
        teeTimesPresenter.detachView();
        // Dropping the old rows means the page starts from the loading state when it becomes
        // visible again.
        adapter.clearTeeTimes();
        adapter.notifyDataSetChanged();
        if (isVisible()) {
            if (contentStateView != null) {
                contentStateView.showLoading();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(STATE_SELECTED_TEE_TIME_MODEL, selectedTeeTime);
        outState.putInt(STATE_SELECTED_TEE_TIME_ID, selectedTeeTimeId);
        outState.putInt(STATE_SELECTED_QTY, selectedQuantity);
    }
    //</editor-fold>

    @Override
    public void showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LargeMessageProgressDialog(getActivity());
            // The dialog is not cancelable, so the user cannot dismiss it while the presenter is
            // working.
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(getString(R.string.please_wait));
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (loadingDialog != null) {
            // Any failure in dismiss is swallowed; loadingDialog is cleared only when dismiss
            // succeeds.
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void showReservationError(ApiErrorType errorType, int errorCode, String errorMessage) {
        CharSequence message = null;
        // Only the listed error types set a message. Any other type passes a null message to the
        // alert.
        switch (errorType) {
            case NO_CONNECTION:
                message = this.getText(R.string.error_no_connection);
                break;
            case DATA_INPUT:
            case UNKNOWN:
                message = getString(R.string.reserve_tee_time_error_unknown);
                break;
        }

        AlertDialogs.showAlert(getActivity(), R.string.reserve_tee_time_in_dialog_error_title, message,
                android.R.string.ok, null);
    }

    @Override
    public void openBookingScreen(int totalSlots, int selectedQty, List<Integer> validateQuantities, String endTime, String timezone, String rateType, String rateCode, String startTime, boolean isNineHoles, boolean isRiding, Boolean hotDeal, String sortOrder, String rateNote) {
        // The booking screen receives the spaced query from buildSpacedAddressQuery, not the form
        // that the directions button uses.
        String query = buildSpacedAddressQuery();
        startActivity(BookingIntermediateScreenActivity.createIntent(getActivity(), totalSlots, selectedQty, validateQuantities, query, courseName, endTime, timezone, rateType, rateCode, startTime, isNineHoles, isRiding, hotDeal, sortOrder, rateNote));
    }

    @OnItemClick(R.id.tee_times_list_view)
    void showDetails(int position) {
        // The selection is stored here so that it survives recreation through onSaveInstanceState.
        selectedTeeTime = CourseFilterParcelable.fromFilter(adapter.getTeeTime(position));
        analytics.trackScreen("Booking_Detail");
        // The second screen name carries the minimum number of players, for example
        // "Booking_Detail:2".
        analytics.trackScreen(String.format(Locale.ENGLISH, "Booking_Detail:%d", selectedTeeTime.getMinPlayers()));

        TeeTimeFilter item = adapter.getTeeTime(position);
        int totalSlots = item.getMinPlayers();
        String endTime = item.getEndTime();
        CourseDetails course = item.getCourse();
        SpecialRateModel model = item.getCourseSummary();
        // Rate type and code stay empty when the tee time has no special rate or when those fields
        // are null.
        String rateType = "";
        String rateCode = "";
        if (model != null && model.type != null) {
            rateType = model.type;
        }
        if (model !=null && model.desc != null) {
            rateCode = model.desc;
        }
        // With no course, the time zone passed on is empty and selectedTeeTimeCode keeps its
        // previous value.
        String timeZone = "";
        if (course != null) {
            timeZone = course.getTimezone();
            selectedTeeTimeCode = timeZone;
        }
        String playerCountText = searchParams.getNumberOfPlayers();
        int selectedQty;
        // numeric value of the last character, 4 when the text is empty
        if (playerCountText.length() > 0) {
            // For example, the text "3" ends in 0x33, and 0x33 - 0x30 gives 3.
            selectedQty = playerCountText.charAt(playerCountText.length() - 1) - 0x30;
        } else {
            selectedQty = 4;
        }
        List<String> marketingListItems = item.getTags();
        for (int i = 0; i < marketingListItems.size(); i++) {
            if (marketingListItems.get(i).equalsIgnoreCase("is_member_rate")) {
            }
        }
        String startTime = item.getStartTime();
        String sortOrder = item.getSortOrder();
        boolean isNineHoles = item.is9Holes();
        boolean isRiding = item.isRiding();
        // The presenter answers through openBookingScreen or showReservationError.
        bookingPresenter.startBooking(totalSlots, selectedQty, endTime, timeZone, rateType, rateCode, isNineHoles, isRiding, startTime, sortOrder);
    }

    //<editor-fold desc="Map">
    private void showLocationOnMap(double latitude, double longitude) {
        // Does nothing until the map is ready and a location has loaded. onMapReady repeats the
        // call, so whichever arrives last, the map or the course, draws the location. Each call
        // adds another marker.
        if (null != googleMap && (latitude != 0 || longitude != 0)) {
            // Centers the map on the course at zoom 15, then drops a marker there.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0f));
            googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // A map tap opens the full MapActivity only after a location has loaded.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (latitude != 0 || longitude != 0) {
                    Intent intent = new Intent(getContext(), MapActivity.class);
                    intent.putExtra("COURSE_NAME", courseName);
                    intent.putExtra("LAT", latitude);
                    intent.putExtra("LNG", longitude);
                    // MapActivity receives the same geo string that the directions button opens.
                    intent.putExtra("ADDRESS", buildAddressUri());
                    startActivity(intent);
                }
            }
        });
        showLocationOnMap(latitude, longitude);
    }
    //</editor-fold>

    //<editor-fold desc="Floating action button">
    @OnClick(R.id.tee_times_expand_fab)
    void expandFloatingActionButton() {
        // Each tap flips the state. Expanding shows the three action buttons and the tint overlay,
        // and collapsing hides them again.
        expanded = !expanded;
        if (expanded) {
            expandFloatingActionButton.setImageResource(R.drawable.ic_close_white_24dp);
            expandFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.divider)));
            callFloatingActionButton.setVisibility(View.VISIBLE);
            reviewFloatingActionButton.setVisibility(View.VISIBLE);
            directionsFloatingActionButton.setVisibility(View.VISIBLE);
            tintedLayout.setVisibility(View.VISIBLE);
        } else {
            expandFloatingActionButton.setImageResource(R.drawable.ic_add_white_24dp);
            expandFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.accent)));
            callFloatingActionButton.setVisibility(View.GONE);
            reviewFloatingActionButton.setVisibility(View.GONE);
            directionsFloatingActionButton.setVisibility(View.GONE);
            tintedLayout.setVisibility(View.GONE);
            expanded = false;
        }
    }

    @OnClick(R.id.tee_times_review_fab)
    void writeReview() {
        // A signed-out user goes to sign-in first, with request code 1234; onActivityResult then
        // opens the review screen for the returned course id.
        if (!TextUtils.isEmpty(tokenStore.get())) {
            Intent intent = new Intent(getActivity(), CourseReviewActivity.class);
            intent.putExtra("EXTRA_COURSE_ID", courseId);
            startActivity(intent);
        } else {
            startActivityForResult(AuthActivity.createIntent(getContext(), CourseIdParcelable.of(courseId),null), 1234);
        }
    }

    @OnClick(R.id.tee_times_directions_fab)
    void getDirectionsToCourseGolf() {
        // A geo URI lets any installed maps app handle the request. When no app can, startActivity
        // throws, and the catch below prompts the user to install one.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(buildAddressUri()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            ContactIntents.showUpdateDialog(getContext(), R.string.no_map_app_installed, "Maps");
        }
    }

    /**
     * Empty parts are skipped. For example, latitude 1.5, longitude 2.5, address A, city C, state
     * S and zip Z give "geo:1.5,2.5?q=A+C+S+Z". With no zip, the string ends in "+".
     */
    String buildAddressUri() {
        StringBuilder builder = new StringBuilder("geo:").append(latitude).append(",").append(longitude).append("?q=");
        if (!TextUtils.isEmpty(address)) {
            builder.append(address).append("+");
        }
        if (!TextUtils.isEmpty(city)) {
            builder.append(city).append("+");
        }
        if (!TextUtils.isEmpty(state)) {
            builder.append(state).append("+");
        }
        if (!TextUtils.isEmpty(zipCode)) {
            builder.append(zipCode);
        }
        return builder.toString();
    }

    /**
     * Parts come in the order address, state, county, city, with "+ " after the address and state
     * and a space after the county. For example, A, S, K and C give "geo:1.5,2.5?q=A+ S+ K C".
     */
    String buildSpacedAddressQuery() {
        StringBuilder builder = new StringBuilder("geo:").append(latitude).append(",").append(longitude).append("?q=");
        if (!TextUtils.isEmpty(address)) {
            builder.append(address).append("+").append(" ");
        }
        if (!TextUtils.isEmpty(state)) {
            builder.append(state).append("+").append(" ");
        }
        if (!TextUtils.isEmpty(county)) {
            builder.append(county).append(" ");
        }
        if (!TextUtils.isEmpty(city)) {
            builder.append(city);
        }
        return builder.toString();
    }

    @OnClick(R.id.tee_times_call_fab)
    void dialTheCourseGolf() {
        // Dials whatever number the last loaded course supplied; before any course loads,
        // phoneNumber is null.
        ContactIntents.dial(getContext(), phoneNumber);
    }
    //</editor-fold>

    //<editor-fold desc="Reviews">
    @OnClick({R.id.tee_times_number_reviews_text_view, R.id.tee_times_rating_layout})
    void showReviewsForCourse() {
        // Both the reviews count text and the rating layout open the reviews list.
        Intent intent = new Intent(getActivity(), CourseReviewsActivity.class);
        intent.putExtra("EXTRA_COURSE_NAME", courseName);
        intent.putExtra("EXTRA_COURSE_ID", courseId);
        startActivity(intent);
    }
    //</editor-fold>

    //<editor-fold desc="TeeTimesView">
    @Override
    public void onTeeTimesLoaded(List<TeeTimeFilter> teeTimeFilters) {
        // The spinner is touched only while visible, since after unbind swipeRefreshLayout is
        // null. The rows are replaced as a whole and then re-sorted by the saved key.
        if (isVisible()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.clearTeeTimes();
        adapter.addTeeTimes(teeTimeFilters);

        updateAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCourseLoaded(TeeTime course) {
        // The header views are updated only while visible, but the location and address are stored
        // either way, so later map taps and button presses can use them.
        if (isVisible()) {
            numberReviewsTextView.setText(getString(R.string.tee_times_number_reviews, course.getMaxPlayers()));
            ratingBar.setRating(course.getRate());
        }
        latitude = course.getPrice();
        longitude = course.getOriginalPrice();
        // Draws the location now if the map is ready; otherwise onMapReady draws it once the map
        // arrives.
        showLocationOnMap(latitude, longitude);
        address = course.getAddress();
        city = course.getZipCode();
        state = course.getCity();
        zipCode = course.getPhone();
        phoneNumber = course.getImageUrl();
        county = course.getState();
        // The host receives every loaded course, whether or not the view is visible.
        courseListener.onCourseLoaded(course);
    }
    //</editor-fold>

    //<editor-fold desc="Event Bus">
    public void onEventMainThread(SortChangedEvent event) {
        // Re-sorts the rows already loaded using the new key; nothing is reloaded.
        updateAdapter();
    }

    public void onEventMainThread(CoursesResetEvent event) {
        // The old rows are cleared before reloading, so results from the previous search never
        // show under the new one.
        adapter.clearTeeTimes();
        adapter.notifyDataSetChanged();
        teeTimesPresenter.loadTeeTimes(courseId, new Date(dateMillis), searchParams);
        if (teeTimeDetailsView != null) {
            String playerCountText = searchParams.getNumberOfPlayers();
            if (playerCountText.length() > 0) {
                // Passes one less than the count, for example "2" gives 1; the empty case gives 3,
                // which is the default of 4 minus one.
                teeTimeDetailsView.setSelectedNumberOfPlayers(playerCountText.charAt(
                        playerCountText.length() - 1) - 0x30 - 1);
            } else {
                teeTimeDetailsView.setSelectedNumberOfPlayers(3);
            }
        }
    }
    //</editor-fold>

    private void updateAdapter() {
        // The key is read on every call, so a SortChangedEvent picks up the newly chosen order.
        sortFilter.setSortKey(bookingPreferences.get());
        adapter.sortTeeTimes(sortFilter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingState() {
        if (contentStateView != null) {
            contentStateView.showLoading();
        }
    }

    @Override
    public void showContentState() {
        if (contentStateView != null) {
            // Shows the empty state; because contentStateView is the list's empty view, it appears
            // only while the adapter has no rows.
            contentStateView.showEmpty();
        }
    }

    @Override
    public void showErrorState(ApiErrorType errorType) {
        // The null checks make this a no-op for the bound views once ButterKnife.unbind has run.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (contentStateView != null) {
            // Error types not listed keep the previous error text, but the try-again state is
            // still shown.
            switch (errorType) {
                case NO_CONNECTION:
                    contentStateView.setErrorText(R.string.no_results_offline);
                    break;
                case DATA_INPUT:
                case UNKNOWN:
                    contentStateView.setErrorText(R.string.empty_layout_something_happened);
                    break;
            }
            contentStateView.showTryAgain();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the same course and date; onTeeTimesLoaded or showErrorState
        // later stops the spinner.
        teeTimesPresenter.loadTeeTimes(courseId, new Date(dateMillis), searchParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. A success without extras is only logged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null ) {
                // Resumes a booking with the choice made in the other screen and the time zone
                // stored by the last showDetails.
                if (requestCode == 1233) {
                    AdditionalBookingData extra = data.getParcelableExtra("EXTRA_ADDITIONAL_DATA");
                    bookingPresenter.startBooking(extra.getMinPlayers(), extra.getNumPlayers(), extra.getEndTime(), selectedTeeTimeCode, extra.getRateType(), extra.getRateDesc(), extra.isNineHoles(), extra.isRiding(), extra.getStartTime(), extra.getSortOrder());
                } else if (requestCode == 1234) {
                    CourseIdParcelable extra = data.getParcelableExtra("EXTRA_ADDITIONAL_DATA");
                    Intent intent = new Intent(getContext(), CourseReviewActivity.class);
                    intent.putExtra("EXTRA_COURSE_ID", extra.getCourseId());
                    startActivity(intent);
                }
            } else {
                logger.warning("Result data was null for request code " + requestCode);
            }
        }
    }

    /**
     * Must be implemented by the host activity; onAttach throws otherwise.
     */
    public interface CourseDataListener {

        void onCourseLoaded(TeeTime course);
    }
}
