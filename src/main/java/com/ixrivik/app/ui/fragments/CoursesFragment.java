/*
 * Shows a paged list of tee times and deals that a CoursesPresenter fills, and opens a detail
 * screen when a row is tapped. Loading runs only while the fragment is both resumed and visible to
 * the user. onResume, onPause and setUserVisibleHint call startLoading and stopLoading, which
 * register with the default EventBus and request page 1, or clear the list and detach the
 * presenter. The presenter answers through the RoundStatsView callbacks, and the field page
 * records the last page shown. Endless scrolling, swipe-to-refresh, the try-again button and the
 * refresh, reset and filter events all lead back into loadCourses or the adapter.
 */
package com.ixrivik.app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.events.CoursesRefreshEvent;
import com.ixrivik.app.data.events.CoursesResetEvent;
import com.ixrivik.app.data.events.FilterChangedEvent;
import com.ixrivik.app.data.model.CourseListing;
import com.ixrivik.app.data.model.CourseListingParcelable;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.mvp.presenters.CoursesPresenter;
import com.ixrivik.app.ui.views.RoundStatsView;
import com.ixrivik.app.ui.activities.DealDetailsActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivity;
import com.ixrivik.app.ui.adapters.CoursesAdapter;
import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.app.ui.custom.EndlessScrollListener;
import com.ixrivik.golfcom.R;

import java.util.List;
import de.greenrobot.event.EventBus;

public class CoursesFragment extends BaseSupportFragment implements SwipeRefreshLayout.OnRefreshListener, RoundStatsView {
    Picasso bus;
    @Bind(R.id.courses_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.courses_list)
    ListView mListView;
    @Bind(R.id.courses_empty_layout)
    ContentStateView mContentStateView;
    @Bind(R.id.footer_loading_progress_bar)
    ProgressBar mFooterLoadingProgressBar;

    /**
     * Last page number delivered through showRounds. A value of 0 means nothing has been loaded
     * since the last start, refresh or reset, and it also blocks endless-scroll loading.
     */
    private int page = 0;

    SessionStore dataSource;
    IntegerPreference dealsFilter;
    IntegerPreference membershipFilter;
    BooleanPreference dealsEnabled;
    BooleanPreference premiumEnabled;

    private CoursesAdapter adapter;
    private CoursesPresenter presenter;
    private Double longitude;
    private Double latitude;
    private Long date;
    /**
     * When the scroll listener asks for more, nothing is requested while page is 0 or a request is
     * in flight. Otherwise the next page is requested, and returning true shows the footer spinner
     * until showRounds hides it.
     */
    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener(5) {
        @Override
        public boolean onLoadMore() {
            if (page != 0 && !presenter.isLoading()) {
                presenter.loadCourses(page + 1);
                mFooterLoadingProgressBar.setVisibility(View.VISIBLE);
                return true;
            }
            return false;
        }
    };
    /**
     * With page 0 this retries page 1; otherwise it requests the page after the last one shown.
     */
    private View.OnClickListener tryAgainListener = v -> presenter.loadCourses(page + 1);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is created only once, so a fragment that is attached again keeps the same
        // presenter.
        if (presenter == null) {
            presenter = new CoursesPresenter(this);
            SupremeApp.from(context).getAppComponent().inject(presenter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupremeApp.from(getActivity()).getAppComponent().inject(this);

        // The three values are boxed and stay null when their key is missing. The adapter is built
        // only when arguments exist, so this fragment needs arguments for onViewCreated and the
        // loading methods to work.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("KEY_LNG")) {
                this.longitude = bundle.getDouble("KEY_LNG");
            }
            if (bundle.containsKey("KEY_LAT")) {
                this.latitude = bundle.getDouble("KEY_LAT");
            }
            if (bundle.containsKey("KEY_DATE")) {
                this.date = bundle.getLong("KEY_DATE");
            }

            adapter = new CoursesAdapter(getActivity(), bus, dealsEnabled.get(), premiumEnabled.get());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_courses, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mListView.setAdapter(adapter);
        mListView.setEmptyView(mContentStateView);
        mListView.setOnScrollListener(endlessScrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        mContentStateView.setOnTryAgainClickListener(tryAgainListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached before unbinding because the views are dropped here while the
        // fragment itself can live on.
        mContentStateView.setOnTryAgainClickListener(null);
        mSwipeRefreshLayout.setOnRefreshListener(null);
        mListView.setOnScrollListener(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.setNotLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment the user can see loads; one that is resumed but hidden waits for
        // setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            startLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getUserVisibleHint()) {
            stopLoading();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change acts only while resumed; otherwise onResume and onPause handle
        // loading.
        if (!isVisibleToUser) {
            if (isResumed()) {
                stopLoading();
            }
        } else if (isResumed()){
            startLoading();
        }
    }

    private void startLoading() {
        // Both onResume and setUserVisibleHint can reach here, so registration is skipped when it
        // already exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.showLoading();
        presenter.loadCourses(1);
    }

    private void stopLoading() {
        // Returns to the state before any load: page 0, an empty adapter and a detached presenter,
        // with the loading view shown again if the fragment is on screen.
        EventBus.getDefault().unregister(this);
        page = 0;
        presenter.detach();
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        if (isVisible()) {
            mContentStateView.showLoading();
        }
    }

    @OnItemClick(R.id.courses_list)
    void showDetails(int position) {
        // The adapter holds two item types. A TeeTime row opens TeeTimesActivity with its id,
        // start time and course name. Any other row is cast to CourseListing and sent to
        // DealDetailsActivity as a parcelable extra.
        Object selectedItem = adapter.getItem(position);
        if (selectedItem == null) return;
        if (selectedItem instanceof TeeTime) {
            TeeTime teeTime = (TeeTime) selectedItem;
            startActivity(TeeTimesActivity.createIntent(getContext(),
                    teeTime.getId(), teeTime.getStartTime(), teeTime.getCourseName()));
        }
        else {
            CourseListing deal = (CourseListing) selectedItem;
            Intent intent = new Intent(getActivity(), DealDetailsActivity.class);
            intent.putExtra("EXTRA_DEAL", CourseListingParcelable.fromListing(deal));
            startActivity(intent);
        }
    }

    /**
     * Refresh and reset are handled the same way: clear the list, restart at page 1 and rebuild
     * the options menu. A reset first takes the filters from the preferences into the session.
     */
    public void onEventMainThread(final CoursesRefreshEvent event) {
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        page = 0;
        presenter.loadCourses(1);
        getActivity().supportInvalidateOptionsMenu();
    }

    public void onEventMainThread(final CoursesResetEvent event) {
        // Unlike a refresh, a reset clears the session store before reloading from page 1.
        dataSource.clear();
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        page = 0;
        presenter.loadCourses(1);
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Pushes the current preference values into the adapter and redraws without fetching anything.
     */
    public void onEventMainThread(final FilterChangedEvent event) {
        adapter.setShowCourses(dealsEnabled.get());
        adapter.setMixInDeals(premiumEnabled.get());
        adapter.notifyDataSetChanged();
    }
    
    /**
     * Each getter unboxes a value read in onCreate, so the matching argument key must have been
     * passed. getAverageScore uses KEY_LAT, getHandicap uses KEY_LNG and getLastPlayedTime uses
     * KEY_DATE.
     */
    @Override
    public double getAverageScore() {
        return latitude;
    }

    @Override
    public double getHandicap() {
        return longitude;
    }

    @Override
    public long getLastPlayedTime() {
        return date;
    }

    @Override
    public void showRounds(int nextPage, List<TeeTime> items, List<CourseListing> deals) {
        // Spinners are touched only while visible, because this callback can arrive when the
        // fragment is not on screen.
        if (isVisible()) {
            mSwipeRefreshLayout.setRefreshing(false);
            mFooterLoadingProgressBar.setVisibility(View.GONE);
        }

        // Page 1 replaces the list, which is also how rows kept through a swipe refresh get
        // cleared; later pages append. For example, after page 2 is shown page is 2, so the next
        // scroll load asks for 3.
        page = nextPage;
        if (page == 1) {
            adapter.clearAll();
        }
        adapter.addCourses(items);
        adapter.setDeals(deals);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        mContentStateView.showLoading();
    }

    @Override
    public void showEmpty() {
        mContentStateView.showEmpty();
    }

    @Override
    public void showError(ApiErrorType error) {
        mSwipeRefreshLayout.setRefreshing(false);
        // DATA_INPUT and UNKNOWN share a generic message and NO_CONNECTION gets an offline one;
        // any other type keeps the error text already set.
        switch (error) {
            case DATA_INPUT:
            case UNKNOWN:
                mContentStateView.setErrorText(R.string.empty_layout_something_happened);
                break;
            case NO_CONNECTION:
                mContentStateView.setErrorText(R.string.no_results_offline);
        }
        mContentStateView.showTryAgain();
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here: old rows stay until page 1 arrives and showRounds replaces
        // them. Resetting the scroll listener lets endless loading start over.
        page = 0;
        endlessScrollListener.reset();
        presenter.loadCourses(1);
    }
}
