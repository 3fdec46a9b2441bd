package com.ixrivik.app.mvp.presenters;

import android.content.Context;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.core.presenter.BasePresenter;
import com.ixrivik.app.data.api.responses.SearchAutoCompleteResponse;
import com.ixrivik.app.data.api.services.SearchService;
import com.ixrivik.app.ui.views.CourseSearchView;

/**
 * Turns text typed in the search box into autocomplete results near the view's latitude and
 * longitude.
 */
public class SearchPresenter extends BasePresenter<CourseSearchView> {

    SearchService searchService;
    protected String query;


    public SearchPresenter(CourseSearchView view, Context context) {
        super(view);
        SupremeApp.from(context).getAppComponent().inject(this);
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // Location is checked both before the request and after the reply, so a reply that arrives
        // after location was turned off is dropped.
        addSubscription(getView().searchQueryChanges()
                .b(h.a.b.a_2.a())

                // Only continue while location is enabled
                .b(new h.c.e_2<String, Boolean>() {
                    @Override
                    public Boolean a(String query) {
                        return getView().isLocationEnabled();
                    }
                })

                .a(new h.c.e_2<String, h.b_2<SearchAutoCompleteResponse>>() {
                    @Override
                    public h.b_2<SearchAutoCompleteResponse> a(String query) {
                        // query holds the last text sent, not the text whose results are on
                        // screen, so getQuery can be ahead of the list shown.
                        SearchPresenter.this.query = query;
                        return searchService.searchAutoComplete(query, 5, getView().getLatitude(), getView().getLongitude())
                                .b(h.b_2.b());
                    }
                })
                .b(h.g.a_2.c())
                .a(h.a.b.a_2.a())

                // Only continue while location is enabled
                .b(new h.c.e_2<SearchAutoCompleteResponse, Boolean>() {
                    @Override
                    public Boolean a(SearchAutoCompleteResponse response) {
                        return getView().isLocationEnabled();
                    }
                })

                .a(new h.c_2<SearchAutoCompleteResponse>() {
                    @Override
                    public void w_() {
                        i.a.a_2.a("--------- onComplete");
                    }

                    @Override
                    public void a(Throwable t) {
                        // Failures are only logged, and the view is not told about them.
                        i.a.a_2.b(t, "--------- Whoops on error!");
                    }

                    @Override
                    public void a(SearchAutoCompleteResponse response) {
                        getView().showCourses(response.autoCompleteResults);
                    }
                })
        );
    }

    /**
     * Null until the first query has passed the location check.
     */
    public String getQuery() {
        return query;
    }

}
