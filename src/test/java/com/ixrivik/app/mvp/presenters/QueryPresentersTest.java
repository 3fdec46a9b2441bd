/*
 * Checks the argument lists that CoursesPresenter and SearchPresenter pass to their services. Each
 * service field is swapped for a dynamic proxy made by recording, which appends the arguments of
 * every call to calls and answers with an empty Observable. The assertions then compare whole
 * argument lists, position by position, against what the presenter built from its view, its
 * filters and the stored preferences.
 */
package com.ixrivik.app.mvp.presenters;


import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.rates.AutoCompleteModel;
import com.ixrivik.app.data.api.services.CoursesService;
import com.ixrivik.app.data.api.services.DealsService;
import com.ixrivik.app.data.api.services.SearchService;
import com.ixrivik.app.data.model.CourseListing;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.ui.views.CourseSearchView;
import com.ixrivik.app.ui.views.RoundStatsView;
import com.ixrivik.app.ui.activities.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/** What the search and course presenters put into their requests, taken at the service. */
@RunWith(AppTestRunner.class)
public class QueryPresentersTest {

    /**
     * One entry per service call, in call order, each holding that call's arguments in parameter
     * order; JUnit makes a new test instance per test, so it starts empty each time.
     */
    private final List<List<Object>> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> service) {
        // Every method of the interface lands here; returning Observable.empty() lets the
        // presenter's subscription complete at once with no items, so no response handling gets in
        // the way.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                calls.add(Arrays.asList(args));
                return Observable.empty();
            }
        });
    }

    @Test
    public void coursesAndDealsAreAskedForWithTheStoredFilters() {
        // Stored before the presenter exists; the expected lists below show where they end up:
        // "price" as the sort, and 90 and 15 as the radii.
        Accounts.prefs().createStringPreference("courses_sort_string_preference", null).set("price");
        Accounts.prefs().createIntegerPreference("filter_min_radius_int_preference", 0).set(15);
        Accounts.prefs().createIntegerPreference("filter_max_radius_int_preference", 0).set(90);
        // The view hands this back from getLastPlayedTime, and it shows up in the courses request
        // formatted as "2027-03-05".
        final long day = new GregorianCalendar(2027, Calendar.MARCH, 5, 10, 0).getTimeInMillis();
        CoursesPresenter presenter = new CoursesPresenter(new RoundStatsView() {
            public double getAverageScore() { return 33.6; }
            public double getHandicap() { return -111.9; }
            public long getLastPlayedTime() { return day; }
            public void showRounds(int nextPage, List<TeeTime> times, List<CourseListing> courses) { }
            public void showLoading() { }
            public void showEmpty() { }
            public void showError(ApiErrorType errorType) { }
        });
        // Filters and services are set only after injection, so the calls carry the values set
        // here rather than anything injection put in those fields.
        SupremeApp.from(RuntimeEnvironment.getApplication()).getAppComponent().inject(presenter);
        presenter.filters.setNumberOfPlayers("13");
        presenter.filters.setMinPrice(20);
        presenter.filters.setMaxPrice(60);
        presenter.filters.setMinTime(8);
        presenter.filters.setMaxTime(14);
        presenter.filters.setMoving("y");
        presenter.filters.setHoles("9");
        presenter.dealsService = recording(DealsService.class);
        presenter.coursesService = recording(CoursesService.class);

        presenter.loadCourses(3);

        // The first recorded call is the deals request, the second the courses request. In the
        // courses list: score and handicap from the view, sort, day, players "13", price 20 to 60,
        // time 8 to 14, then radius 90 before 15, moving, holes, page 3 and 40, which no input
        // here sets.
        assertEquals(Arrays.<Object>asList(33.6, -111.9, 90, 30), calls.get(0));
        assertEquals(Arrays.<Object>asList(33.6, -111.9, "price", "2027-03-05", "13", 20, 60, 8, 14, 90, 15, "y", "9", 3, 40),
                calls.get(1));
    }

    @Test
    public void autocompleteAsksForFiveNearTheFixOnlyWhileTheFieldIsFocused() throws Exception {
        CourseSearchView view = new CourseSearchView() {
            // Counts calls to isLocationEnabled: the first check compares 0 > 0 and returns false,
            // and every later check returns true.
            int checks;
            public Observable<String> searchQueryChanges() { return Observable.just("Aus", "Lake"); }
            public void showCourses(List<AutoCompleteModel> courses) { }
            public Double getLatitude() { return 30.3; }
            public Double getLongitude() { return -97.8; }
            // The field loses focus before "Aus" comes and has it again for "Lake".
            public boolean isLocationEnabled() { return checks++ > 0; }
        };
        SearchPresenter presenter = new SearchPresenter(view, RuntimeEnvironment.getApplication());
        presenter.searchService = recording(SearchService.class);
        presenter.showLoading();
        // Polls until the proxy has recorded a call; the assertion then expects exactly one, so
        // "Aus", which met the false check, sent nothing, and "Lake" went out with 5 and the
        // view's coordinates.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !calls.isEmpty();
            }
        });
        assertEquals(Arrays.asList(Arrays.<Object>asList("Lake", 5, 30.3, -97.8)), calls);
    }
}
