/*
 * Declares the application-wide injection graph: each inject overload takes one kind of object
 * (the app, a service, an activity, a fragment, a presenter or the session store) and fills that
 * object's dependency fields. CourseReviewsPresenter, PasswordChangePresenter and SearchPresenter
 * reach it through SupremeApp.from(context).getAppComponent() and call inject(this) in their
 * constructors. Their fields are therefore set before any of their load or submit methods run. The
 * three accessors at the end each hand out a single object, and the FeatureComponent parent adds
 * the feature component factories.
 */
package com.ixrivik.app.di;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.SessionStoreImpl;
import com.ixrivik.app.data.images.ImageLoader;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.reservations.completion.CompleteReservationActivity;
import com.ixrivik.app.features.reservations.preparation.BookingIntermediateScreenActivity;
import com.ixrivik.app.features.reservations.preparation.TeeTimeDetailsActivity;
import com.ixrivik.app.mvp.presenters.CourseReviewPresenter;
import com.ixrivik.app.mvp.presenters.CourseReviewsPresenter;
import com.ixrivik.app.mvp.presenters.CoursesPresenter;
import com.ixrivik.app.mvp.presenters.PasswordChangePresenter;
import com.ixrivik.app.mvp.presenters.SearchPresenter;
import com.ixrivik.app.mvp.presenters.UserProfilePresenter;
import com.ixrivik.app.services.FetchProvidersService;
import com.ixrivik.app.ui.activities.AccountDetailsActivity;
import com.ixrivik.app.ui.activities.CourseReviewActivity;
import com.ixrivik.app.ui.activities.CourseReviewDetailsActivity;
import com.ixrivik.app.ui.activities.CourseReviewsActivity;
import com.ixrivik.app.ui.activities.CoursesActivity;
import com.ixrivik.app.ui.activities.DaysPagerActivity;
import com.ixrivik.app.ui.activities.DealDetailsActivity;
import com.ixrivik.app.ui.activities.HomeActivity;
import com.ixrivik.app.ui.activities.MapActivity;
import com.ixrivik.app.ui.activities.OptionalCourseReviewActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivity;
import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.app.ui.fragments.AccountFragment;
import com.ixrivik.app.ui.fragments.CoursesFragment;
import com.ixrivik.app.ui.fragments.FilterFragment;
import com.ixrivik.app.ui.fragments.SearchSettingsFragment;
import com.ixrivik.app.ui.fragments.TeeTimesFragment;
import com.ixrivik.app.ui.fragments.YourReviewFragment;

/**
 * Base application component.
 *
 */
public interface AppComponent extends FeatureComponent {

    /**
     * Java picks the inject overload from the argument's static type at compile time, so a caller
     * gets the overload for the type it holds.
     */
    void inject(SupremeApp application);

    void inject(FetchProvidersService service);


    // Activities
    void inject(DaysPagerActivity activity);

    void inject(DealDetailsActivity dealDetailsActivity);

    void inject(AccountDetailsActivity accountDetailsActivity);

    void inject(CourseReviewActivity courseReviewActivity);

    void inject(CourseReviewDetailsActivity activity);

    void inject(CourseReviewsActivity courseReviewsActivity);

    void inject(CoursesActivity activity);

    void inject(HomeActivity homeActivity);

    void inject(MapActivity mapActivity);

    void inject(OptionalCourseReviewActivity activity);

    void inject(TeeTimesActivity teeTimesActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(TeeTimeDetailsActivity bookingActivity);

    void inject(BookingIntermediateScreenActivity activity);

    void inject(CompleteReservationActivity activity);


    // Fragments
    void inject(AccountFragment accountFragment);

    void inject(CoursesFragment coursesFragment);

    void inject(YourReviewFragment yourReviewFragment);

    void inject(FilterFragment filterFragment);

    void inject(SearchSettingsFragment searchSettingsFragment);

    void inject(TeeTimesFragment teeTimesFragment);

    // Presenters
    void inject(CourseReviewPresenter courseReviewPresenter);


    /**
     * CourseReviewsPresenter calls this from its constructor, which fills courseReviewsService
     * before loadCourseReviews or loadUserReviews can run.
     */
    void inject(CourseReviewsPresenter courseReviewsPresenter);

    /**
     * CoursesPresenter's constructor takes no Context and never calls this itself, so its fields
     * stay null until this method or its injector is applied, and loadCourses reads all of them.
     */
    void inject(CoursesPresenter coursesPresenter);


    void inject(PasswordChangePresenter passwordChangePresenter);

    void inject(SearchPresenter searchPresenter);

    void inject(UserProfilePresenter userProfilePresenter);

    // Miscellaneous
    void inject(SessionStoreImpl sessionStoreImpl);

    // Expose data sources to subcomponents...

    AnalyticsTracker applicationComponent();

    /**
     * Like applicationComponent, these accessors each return one object, a Logger and an
     * ImageLoader, to code that holds only this component.
     */
    Logger dataComponent();

    ImageLoader networkComponent();

}
