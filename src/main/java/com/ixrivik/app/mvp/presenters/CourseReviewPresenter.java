/*
 * Sends one course review to the reviews service and reports the outcome back to the view. The
 * constructor fills the service field through the app component, so submitReview can be called as
 * soon as the presenter exists. submitReview reads every field from CourseReviewView2, does the
 * request on the io scheduler and delivers the result on the main thread. On success the view is
 * told the review was submitted and then progress is hidden. On failure progress is hidden first,
 * and the error is mapped to an ApiErrorType plus a code.
 */
package com.ixrivik.app.mvp.presenters;

import android.content.Context;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.core.presenter.BasePresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.services.CourseReviewsService;
import com.ixrivik.app.ui.views.CourseReviewView2;

import retrofit.RetrofitError;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observer;
import timber.log.Timber;

public class CourseReviewPresenter extends BasePresenter<CourseReviewView2> {
    /**
     * Package-private so the generated injector can set it; it stays null until the inject call in
     * the constructor has run.
     */
    CourseReviewsService courseReviewsService;

    Context context;

    public CourseReviewPresenter(CourseReviewView2 view, Context context) {
        super(view);
        this.context = context;
        // Injection must happen here, before submitReview is called, because submitReview
        // dereferences courseReviewsService directly.
        SupremeApp.from(context).getAppComponent().inject(this);
    }

    public void submitReview() {
        // All sixteen getters are evaluated on the calling thread when this line runs, before
        // subscribeOn moves the request to io, so the view's values are read at tap time.
        courseReviewsService.writeCourseReview(
                getView().getCourseId(),
                getView().getOverallRating(),
                getView().getConditionRating(),
                getView().getValueRating(),
                getView().getDatePlayed(),
                getView().getComments(),
                getView().getPlayedOn(),
                getView().getPlayerType(),
                getView().getSkillLevel(),
                getView().getAgeRange(),
                getView().getPaceRating(),
                getView().getStaffRating(),
                getView().getAmenitiesRating(),
                getView().getFoodRating(),
                getView().getPracticeRating(),
                getView().getReviewerName())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ErrorResponse>() {

            @Override
            public void onCompleted() {
                Timber.d("--------- onComplete");
            }

            // Progress is hidden before the error is classified, so the view stops its spinner
            // whichever error branch runs.
            @Override
            public void onError(Throwable t) {
                Timber.e(t, "--------- Whoops on error!");
                getView().hideProgress();
                // Only RetrofitError carries a kind and a response; any other throwable goes to
                // the else branch as UNKNOWN with code 0.
                if (t instanceof RetrofitError) {
                    switch (((RetrofitError) t).getKind()) {
                        case CONVERSION:
                            getView().showError(ApiErrorType.DATA_INPUT, 0);
                            break;
                        case HTTP:
                            // Only the HTTP case passes a real status, for example 422 or 500; all
                            // other kinds pass 0 as the code.
                            getView().showError(ApiErrorType.DATA_INPUT, ((RetrofitError) t).getResponse().getStatus());
                            break;

                        case NETWORK:
                            getView().showError(ApiErrorType.NO_CONNECTION, 0);
                            break;

                        case UNEXPECTED:
                            getView().showError(ApiErrorType.UNKNOWN, 0);
                            break;
                    }
                } else {
                    getView().showError(ApiErrorType.UNKNOWN, 0);
                }
            }

            // Any emitted value counts as success, and the ErrorResponse's contents are never
            // read.
            @Override
            public void onNext(ErrorResponse errorResponse) {
                getView().onReviewSubmitted();
                getView().hideProgress();
            }
        });
    }
}
