/*
 * Loads reservations page by page and keeps the accumulated rows the view shows. Each loadNextPage
 * requests the current page of 25 and advances the page counter only on a successful result. It
 * then appends the new reservations to a copy of the earlier rows, adding header rows where the
 * upcoming/past grouping changes. A failed result goes to the view as error type, code and
 * message.
 */
package com.ixrivik.app.features.reservationlist;

import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.RecentSearch;
import com.ixrivik.app.data.model.RecentSearchesResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.Scheduler;

class ReservationListPresenter extends ViewPresenter<ReservationListContract.View2> implements ReservationListContract.Presenter {

  private final ReservationListContract.Repository repository;
  final Logger logger;
  /**
   * Fixed at construction, so every reservation is classed as upcoming or past against this
   * moment, not against the time of each load.
   */
  final Date now;
  /**
   * Rows shown so far. This is null until the first successful page, and it is replaced with a new
   * list, not mutated, on each page.
   */
  List<ReservationItem> items;
  /**
   * One-based page number for the next request.
   */
  int page = 1;

  ReservationListPresenter(Scheduler scheduler, ReservationListContract.Repository repository, Logger logger) {
    super(scheduler);
    this.repository = repository;
    this.logger = logger;
    now = new Date();
  }

  @Override
  public void loadNextPage() {
    getValue().showLoading();
    repository.fetchReservations(page, 25)
            .observeOn(getScheduler())
            .subscribe(new Observer<RecentSearchesResult>() {
              @Override
              public void onCompleted() {
                logger.log("--------- onComplete");
              }

              @Override
              public void onError(Throwable e) {
                ErrorLogger.log(logger, "getReservations", e);
                getValue().showError(ApiErrorType.UNKNOWN, 0, null);
              }

              @Override
              public void onNext(RecentSearchesResult result) {
                if (result.isSuccess()) {
                  page++;
                  addReservations(result.getRecentSearches());
                } else {
                  showPage(result);
                }
              }
            });
  }

  void addReservations(List<RecentSearch> reservations) {
    List<ReservationItem> items = new ArrayList<>();
    if (this.items != null) {
      items.addAll(this.items);
    }
    // A null or empty page leaves the earlier rows as they are; they are shown again, or showEmpty
    // is called if there are none.
    if (reservations != null && !reservations.isEmpty()) {
      items = buildItems(reservations, items);
    }
    if (items.isEmpty()) {
      getValue().showEmpty();
    } else {
      getValue().showReservations(items);
    }
    this.items = items;
  }

  // Adds a header item whenever the list switches between upcoming and past reservations.
  private List<ReservationItem> buildItems(List<RecentSearch> reservations, List<ReservationItem> items) {
    RecentSearch reservation;
    boolean isUpcoming;
    for (int i = 0; i < reservations.size(); i++) {
      reservation = reservations.get(i);
      // A reservation dated exactly at now counts as past, because after() is strict.
      isUpcoming = reservation.getSearchedAt().after(now);
      // The first reservation of the first page always gets a header because items starts empty.
      // After that, a header is added only when the flag differs from that of the row
      // ErrorLogger.last returns. Headers carry the flag of the group they open.
      if (items.isEmpty() || ErrorLogger.last(items).isUpcoming() != isUpcoming) {
        items.add(ReservationItem.create(true, isUpcoming, null));
      }
      items.add(ReservationItem.create(false, isUpcoming, reservation));
    }
    return items;
  }

  void showPage(RecentSearchesResult result) {
    Integer code = result.getErrorCode();
    // A null error code is passed to the view as 0.
    getValue().showError(result.getErrorType(), code != null ? code : 0, result.getErrorMessage());
  }
}
