/*
 * Screen that lists reservation entries page by page. It builds the views and wraps
 * ReservationsAdapter in a FooterAdapterWrapper that can show a loading or error footer. It then
 * attaches itself to the presenter and asks for the first page. The presenter drives the screen
 * through showLoading, showReservations, showEmpty and showError, each of which chooses between
 * the full-screen ContentStateView (no rows yet) and the footer (rows already shown). Later pages
 * are requested by scrolling, by the footer's retry button or by the state view's try-again
 * button, all through presenter.loadNextPage.
 */
package com.ixrivik.app.features.reservations.list;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.RecentSearch;
import com.ixrivik.app.features.reservations.detail.ReservationDetailActivity;
import com.ixrivik.app.features.reservationlist.ReservationItem;
import com.ixrivik.app.features.reservationlist.ReservationListContract;
import com.ixrivik.app.ui.activities.ContextWrappingActivity;
import com.ixrivik.app.ui.adapters.FooterAdapterWrapper;
import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.app.ui.custom.EndlessRecyclerOnScrollListener;
import com.ixrivik.golfcom.R;

import java.util.List;

public class ReservationsListActivity
        extends ContextWrappingActivity
        implements ReservationListContract.View2 {

    /**
     * Kept if already set; otherwise initPresenter takes it from the app component.
     */
    ReservationListContract.Presenter presenter;

    @Bind(R.id.reservations_list_toolbar)
    Toolbar toolbar;

    @Bind(R.id.reservations_list_content_state)
    ContentStateView contentStateView;

    @Bind(R.id.reservations_list_recycler_view)
    RecyclerView recyclerView;
    ReservationsAdapter adapter;
    FooterAdapterWrapper loadMoreAdapter;

    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Hiding the error footer first clears the footer-visible state, so the scroll check
            // can request pages again and the next showLoading can put up the loading footer.
            loadMoreAdapter.hideFooter();
            presenter.loadNextPage();
        }
    };

    private final ReservationsAdapter.OnReservationClickListener itemClickListener =
            new ReservationsAdapter.OnReservationClickListener() {
                @Override
                public void onReservationClick(RecentSearch reservation) {
                    // Only the reservation id is passed on to the detail screen.
                    startActivity(ReservationDetailActivity.createIntent(ReservationsListActivity.this, reservation.getId()));
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resevations_list);
        ButterKnife.bind(this);

        setupToolbar();
        setupContentStateView();
        setupRecyclerView();
        initPresenter();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void setupContentStateView() {
        contentStateView.setOnTryAgainClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadNextPage();
            }
        });
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(5, layoutManager) {
            @Override
            public boolean onLoadMore() {
                // Nothing is requested while the list is empty, since the first page comes from
                // initPresenter or try again. Nothing is requested while any footer shows either,
                // which covers both a load in progress and an error waiting for retry.
                final boolean load = adapter.getItemCount() != 0 && !loadMoreAdapter.isFooterVisible();
                if (load) {
                    presenter.loadNextPage();
                }
                return load;
            }
        });

        adapter = new ReservationsAdapter(this);
        // Stable ids rely on the adapter's getItemId, which gives headers fixed ids and items
        // their reservation ids.
        adapter.setHasStableIds(true); // See ReservationsAdapter#getItemId(int).
        adapter.setOnReservationClickListener(itemClickListener);

        loadMoreAdapter = new FooterAdapterWrapper(adapter);
        loadMoreAdapter.setTryAgainListener(retryClickListener);
        recyclerView.setAdapter(loadMoreAdapter);
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = SupremeApp.from(this).getAppComponent().searchComponent().getPresenter();
        }

        // The view is attached before the first request so the presenter's callbacks have a screen
        // to reach.
        presenter.attachView(this);
        presenter.loadNextPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        // With no rows yet, the full-screen loading state replaces the list. Otherwise the rows
        // stay visible and only a loading footer is added below them.
        if (adapter.getItemCount() == 0) {
            contentStateView.showLoading();
            contentStateView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        // RecyclerView rejects adapter changes while it computes a layout, for example when a
        // scroll callback triggers the load. In that case the footer change is posted as a later
        // message on this thread's looper.
        if (recyclerView.isComputingLayout()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    loadMoreAdapter.showLoadingFooter();
                }
            });
        } else {
            loadMoreAdapter.showLoadingFooter();
        }
    }

    @Override
    public void showReservations(List<ReservationItem> reservations) {
        // The footer is removed before the new rows are added, so the rows appear without a stale
        // loading footer after them.
        loadMoreAdapter.hideFooter();
        adapter.setItems(reservations);
        contentStateView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // Only the state view's content changes; its visibility stays as earlier calls left it.
        if (contentStateView != null) {
            contentStateView.showEmpty();
        }
    }

    @Override
    public void showError(ApiErrorType errorType, int statusCode, String message) {
        final int errorMessage = errorType == ApiErrorType.NO_CONNECTION ?
                R.string.no_results_offline :
                R.string.empty_layout_something_happened;

        // Example: a NO_CONNECTION error on the first page shows the offline text with a try-again
        // button full-screen. The same error after rows are shown puts that text in an error
        // footer, whose retry goes through retryClickListener.
        if (adapter.getItemCount() == 0) {
            if (contentStateView != null) {
                contentStateView.setErrorText(errorMessage);
                contentStateView.showTryAgain();
            }
        } else {
            loadMoreAdapter.showErrorFooter(getString(errorMessage));
        }
    }
}
