/*
 * Lists reviews either for one course or for the current user, paging through them with
 * CourseReviewsPresenter, which reports back through the ReviewListView methods. Page 1 is
 * requested on creation, on pull to refresh, on try again and when a FinishEvent arrives on the
 * event bus. Later pages come from the endless scroll listener, which uses currentPage as the last
 * page shown. Tapping a row opens the details screen. The write button opens the review form
 * directly, or first the auth screen when no session string is stored. onDestroy unregisters from
 * the bus, stops the presenter and detaches listeners.
 */
package com.ixrivik.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.rates.CourseReviewModel;
import com.ixrivik.app.data.events.FinishEvent;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.parcel.CourseReview;
import com.ixrivik.app.data.model.CourseIdParcelable;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.mvp.presenters.CourseReviewsPresenter;
import com.ixrivik.app.ui.views.ReviewListView;
import com.ixrivik.app.ui.adapters.CourseReviewsAdapter;
import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.app.ui.custom.EndlessScrollListener;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;

import java.util.List;

import javax.inject.Inject;
import de.greenrobot.event.EventBus;

public class CourseReviewsActivity extends ContextWrappingActivity
        implements SwipeRefreshLayout.OnRefreshListener, ReviewListView {

    @Bind(R.id.activity_course_reviews_list_view)
    ListView mListView;
    @Bind(R.id.activity_course_reviews_empty_layout)
    ContentStateView mContentStateView;
    @Bind(R.id.activity_course_reviews_loading_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.activity_course_reviews_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.activity_course_reviews_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.activity_course_reviews_write_fab)
    FloatingActionButton mFloatingActionButton;

    protected CourseReviewsAdapter adapter;
    protected CourseReviewsPresenter presenter;
    /**
     * The last page shown. It is 0 before any page arrives and again after a refresh starts, and
     * onLoadMore loads nothing while it is 0.
     */
    protected int currentPage = 0;
    /**
     * Taken from the extras and 0 when the key is absent. It is also what getTotalCount returns in
     * course mode.
     */
    protected int courseId;
    /**
     * Chooses between the course and user loading calls everywhere a page is requested.
     */
    protected boolean reviewsForUser;

    private String courseName;

    @Inject
    Picasso picasso;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    IntegerPreference userSession;
    @Inject
    StringPreference sessionStore;
    @Inject
    Logger logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_reviews);
        SupremeApp.from(this).getAppComponent().inject(this);
        ButterKnife.bind(this);
        // Registering lets onEventMainThread receive FinishEvent. onDestroy removes the
        // registration again.
        EventBus.getDefault().register(this);

        // The presenter must exist before any of the load calls at the end of onCreate or from the
        // listeners.
        presenter = new CourseReviewsPresenter(this, this);
        presenter.start();

        Bundle bundle = getIntent().getExtras();
        // Without extras the screen runs in course mode with course id 0 and no title.
        if (bundle != null) {
            courseName = bundle.getString("EXTRA_COURSE_NAME");
            courseId = bundle.getInt("EXTRA_COURSE_ID");
            reviewsForUser = bundle.getBoolean("EXTRA_REVIEWS_FOR_USER", false);
        }

        if (courseName != null) {
            setTitle(courseName);

            if (savedInstanceState == null) {
                analytics.trackScreen("Review_List");
            }
        }

        // User mode replaces any course title and hides the write button, which always targets the
        // single courseId.
        if (reviewsForUser) {
            setTitle(R.string.reviews_your_reviews);

            mFloatingActionButton.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                analytics.trackScreen("Sidebar_MyReviews");
            }
        }

        mToolbar.setTitleTextAppearance(this, R.style.Home_ToolBar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new CourseReviewsAdapter(this, picasso);
        mListView.setAdapter(adapter);
        // The state view appears whenever the adapter has no rows, so loading, empty and error
        // states show in place of the list.
        mListView.setEmptyView(mContentStateView);
        mListView.setOnScrollListener(endlessScrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        mContentStateView.setOnTryAgainClickListener(tryAgainListener);

        if (!reviewsForUser) {
            presenter.loadCourseReviews(1);
        } else {
            presenter.loadUserReviews(1);
        }
    }

    @OnItemClick(R.id.activity_course_reviews_list_view)
    void showDetails(int position) {
        Intent intent = new Intent(this, CourseReviewDetailsActivity.class);
        // The position indexes the adapter, and the review is copied into a parcel. In user mode
        // courseName is null, so the details screen keeps its default title.
        intent.putExtra("COURSE_REVIEW", CourseReview.from(adapter.getReview(position)));
        intent.putExtra("EXTRA_COURSE_NAME", courseName);
        startActivity(intent);
    }

    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener(5) {
        @Override
        public boolean onLoadMore() {
            // Returning false skips the request when no page has been shown yet or a load is
            // already running, which avoids asking for the same page twice. After page 2 is shown,
            // this asks for page 3.
            if (currentPage == 0 || presenter.isLoading()) {
                return false;
            }
            if (!reviewsForUser) {
                presenter.loadCourseReviews(currentPage + 1);
            } else {
                presenter.loadUserReviews(currentPage + 1);
            }
            // The bottom progress bar stays visible until showReviews hides it.
            mProgressBar.setVisibility(View.VISIBLE);
            return true;
        }
    };

    /**
     * Retry after an error always restarts at page 1 for the current mode.
     */
    private View.OnClickListener tryAgainListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!reviewsForUser) {
                presenter.loadCourseReviews(1);
            } else {
                presenter.loadUserReviews(1);
            }
        }
    };

    @OnClick(R.id.activity_course_reviews_write_fab)
    void reviewCourse() {
        // A null or empty stored session string counts as not signed in.
        boolean notAuthenticated = TextChecks.isNullOrEmpty(sessionStore.get());
        if (notAuthenticated) {
            // The course id travels through the auth screen as additional data. Request code 12347
            // is matched again in onActivityResult.
            startActivityForResult(AuthActivity.createIntent(this, CourseIdParcelable.of(courseId), null), 12347);
        } else {
            Intent reviewCourse = new Intent(this, CourseReviewActivity.class);
            reviewCourse.putExtra("EXTRA_COURSE_ID", courseId);
            startActivity(reviewCourse);
        }
    }

    /**
     * A FinishEvent clears the list at once and reloads from page 1.
     */
    public void onEventMainThread(FinishEvent event) {
        adapter.clearReviews();
        adapter.notifyDataSetChanged();
        if (!reviewsForUser) {
            presenter.loadCourseReviews(1);
        } else {
            presenter.loadUserReviews(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored without logging.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null || data.getExtras() == null) {
            logger.log("Result data was null for request code " + requestCode);
            return;
        }

        if (requestCode == 12347) {
            // The course id is read back from the returned data rather than from the courseId
            // field.
            CourseIdParcelable courseIdParcelable = data.getParcelableExtra("EXTRA_ADDITIONAL_DATA");
            Intent reviewCourse = new Intent(this, CourseReviewActivity.class);
            reviewCourse.putExtra("EXTRA_COURSE_ID", courseIdParcelable.getCourseId());
            startActivity(reviewCourse);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.stop();
        presenter.release();

        // Listeners are detached before unbind, which nulls the view fields.
        mContentStateView.setOnTryAgainClickListener(null);
        mSwipeRefreshLayout.setOnRefreshListener(null);
        mListView.setOnScrollListener(null);

        ButterKnife.unbind(this);
    }

    @Override
    public int getTotalCount() {
        // Returns the course id in course mode and the stored user session integer in user mode.
        return !reviewsForUser ? courseId : userSession.get().intValue();
    }

    @Override
    public void showReviews(int pageNumber, List<CourseReviewModel> courseReviews) {
        // Both loading indicators are stopped, whichever one started the request.
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        currentPage = pageNumber;
        // Page 1 replaces the list, for example after a refresh, and every later page is appended.
        if (pageNumber == 1) {
            adapter.clearReviews();
        }
        adapter.addReviews(courseReviews);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        mContentStateView.showLoading();
    }

    @Override
    public void showEmpty() {
        // The null check covers a callback that arrives after unbind has cleared the field in
        // onDestroy.
        if (mContentStateView != null) mContentStateView.showEmpty();
    }

    @Override
    public void showError(ApiErrorType errorType) {
        if (mContentStateView == null) return;
        mSwipeRefreshLayout.setRefreshing(false);

        switch (errorType) {
            case NO_CONNECTION:
                mContentStateView.setErrorText(R.string.no_results_offline);
                break;
            case DATA_INPUT:
            case UNKNOWN:
                mContentStateView.setErrorText(R.string.empty_layout_something_happened);
                break;
            // Any other error type keeps whatever error text was set before.
            default:
        }

        mContentStateView.showTryAgain();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 stops onLoadMore from asking for further pages until showReviews records
        // page 1 again.
        currentPage = 0;
        endlessScrollListener.reset();
        if (!reviewsForUser) {
            presenter.loadCourseReviews(1);
        } else {
            presenter.loadUserReviews(1);
        }
    }
}
