/*
 * Validates a review form live from two text streams and tells the view which fields are missing
 * and whether the form as a whole is valid. Each field is checked on every change, an empty field
 * gets its error text and a filled one has its error cleared. The AND of both checks is pushed to
 * setFormValid. The subscription goes through addSubscription so it is held with the presenter's
 * other subscriptions.
 */
package com.ixrivik.app.mvp.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.ixrivik.app.core.presenter.BasePresenter;
import com.ixrivik.app.ui.views.ReviewFormView;
import com.ixrivik.golfcom.R;
import rx.functions.Func2;
import rx.Observer;
import rx.Observable;
import timber.log.Timber;

/**
 * Presenter for the review form
 */
public class ReviewFormPresenter extends BasePresenter<ReviewFormView> {

    /**
     * Used only to look up the error strings from resources.
     */
    Context context;

    public ReviewFormPresenter(ReviewFormView view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // combineLatest emits nothing until both titleChanges and commentsChanges have emitted
        // once. After that it recomputes with the latest value of each stream whenever either one
        // changes.
        addSubscription(Observable.combineLatest(getView().titleChanges(), getView().commentsChanges(), new Func2<CharSequence, CharSequence, Boolean>() {

            @Override
            public Boolean call(CharSequence title, CharSequence comments) {
                // Example: title "Great" with empty comments clears the title error, sets the
                // comments error and returns false. Both fields non-empty gives true.
                boolean tVal, cVal;

                // TextUtils.isEmpty treats null and "" alike, so a null emission counts as empty.
                // Whitespace-only text is not empty.
                if (TextUtils.isEmpty(title)) {
                    tVal = false;
                } else {
                    tVal = true;
                }
                if (!tVal) {
                    getView().setTitleError(context.getString(R.string.your_review_title_error));
                } else {
                    getView().setTitleError((String)null);
                }

                if (TextUtils.isEmpty(comments)) {
                    cVal = false;
                } else {
                    cVal = true;
                }
                if (!cVal) {
                    getView().setCommentsError(context.getString(R.string.your_review_comments_error));
                } else {
                    getView().setCommentsError((String)null);
                }

                return tVal && cVal;
            }
        })
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onCompleted() {
                        Timber.d("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t, "--------- Whoops on error!");
                    }

                    @Override
                    public void onNext(Boolean valid) {
                        // The view receives the result on whatever thread the two streams emit on,
                        // since no observeOn is applied here.
                        getView().setFormValid(valid);
                    }
                }));
    }

}
