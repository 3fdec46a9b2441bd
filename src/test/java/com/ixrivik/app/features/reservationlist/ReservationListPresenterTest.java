/*
 * Feeds the presenter two pages of recent searches from a stub repository and checks how the shown
 * rows are grouped. Schedulers.immediate() makes each loadNextPage finish before the next call, so
 * pages 1 and 2 are delivered in order. The view stub keeps only the last list passed to
 * showReservations, and rows() turns that list into a compact string for a single assertion.
 */
package com.ixrivik.app.features.reservationlist;

import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.LoggerModule;
import com.ixrivik.app.data.logging.LoggerModule_ProvideLoggerFactory;
import com.ixrivik.app.data.model.RecentSearch;
import com.ixrivik.app.data.model.RecentSearchesResult;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

public class ReservationListPresenterTest {

    /**
     * Holds the most recent list the presenter showed. After the second page loads, it covers both
     * pages.
     */
    private List<ReservationItem> shown;

    @Test
    public void splitsPagesIntoUpcomingAndPastUnderOneHeaderEach() {
        long now = System.currentTimeMillis();
        // Dates are one day ahead of or behind the current time, so item 1 is upcoming and items 2
        // and 3 are past, whenever the test runs.
        final List<List<RecentSearch>> pages = Arrays.asList(
                Arrays.asList(RecentSearch.of(1, "Desert Ridge Links", new Date(now + 86400000L)),
                        RecentSearch.of(2, "Lake Travis Links", new Date(now - 86400000L))),
                Arrays.asList(RecentSearch.of(3, "Barton Hills Golf Club", new Date(now - 2 * 86400000L))));
        ReservationListPresenter presenter = new ReservationListPresenter(Schedulers.immediate(),
                new ReservationListContract.Repository() {
                    @Override
                    public Observable<RecentSearchesResult> fetchReservations(int page, int pageSize) {
                        return Observable.just(RecentSearchesResult.builder().setSuccess(true)
                                .setRecentSearches(pages.get(page - 1)).build());
                    }
                }, LoggerModule_ProvideLoggerFactory.create(new LoggerModule()).get());
        presenter.attachView(new ReservationListContract.View2() {
            public void showLoading() {
            }

            public void showEmpty() {
            }

            public void showReservations(List<ReservationItem> items) {
                shown = items;
            }

            public void showError(ApiErrorType errorType, int errorCode, String errorMessage) {
            }
        });
        presenter.loadNextPage();
        presenter.loadNextPage();
        // Page 2's past item joins the existing past group under the one header, and no second
        // header is added.
        assertEquals("[header upcoming, 1 upcoming, header past, 2 past, 3 past]", rows());
    }

    private String rows() {
        StringBuilder rows = new StringBuilder();
        for (ReservationItem item : shown) {
            // Each row becomes its id or "header", followed by its group; for example, reservation
            // 2 in the past group becomes "2 past".
            rows.append(rows.length() == 0 ? "[" : ", ")
                    .append(item.isHeader() ? "header" : String.valueOf(item.getReservation().getId()))
                    .append(item.isUpcoming() ? " upcoming" : " past");
        }
        return rows.append("]").toString();
    }
}
