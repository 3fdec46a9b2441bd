/*
 * Hosts a day-by-day pager of search results with a tab strip, a navigation drawer and a calendar
 * button, and leaves onDateChanged and loadDays to subclasses. The selected search date lives in
 * searchDatePrefs as epoch milliseconds, and tab selection, the calendar picker and onResume all
 * map between it and a tab index counted in days from today. The drawer header and menu follow the
 * login state in userSession, refreshed through the ProfileView callbacks and LoginSuccessEvent.
 * After a user loads, a push token is registered once and kept in pushTokenStore. Tabs and their
 * listeners exist only after a subclass calls setupTabs.
 */
package com.ixrivik.app.ui.activities;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.events.LoginSuccessEvent;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.features.payments.cards.CardsActivity;
import com.ixrivik.app.features.reservations.list.ReservationsListActivity;
import com.ixrivik.app.mvp.presenters.UserProfilePresenter;
import com.ixrivik.app.ui.views.ProfileView;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.ui.custom.CircleImageView;
import com.ixrivik.app.ui.fragments.DatePickerFragment;
import com.ixrivik.app.ui.fragments.SearchSettingsFragment;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.DeviceInfo;
import com.ixrivik.app.util.TextColorStyler;
import com.ixrivik.golfcom.R;

import de.greenrobot.event.EventBus;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/**
 * Add a tabbed layout with different days for search results
 */
public abstract class DaysPagerActivity extends ContextWrappingActivity implements ProfileView {

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.search_result_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.days_pager_view_pager)
    ViewPager mViewPager;
    @Bind(R.id.days_pager_tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.navigation_view)
    NavigationView mNavigationView;
    /**
     * Holds the selected search date in epoch milliseconds; it is refreshed before being read in
     * onResume and after a system date change.
     */
    @Inject
    SessionStore searchDatePrefs;
    /**
     * A set value is what isLoggedIn treats as a logged-in user.
     */
    @Inject
    StringPreference userSession;
    /**
     * Holds the token last accepted by the server; while it is empty, onUserLoaded registers a new
     * one.
     */
    @Inject
    StringPreference pushTokenStore;
    @Inject
    UsersService usersService;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    Picasso picasso;
    CircleImageView profileImageView;
    TextView emailTextView;
    /**
     * Created in onCreate and detached in onDestroy; it reports back through the ProfileView
     * methods of this class.
     */
    UserProfilePresenter presenter;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver dateChangeReceiver;

    /**
     * Only page selection is handled: each page change asks the subclass to reload its days.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            loadDays();
        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }
    };

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            // The tab position counts days from now, so tab 2 stores the current time plus
            // 172,800,000 ms and keeps the time of day at which it was tapped.
            searchDatePrefs.setSelectedDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(tab.getPosition()));
            // The check avoids setting the pager again when a swipe is what selected this tab.
            if (mViewPager.getCurrentItem() != tab.getPosition())
                mViewPager.setCurrentItem(tab.getPosition());
            // Tabs receive a TextView as custom view in setupTabs; the null check covers any tab
            // without one.
            if (tab.getCustomView() != null)
                TextColorStyler.styleSelected(DaysPagerActivity.this, (TextView) tab.getCustomView());

        }

        @Override
        public void onTabUnselected(final TabLayout.Tab tab) {
            if (tab.getCustomView() != null)
                TextColorStyler.styleUnselected(DaysPagerActivity.this, (TextView) tab.getCustomView());
        }

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {

        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first because the listeners and the steps below use the injected stores.
        SupremeApp.from(this).getAppComponent().inject(this);
        setContentView(R.layout.activity_days_pager);
        ButterKnife.bind(this);

        mToolbar.setTitleTextAppearance(this, R.style.Home_ToolBar);
        setSupportActionBar(mToolbar);

        // The header is inflated separately from the activity layout, so its views are looked up
        // inside it instead of being bound.
        final View headerView = mNavigationView.inflateHeaderView(R.layout.navigation_header_view);
        profileImageView = ButterKnife.findById(headerView, R.id.navigation_header_person_image_view);
        emailTextView = ButterKnife.findById(headerView, R.id.navigation_header_email_text_view);

        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem menuItem) {
                int id = menuItem.getItemId();
                // Each entry opens a screen or dialog, or signs out; an id with no case still
                // reaches the common closing steps below.
                switch (id) {
                    case R.id.menu_reservations:
                        final Intent reservationsIntent = new Intent(DaysPagerActivity.this, ReservationsListActivity.class);
                        startActivity(reservationsIntent);
                        break;
                    case R.id.menu_account:
                        final Intent accountDetailsIntent = new Intent(DaysPagerActivity.this, AccountDetailsActivity.class);
                        accountDetailsIntent.putExtra("EXTRA_ACCOUNT", true);
                        startActivity(accountDetailsIntent);
                        break;
                    case R.id.menu_payment_options:
                        final Intent paymentIntent = CardsActivity.createIntent(DaysPagerActivity.this, false);
                        startActivity(paymentIntent);
                        break;
                    case R.id.menu_sign_in:
                        final Intent authIntent = new Intent(new Intent(DaysPagerActivity.this, AuthActivity.class));
                        startActivity(authIntent);
                        break;
                    case R.id.menu_search_settings:
                        final SearchSettingsFragment fragment = new SearchSettingsFragment();
                        fragment.show(getSupportFragmentManager(), "searchSettingsFragment");
                        break;
                    case R.id.menu_my_reviews:
                        final Intent courseReviewsIntent = new Intent(DaysPagerActivity.this, CourseReviewsActivity.class);
                        courseReviewsIntent.putExtra("EXTRA_REVIEWS_FOR_USER", true);
                        startActivity(courseReviewsIntent);
                        break;
                    case R.id.menu_sign_out:
                        signOut();
                        Toast.makeText(DaysPagerActivity.this, R.string.sing_out_supreme_golf_success, Toast.LENGTH_LONG).show();
                        break;
                    case R.id.menu_help:
                        final Intent helpIntent = new Intent(DaysPagerActivity.this, AccountDetailsActivity.class);
                        helpIntent.putExtra("EXTRA_HELP", true);
                        startActivity(helpIntent);
                        break;
                }

                // Unchecking keeps no drawer entry highlighted, and returning true marks the
                // selection as handled.
                menuItem.setChecked(false);
                mDrawerLayout.closeDrawers();
                return true;

            }
        });

        presenter = new UserProfilePresenter(this, getApplicationContext());
        presenter.showLoading();
        // Registered until onDestroy, so a login made on a screen above this one still reaches it.
        EventBus.getDefault().register(this);

        dateChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Sent when the system date rolls over; refreshing first means the subclass sees
                // the re-read date, since the tabs count from today.
                if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {

                    searchDatePrefs.refresh();
                    onDateChanged();
                }
            }
        };

        registerReceiver(dateChangeReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        // Days are loaded here only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            loadDays();
        }
    }

    /**
     * Clears the push token, session and saved user, then resets the header. The session must be
     * cleared before showUser, which reads isLoggedIn to choose the menu items. With the token
     * store empty, the next onUserLoaded registers a token again.
     */
    private void signOut() {
        pushTokenStore.clear();
        userSession.clear();
        presenter.clearSavedUser();
        emailTextView.setText(null);
        profileImageView.setVisibility(View.GONE);
        showUser();
    }

    /**
     * Opens the store page through the market: scheme and falls back to the web address when no
     * installed app handles that scheme.
     */
    public void showFixFinderInStore(final View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.example.fixfinder")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.fixfinder")));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen may have changed the stored date, so it is re-read and its tab
        // reselected; a date two days ahead gives index 2, and an index beyond the tabs gives a
        // null tab and no selection.
        searchDatePrefs.refresh();

        // The tab sync and the header refresh run only once setupTabs has created tabs.
        if (mTabLayout.getTabCount() > 0) {
            TabLayout.Tab tab = mTabLayout.getTabAt(AppUtils.daysFromToday(searchDatePrefs.getSelectedDate()));
            if (tab != null) {
                tab.select();
            }
            showUser();
        }
    }

    /**
     * Undoes the registrations made in onCreate, so neither the receiver nor the event bus keeps
     * reaching a destroyed activity; ButterKnife.unbind then drops the bound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter.setNotLoading();
        }
        if (dateChangeReceiver != null) {
            unregisterReceiver(dateChangeReceiver);
        }
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Called after the system date changes, once searchDatePrefs has been refreshed.
     */
    protected abstract void onDateChanged();

    /**
     * Called from a fresh onCreate and on every page selection.
     */
    protected abstract void loadDays();

    /**
     * Delivered by EventBus on the main thread for each LoginSuccessEvent; the presenter loads the
     * current user again so the header can follow the new login.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        presenter.loadCurrentUser();
    }

    @OnClick(R.id.search_result_calendar_image_button)
    void showCalendar() {
        // The picker opens on the stored date. A picked date is stored as midnight of that day,
        // and the tab that many days from today is selected; a newly selected tab then rewrites
        // the stored date through tabSelectedListener as now plus its position. A date past the
        // last tab stays stored with no tab change.
        final DatePickerFragment datePicker = DatePickerFragment.newInstance(searchDatePrefs.getSelectedDate());
        final Calendar c = new GregorianCalendar();
        c.setTimeInMillis(c.getTimeInMillis() + TimeUnit.DAYS.toMillis(mViewPager.getCurrentItem()));
        datePicker.show(getSupportFragmentManager(), "coursesActivityPickDate");
        datePicker.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                final Calendar c = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                searchDatePrefs.setSelectedDate(c.getTimeInMillis());
                TabLayout.Tab tab = mTabLayout.getTabAt(AppUtils.daysFromToday(searchDatePrefs.getSelectedDate()));
                if (tab != null) {
                    tab.select();
                }
                // The listener removes itself after its first use.
                datePicker.setOnDateSetListener(null);
            }
        });
    }

    /**
     * Needs the pager to have its pages, since setupWithViewPager creates one tab per page; each
     * tab then gets a styled TextView as its custom view.
     */
    void setupTabs() {
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            final TextView tabLayout = (TextView) getLayoutInflater().inflate(R.layout.tab_layout, null);
            TextColorStyler.styleTab(tabLayout);
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabLayout);
            }
        }

        // Both states use white, so selection shows only through the styling of the custom views.
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white));
        mTabLayout.setOnTabSelectedListener(tabSelectedListener);

        // The selection listener is attached after the first tab is already selected, so it never
        // fires for that tab, and tab 0 is styled by hand here.
        if (mViewPager.getCurrentItem() == 0) {
            TabLayout.Tab tab = mTabLayout.getTabAt(0);
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    TextColorStyler.styleSelected(DaysPagerActivity.this, (TextView) tab.getCustomView());
                }
            }
        }

        // From here on every page change calls loadDays.
        mViewPager.addOnPageChangeListener(pageChangeListener);

    }

    @Override
    public void showEmail(final String email) {
        emailTextView.setText(email);
    }

    /**
     * Receives a picture URL, shows the header image and loads the URL into it, with unknown_user
     * as placeholder.
     */
    @Override
    public void showName(final String pictureUrl) {
        profileImageView.setVisibility(View.VISIBLE);
        AppUtils.loadImage(pictureUrl, profileImageView, R.drawable.unknown_user, picasso);
    }

    @Override
    public void showUser() {

        // Logged-in users see the account entries and sign-out, others only sign-in. The email is
        // cleared only for logged-out users; for logged-in users it keeps what showEmail set.
        final boolean isLoggedIn = isLoggedIn();
        if (isLoggedIn) {
            profileImageView.setVisibility(View.VISIBLE);
        } else {
            emailTextView.setText(null);
            profileImageView.setVisibility(View.GONE);
        }

        final Menu menu = mNavigationView.getMenu();
        menu.findItem(R.id.menu_sign_in).setVisible(!isLoggedIn);
        menu.findItem(R.id.menu_my_reviews).setVisible(isLoggedIn);
        menu.findItem(R.id.menu_payment_options).setVisible(isLoggedIn);
        menu.findItem(R.id.menu_account).setVisible(isLoggedIn);
        menu.findItem(R.id.menu_reservations).setVisible(isLoggedIn);
        menu.findItem(R.id.menu_sign_out).setVisible(isLoggedIn);
    }

    @Override
    public void onUserLoaded() {
        final String newToken = FirebaseInstanceId.getInstance().getToken();
        final String oldToken = pushTokenStore.get();

        // Only register the push token while none is stored yet
        if (TextUtils.isEmpty(oldToken) && !TextUtils.isEmpty(newToken)) {
            registerDeviceToken(newToken);
        }
    }

    /**
     * The call runs on the IO scheduler and reports on the main thread. The token is stored only
     * in onNext, so after an error the store stays empty and the next onUserLoaded tries again.
     */
    private void registerDeviceToken(final String token) {
        final String deviceId = new DeviceInfo(getApplicationContext()).getDeviceId().toString();
        final String model = Build.DEVICE;
        final String version = Build.VERSION.RELEASE;
        usersService.registerToken(deviceId, model, version, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ErrorResponse>() {
            @Override
            public void onCompleted() {
                Timber.d("--------- onComplete");
            }

            @Override
            public void onError(final Throwable error) {
                Timber.e(error, "--------- Whoops on error!");
            }

            @Override
            public void onNext(final ErrorResponse response) {
                pushTokenStore.set(token);
            }
        });
    }

    /**
     * An expired session warns the user and then takes the same path as a manual sign-out.
     */
    @Override
    public void onUnauthorized() {
        Toast.makeText(this, R.string.user_token_expired_toast, Toast.LENGTH_LONG).show();
        signOut();

    }

    private boolean isLoggedIn() {
        return userSession.isSet();
    }

    /**
     * The hardware menu key toggles the toolbar overflow and is consumed; any other key goes to
     * the default handling.
     */
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (mToolbar.isOverflowMenuShowing()) {
                mToolbar.dismissPopupMenus();
            } else {
                mToolbar.showOverflowMenu();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
