/*
 * Turns search-query changes from a CourseSearchView into autocomplete requests and shows the
 * results, once showLoading has started the stream. Each query is stored, then sent with a limit
 * of 5 and the view's latitude and longitude. A response is shown only while the view reports
 * location as enabled.
 */
package com.ixrivik.app.mvp.presenters;

import android.content.Context;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.core.presenter.BasePresenter;
import com.ixrivik.app.data.api.responses.SearchAutoCompleteResponse;
import com.ixrivik.app.data.api.services.SearchService;
import com.ixrivik.app.ui.views.CourseSearchView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func1;
import rx.Observer;
import rx.Observable;
import timber.log.Timber;

public class SearchPresenter extends BasePresenter<CourseSearchView> {

    SearchService searchService;
    /**
     * Holds the last query that passed the location check and was sent; it stays null until then
     * and is what getQuery returns.
     */
    protected String query;


    public SearchPresenter(CourseSearchView view, Context context) {
        super(view);
        SupremeApp.from(context).getAppComponent().inject(this);
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // searchQueryChanges is subscribed on the main thread, since the subscribeOn nearest the
        // source decides where subscription happens.
        addSubscription(getView().searchQueryChanges()
                .subscribeOn(AndroidSchedulers.mainThread())

                // Only continue while location is enabled
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String query) {
                        return getView().isLocationEnabled();
                    }
                })

                .concatMap(new Func1<String, Observable<SearchAutoCompleteResponse>>() {
                    @Override
                    public Observable<SearchAutoCompleteResponse> call(String query) {
                        // concatMap runs one request at a time, so a new query waits until the
                        // previous request ends; the query is stored before its request starts.
                        SearchPresenter.this.query = query;
                        // A failed request becomes an empty stream, so that query shows nothing
                        // while the outer stream, and later queries, keep going.
                        return searchService.searchAutoComplete(query, 5, getView().getLatitude(), getView().getLongitude())
                                .onErrorResumeNext(Observable.<SearchAutoCompleteResponse>empty());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                // Only continue while location is enabled
                .filter(new Func1<SearchAutoCompleteResponse, Boolean>() {
                    @Override
                    public Boolean call(SearchAutoCompleteResponse response) {
                        // Checked again on the main thread, so results arriving after location was
                        // turned off are not shown.
                        return getView().isLocationEnabled();
                    }
                })

                .subscribe(new Observer<SearchAutoCompleteResponse>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.w(t, "--------- Whoops on error!");
                    }

                    @Override
                    public void onNext(SearchAutoCompleteResponse response) {
                        getView().showCourses(response.autoCompleteResults);
                    }
                })
        );
    }

    public String getQuery() {
        return query;
    }

}
