/*
 * Drives a form on a WriteReviewView: once showLoading runs, the submit control is enabled only
 * while three text streams are all non-empty. changePassword sends three of the view's values to
 * UsersService.passwordChange. The constructor injects usersService and session through the
 * application component. When a successful reply carries a token, that token replaces the stored
 * session string. A failure is reported to the view as an ApiErrorType, plus the status code for
 * HTTP failures.
 */
package com.ixrivik.app.mvp.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.core.presenter.BasePresenter;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.api.responses.AuthTokenResponse;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.ui.views.WriteReviewView;

import retrofit.RetrofitError;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func3;
import rx.Observer;
import rx.Observable;
import timber.log.Timber;

public class PasswordChangePresenter extends BasePresenter<WriteReviewView> {

    UsersService usersService;
    StringPreference session;


    public PasswordChangePresenter(WriteReviewView view, Context context) {
        super(view);
        SupremeApp.from(context).getAppComponent().inject(this);
    }


    @Override
    public void showLoading() {
        // The base behaviour runs first; the combined subscription added next does not emit until
        // each of the three streams has produced at least one value, so the submit state stays
        // untouched until then.
        super.showLoading();

        // Submitting is enabled only while all three fields have text
        addSubscription(Observable.combineLatest(getView().titleChanges(), getView().commentsChanges(), getView().ratingChanges(),
                new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
                        // TextUtils.isEmpty treats null and zero-length text alike, so title "a",
                        // comments "b" and an empty rating together give false.
                        boolean a = !TextUtils.isEmpty(charSequence);
                        boolean b = !TextUtils.isEmpty(charSequence2);
                        boolean c = !TextUtils.isEmpty(charSequence3);

                        return a && b && c;
                    }
                }
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                Timber.d("--------- onComplete");
            }

            @Override
            public void onError(Throwable t) {
                Timber.e(t, "--------- Whoops on error!");
            }

            @Override
            public void onNext(Boolean courseReview) {
                // No scheduler is set on this chain, so the view is updated on whatever thread its
                // change streams emit on.
                getView().setSubmitEnabled(courseReview);
            }
        })
        );
    }

    public void changePassword() {

        // The three arguments are read from the view at call time; the request runs on an io
        // thread and its result comes back on the main thread.
        addSubscription(usersService.passwordChange(getView().getTitle(), getView().getComments(), getView().getCourseName())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthTokenResponse>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t, "--------- Whoops on error!");
                        getView().showLoading();

                        // Only HTTP errors pass a real status code, read from the error's
                        // response, so a 401 reply gives showError(DATA_INPUT, 401); the other
                        // kinds and non-Retrofit throwables pass 0.
                        if (t instanceof RetrofitError) {
                            RetrofitError error = (RetrofitError) t;
                            switch (error.getKind()) {
                                case CONVERSION:
                                    getView().showError(ApiErrorType.DATA_INPUT, 0);
                                    break;
                                case HTTP:
                                    getView().showError(ApiErrorType.DATA_INPUT, error.getResponse().getStatus());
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

                    @Override
                    public void onNext(AuthTokenResponse response) {

                        // A reply without a token leaves the previously stored session value
                        // unchanged.
                        if (response.token != null) {
                            session.set(response.token);
                        }

                        getView().showLoading();
                        getView().hideLoading();
                    }
                })
        );
    }

}
