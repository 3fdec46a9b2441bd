/*
 * Loads review pages from CourseReviewsService, either for a course or by a user, and reports them
 * to a ReviewListView. The constructor injects the service through the application component, so a
 * presenter must be built with a Context before either load method is called. Each load sets the
 * loading state and requests one page of 50 on an io thread. It then delivers the page, or a
 * mapped ApiErrorType, on the main thread. Both load methods share the loading flag that isLoading
 * reads.
 */
package com.ixrivik.app.mvp.presenters;

import android.content.Context;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.core.presenter.StatefulPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.CourseReviewsResponse;
import com.ixrivik.app.data.api.services.CourseReviewsService;
import com.ixrivik.app.ui.views.ReviewListView;

import retrofit.RetrofitError;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observer;
import timber.log.Timber;

public class CourseReviewsPresenter extends StatefulPresenter<ReviewListView> {

    CourseReviewsService courseReviewsService;
    private boolean loading;


    public CourseReviewsPresenter(ReviewListView view, Context context) {
        super(view);
        // The application component fills courseReviewsService here; without this call both load
        // methods would dereference a null service.
        SupremeApp.from(context).getAppComponent().inject(this);

    }

    /**
     * Fetches one page for a course, passing the view's getTotalCount value, the page number and a
     * page size of 50 to reviewsAtCourse; pageNumber is final so the callbacks report the page
     * that was asked for.
     */
    public void loadCourseReviews(final int pageNumber) {
        setLoading();
        // isLoading reports true from here until the stream ends with onCompleted or onError.
        loading = true;

        // The request runs on Schedulers.io() and its callbacks are moved to the main thread, so
        // setError, setEmpty and the view calls below run on the UI thread.
        addSubscription(
                courseReviewsService.reviewsAtCourse(getView().getTotalCount(), pageNumber, 50)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CourseReviewsResponse>() {
                            @Override
                            public void onCompleted() {
                                Timber.d("--------- onComplete");
                                loading = false;
                            }

                            @Override
                            public void onError(Throwable t) {
                                Timber.e(t, "--------- Whoops on error!");
                                // Retrofit error kinds map to view errors: CONVERSION and HTTP
                                // both become DATA_INPUT, so a 404 reply and an unparsable body
                                // look the same to the view; NETWORK becomes NO_CONNECTION;
                                // anything else becomes UNKNOWN.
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
                                // An Rx observer receives either onCompleted or onError, not both,
                                // so each callback clears the flag.
                                loading = false;
                            }

                            @Override
                            public void onNext(CourseReviewsResponse response) {
                                // The response's reviewModels are passed with the requested page
                                // number, not with a page number taken from the response.
                                setEmpty();
                                getView().showReviews(pageNumber, response.reviewModels);
                            }
                        }));

    }

    /**
     * Same flow as loadCourseReviews, with the same page size, error mapping and loading flag, but
     * it asks reviewsByUser.
     */
    public void loadUserReviews(final int pageNumber) {
        setLoading();
        loading = true;

        addSubscription(
                            courseReviewsService.reviewsByUser(getView().getTotalCount(), pageNumber, 50)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<CourseReviewsResponse>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("--------- onComplete");
                            loading = false;
                        }

                        @Override
                        public void onError(Throwable t) {
                            Timber.e(t, "--------- Whoops on error!");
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
                        public void onNext(CourseReviewsResponse response) {
                            setEmpty();
                            getView().showReviews(pageNumber, response.reviewModels);
                        }
                    }));

    }

    /**
     * Both load methods write this one flag, so if two loads overlap, the first to finish clears
     * it while the other is still running.
     */
    public boolean isLoading() {
        return loading;
    }
}
