/*
 * Loads one page of tee-time rounds together with one page of nearby deal listings and hands both
 * to a RoundStatsView. loadCourses zips two streams: the deals from nearbyCoursesPage, each joined
 * with course details from ProvidersRepository, and a havingTeeTimes request built from view
 * values, the session, filter settings and two integer preferences. Each zipped pair posts a
 * CourseInfoEvent, and its course models are turned into TeeTime objects. The result then reaches
 * the view on the main thread. Every service and preference field is package-private and is set
 * through CoursesPresenterInjector or AppComponent's inject, not by the constructor, so injection
 * must happen before loadCourses.
 */
package com.ixrivik.app.mvp.presenters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.ixrivik.app.core.presenter.StatefulPresenter;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.rates.CourseModel;
import com.ixrivik.app.data.api.rates.DealModel;
import com.ixrivik.app.data.api.responses.CoursesResponse;
import com.ixrivik.app.data.api.responses.DealsResponse;
import com.ixrivik.app.data.api.services.CoursesService;
import com.ixrivik.app.data.api.services.DealsService;
import com.ixrivik.app.data.events.CourseInfoEvent;
import com.ixrivik.app.data.providers.ProvidersRepository;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.CourseListing;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.ui.views.RoundStatsView;

import retrofit.RetrofitError;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observer;
import rx.Observable;
import timber.log.Timber;
import de.greenrobot.event.EventBus;
import android.support.v4.util.Pair;

public class CoursesPresenter extends StatefulPresenter<RoundStatsView> {

    /**
     * Turns the view's last-played timestamp into a year-month-day string; Locale.US keeps the
     * digits ASCII whatever the device locale is.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * These fields are package-private so CoursesPresenterInjector can set them; searchPreferences
     * and locationPreferences share a type and are told apart only by name.
     */
    StringPreference session;
    IntegerPreference searchPreferences;
    IntegerPreference locationPreferences;
    SessionStore filters;

    CoursesService coursesService;
    DealsService dealsService;

    ProvidersRepository courseRepository;

    private boolean loading;

    /**
     * Unlike the other presenters here, this constructor takes no Context and does not inject, so
     * whoever creates the presenter must fill its fields before calling loadCourses.
     */
    public CoursesPresenter(RoundStatsView view) {
        super(view);
    }

    /**
     * zip emits only once each side has produced a value, so the view gets nothing until both
     * requests succeed, and a failure on either side fails the whole load.
     */
    public void loadCourses(final int pageNumber) {
        setLoading();
        loading = true;

        // Every argument (view values, session, filters, preferences) is read when loadCourses is
        // called, so later filter changes do not affect a request already in flight; tee times are
        // requested 40 per page.
        addSubscription(
                        Observable.zip(nearbyCoursesPage(pageNumber),
                        // teetimes
                        coursesService.havingTeeTimes(
                                getView().getAverageScore(),
                                getView().getHandicap(),
                                session.get(),
                                DATE_FORMAT.format(new Date(getView().getLastPlayedTime())),
                                filters.getNumberOfPlayers(),
                                filters.getMinPrice(),
                                filters.getMaxPrice(),
                                filters.getMinTime(),
                                filters.getMaxTime(),
                                locationPreferences.get(),
                                searchPreferences.get(),
                                filters.getMoving(),
                                filters.getHoles(),
                                pageNumber,
                                40),
                        // provide as a strong type
                        new Func2<List<CourseListing>, CoursesResponse, Pair<List<CourseListing>, CoursesResponse>>() {
                            // The city event goes to the default EventBus, not to the view, once
                            // per zipped pair and before the conversion to TeeTime.
                            @Override
                            public Pair<List<CourseListing>, CoursesResponse> call(List<CourseListing> courseListings, CoursesResponse coursesResponse) {

                                // Post an event with the city name
                                EventBus.getDefault().post(new CourseInfoEvent(coursesResponse.city));

                                return new Pair<List<CourseListing>, CoursesResponse>(courseListings, coursesResponse);
                            }
                        })
                        // normalizing step
                        .map(new Func1<Pair<List<CourseListing>, CoursesResponse>, Pair<List<CourseListing>, List<TeeTime>>>() {
                    @Override
                    public Pair<List<CourseListing>, List<TeeTime>> call(Pair<List<CourseListing>, CoursesResponse> listingAndCourses) {
                        // Each CourseModel is converted with TeeTime.fromResponse in index order,
                        // so output position i matches courses position i; a null courses list
                        // makes size() throw, which reaches onError as a non-Retrofit error and
                        // shows UNKNOWN.
                        final List<CourseModel> models = listingAndCourses.second.courses;
                        List<TeeTime> output = new ArrayList<>(models.size());
                        final int size = models.size();
                        for (int i = 0; i < size; i++) {
                            output.add(TeeTime.fromResponse(models.get(i)));
                        }

                        return new Pair<List<CourseListing>, List<TeeTime>>(listingAndCourses.first, output);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<List<CourseListing>, List<TeeTime>>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("--------- onComplete");
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.w(t, "--------- Whoops on error!");
                        // CONVERSION and HTTP map to DATA_INPUT and NETWORK to NO_CONNECTION;
                        // UNEXPECTED, and any other throwable such as an exception from the
                        // conversion step, map to UNKNOWN.
                        if (t instanceof RetrofitError) {
                            RetrofitError error = (RetrofitError) t;
                            switch (error.getKind()) {
                                case CONVERSION:
                                case HTTP:
                                    setError(ApiErrorType.DATA_INPUT);
                                    break;
                                case NETWORK:
                                    setError(ApiErrorType.NO_CONNECTION);
                                    break;
                                case UNEXPECTED:
                                    setError(ApiErrorType.UNKNOWN);
                                    break;
                            }
                        } else {
                            setError(ApiErrorType.UNKNOWN);
                        }
                        // Cleared here too, since an observer gets onError instead of onCompleted.
                        loading = false;
                    }

                    @Override
                    public void onNext(Pair<List<CourseListing>, List<TeeTime>> listingAndCourses) {
                        // showRounds takes the tee times before the listings, the reverse of their
                        // order in the pair.
                        getView().showRounds(pageNumber, listingAndCourses.second, listingAndCourses.first);
                        setEmpty();
                    }
                }));
    }

    /**
     * Asks DealsService for deals using the view's average score, handicap and the location
     * preference, and passes pageNumber * 10, so page 0 sends 0 and page 3 sends 30.
     */
    private Observable<List<CourseListing>> nearbyCoursesPage(int pageNumber) {
        return dealsService.near(getView().getAverageScore(),
                getView().getHandicap(),
                locationPreferences.get(),
                pageNumber * 10)
                .flatMap(new Func1<DealsResponse, Observable<List<CourseListing>>>() {
                    @Override
                    public Observable<List<CourseListing>> call(DealsResponse dealsResponse) {
                        // Each DealsResponse becomes one list: concatMap looks up course details
                        // for one deal at a time, in deal order, and toList emits after the last
                        // lookup, or emits an empty list when deals is empty.
                        return Observable.from(dealsResponse.deals)
                                // map over deals and load course info before combining results back into a list
                                .concatMap(new Func1<DealModel, Observable<CourseListing>>() {
                                    @Override
                                    public Observable<CourseListing> call(final DealModel dealModel) {
                                        // Details are fetched by the deal's provider id; if this
                                        // lookup fails the whole page fails, and if it completes
                                        // without a value that deal is left out of the list.
                                        return courseRepository.getCourseDetails(dealModel.provider.id)
                                                .map(new Func1<CourseDetails, CourseListing>() {
                                                    @Override
                                                    public CourseListing call(CourseDetails courseModel) {
                                                        // The listing's id comes from the deal and its
                                                        // course from the fetched details; the other setters
                                                        // copy deal fields one for one in the pairings
                                                        // written here.
                                                        return CourseListing.builder()
                                                                .setId(dealModel.id)
                                                                .setCourseName(dealModel.name)
                                                                .setCity(dealModel.currency)
                                                                .setPrice(dealModel.minPrice)
                                                                .setOriginalPrice(dealModel.minRegularPrice)
                                                                .setDefaultTitle(dealModel.offerUrl)
                                                                .setNumHoles(dealModel.numOptions)
                                                                .setTitle(dealModel.dealUrl)
                                                                .setCourse(courseModel)
                                                                .setImageUrl(dealModel.photoThumbUrl)
                                                                .setAddress(dealModel.photoLargeUrl)
                                                                .setPhone(dealModel.merchantName)
                                                                .setWebsite(dealModel.description)
                                                                .build();
                                                    }
                                                });
                                    }
                                })
                                .toList();
                    }
                });
    }


    /**
     * Every loadCourses call writes this flag, so overlapping loads clear it as soon as the first
     * of them ends.
     */
    public boolean isLoading() {
        return loading;
    }
}
