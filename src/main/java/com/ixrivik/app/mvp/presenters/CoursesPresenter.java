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

/**
 * Loads pages of courses that have tee times and pairs each page with nearby deals, using the
 * stored session, preferences and filters.
 */
public class CoursesPresenter extends StatefulPresenter<RoundStatsView> {

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used from two
     * threads at once. Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * These fields are package-visible so CoursesPresenterInjector can set them; they stay null
     * until an injection has run.
     */
    StringPreference session;
    IntegerPreference searchPreferences;
    IntegerPreference locationPreferences;
    SessionStore filters;

    CoursesService coursesService;
    DealsService dealsService;

    ProvidersRepository courseRepository;

    private boolean loading;

    public CoursesPresenter(RoundStatsView view) {
        super(view);
    }

    public void loadCourses(final int pageNumber) {
        setLoading();
        loading = true;

        // getLastPlayedTime is read as epoch milliseconds and sent as yyyy-MM-dd in the device's
        // default time zone.
        addSubscription(
                        h.b_2.b(nearbyCoursesPage(pageNumber),
                        // teetimes
                        coursesService.havingTeeTimes(
                                getView().getAverageScore(),
                                getView().getHandicap(),
                                session.get(),
                                DATE_FORMAT.format(new Date(getView().getLastPlayedTime())),
                                filters.getSortOption(),
                                filters.getPlayerCount(),
                                filters.getHoleCount(),
                                filters.getMinPrice(),
                                filters.getMaxPrice(),
                                locationPreferences.get(),
                                searchPreferences.get(),
                                filters.getTimeOfDay(),
                                filters.getRateType(),
                                pageNumber,
                                40),
                        // provide as a strong type
                        new h.c.f_2<List<CourseListing>, CoursesResponse, android.support.v4.i.h_2<List<CourseListing>, CoursesResponse>>() {
                            @Override
                            public android.support.v4.i.h_2<List<CourseListing>, CoursesResponse> a(List<CourseListing> courseListings, CoursesResponse coursesResponse) {

                                // Post an event with the city name
                                c.a.a.c_2.a().e(new CourseInfoEvent(coursesResponse.city));

                                // The city event is posted as a side effect of pairing, so it is
                                // sent once for each combined result, before the results reach the
                                // view.
                                return new android.support.v4.i.h_2<List<CourseListing>, CoursesResponse>(courseListings, coursesResponse);
                            }
                        })
                        // normalizing step
                        .d(new h.c.e_2<android.support.v4.i.h_2<List<CourseListing>, CoursesResponse>, android.support.v4.i.h_2<List<CourseListing>, List<TeeTime>>>() {
                    @Override
                    public android.support.v4.i.h_2<List<CourseListing>, List<TeeTime>> a(android.support.v4.i.h_2<List<CourseListing>, CoursesResponse> listingAndCourses) {
                        // Each CourseModel becomes a TeeTime in the same order. An empty courses
                        // list gives an empty list; a null list throws a NullPointerException.
                        final List<CourseModel> models = listingAndCourses.b.courses;
                        List<TeeTime> output = new ArrayList<>(models.size());
                        final int size = models.size();
                        for (int i = 0; i < size; i++) {
                            output.add(TeeTime.fromResponse(models.get(i)));
                        }

                        return new android.support.v4.i.h_2<List<CourseListing>, List<TeeTime>>(listingAndCourses.a, output);
                    }
                })
                .b(h.g.a_2.c())
                .a(h.a.b.a_2.a())
                .a(new h.c_2<android.support.v4.i.h_2<List<CourseListing>, List<TeeTime>>>() {
                    @Override
                    public void w_() {
                        i.a.a_2.a("--------- onComplete");
                        loading = false;
                    }

                    @Override
                    public void a(Throwable t) {
                        // Uses the same error mapping as the review loaders, and no HTTP status is
                        // passed on.
                        i.a.a_2.b(t, "--------- Whoops on error!");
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
                        loading = false;
                    }

                    @Override
                    public void a(android.support.v4.i.h_2<List<CourseListing>, List<TeeTime>> listingAndCourses) {
                        // The pair holds listings first and tee times second, but showRounds takes
                        // the tee times before the listings.
                        getView().showRounds(pageNumber, listingAndCourses.b, listingAndCourses.a);
                        // Here setEmpty runs after the view already has the rows, the reverse of
                        // the order in the review presenters.
                        setEmpty();
                    }
                }));
    }

    /**
     * The deals request gets pageNumber * 10 (page 3 sends 30), while the tee time request sends
     * pageNumber itself with 40 per page.
     */
    private h.b_2<List<CourseListing>> nearbyCoursesPage(int pageNumber) {
        return dealsService.near(getView().getAverageScore(),
                getView().getHandicap(),
                locationPreferences.get(),
                pageNumber * 10)
                .c(new h.c.e_2<DealsResponse, h.b_2<List<CourseListing>>>() {
                    @Override
                    public h.b_2<List<CourseListing>> a(DealsResponse dealsResponse) {
                        return h.b_2.a(dealsResponse.deals)
                                // map over deals and load course info before combining results back into a list
                                .a(new h.c.e_2<DealModel, h.b_2<CourseListing>>() {
                                    @Override
                                    public h.b_2<CourseListing> a(final DealModel dealModel) {
                                        // Looks up course details once per deal by
                                        // dealModel.provider.id; a deal with a null provider
                                        // throws here.
                                        return courseRepository.getCourseDetails(dealModel.provider.id)
                                                .d(new h.c.e_2<CourseDetails, CourseListing>() {
                                                    @Override
                                                    public CourseListing a(CourseDetails courseModel) {
                                                        // Every price, URL and text field comes from the
                                                        // deal; only courseDetails comes from the lookup.
                                                        return CourseListing.builder()
                                                                .id(dealModel.id)
                                                                .name(dealModel.name)
                                                                .currency(dealModel.currency)
                                                                .minPrice(dealModel.minPrice)
                                                                .minRegularPrice(dealModel.minRegularPrice)
                                                                .offerUrl(dealModel.offerUrl)
                                                                .numOptions(dealModel.numOptions)
                                                                .dealUrl(dealModel.dealUrl)
                                                                .courseDetails(courseModel)
                                                                .photoThumbUrl(dealModel.photoThumbUrl)
                                                                .photoLargeUrl(dealModel.photoLargeUrl)
                                                                .merchantName(dealModel.merchantName)
                                                                .description(dealModel.description)
                                                                .build();
                                                    }
                                                });
                                    }
                                })
                                .g();
                    }
                });
    }


    public boolean isLoading() {
        return loading;
    }
}
