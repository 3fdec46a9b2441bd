/*
 * Shows one course review that arrives as a parcel in the launching intent. onCreate injects
 * dependencies, binds views and fills the title, rating, description and reviewer name and photo.
 * It then starts a background lookup of the review's provider and draws that provider's logo on
 * the main thread when it arrives. The reviewer's age, gender, handicap and rounds per month are
 * each shown by replacing a bracketed token in a string resource with a coloured span, or with a
 * not-available text when the value is null. onDestroy cancels the provider lookup so a late
 * result cannot reach a finished screen.
 */
package com.ixrivik.app.ui.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.parcel.CourseReview;
import com.ixrivik.app.data.providers.ProvidersRepository;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.ui.custom.CircleImageView;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.SpanBuilder;
import com.ixrivik.golfcom.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CourseReviewDetailsActivity extends ContextWrappingActivity {

    @Bind(R.id.activity_course_review_details_provider_image_view)
    ImageView mProviderImageView;

    @Bind(R.id.activity_course_review_details_photo)
    CircleImageView mReviewerPhotoImageView;
    @Bind(R.id.activity_course_review_details_reviewer_name_text_view)
    TextView mReviewerNameTextView;
    @Bind(R.id.activity_course_review_details_age_text_view)
    TextView mAgeTextView;
    @Bind(R.id.activity_course_review_details_gender_text_view)
    TextView mGenderTextView;
    @Bind(R.id.activity_course_review_details_handicap_text_view)
    TextView mHandicapTextView;
    @Bind(R.id.activity_course_review_details_rounds_month_text_view)
    TextView mRoundsMonthTextView;
    @Bind(R.id.activity_course_review_details_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.activity_course_review_details_title_text_view)
    TextView mTitleTextView;
    @Bind(R.id.activity_course_review_details_rating)
    RatingBar mRatingBar;
    @Bind(R.id.activity_course_review_details_description_text_view)
    TextView mDescriptionTextView;

    /**
     * Read from the "COURSE_REVIEW" extra. It must be present, with a non-null rating and
     * provider, because onCreate dereferences all three directly.
     */
    protected CourseReview courseReview;

    /**
     * Kept so that onDestroy can cancel the provider lookup while it is still pending.
     */
    private Subscription mProviderSubscription;

    @Inject
    Picasso picasso;
    @Inject
    ProvidersRepository providerRepository;
    @Inject
    AnalyticsTracker analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_review_details);
        // Injection must come before the first use of analytics, picasso or providerRepository
        // below; otherwise those fields are still null.
        SupremeApp.from(this).getAppComponent().inject(this);
        // Binding comes after setContentView because the views only exist once the layout has been
        // inflated.
        ButterKnife.bind(this);
        // savedInstanceState is null only on the first creation, so a recreation such as a
        // rotation does not record the screen a second time.
        if (savedInstanceState == null) {
            analytics.trackScreen("Review_Detail");
        }

        // The title style is applied before the toolbar becomes the action bar, so setTitle below
        // uses it.
        mToolbar.setTitleTextAppearance(this, R.style.Home_ToolBar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        courseReview = getIntent().getParcelableExtra("COURSE_REVIEW");

        String courseName = getIntent().getStringExtra("EXTRA_COURSE_NAME");
        // The course name is optional. Without it the activity keeps its default title.
        if (courseName != null) {
            setTitle(getString(R.string.review_course_name_title, courseName));
        }

        mTitleTextView.setText(courseReview.title);
        // intValue drops any fraction, so a rating of 3.7 is shown as 3 stars.
        mRatingBar.setRating(courseReview.rating.intValue());
        mDescriptionTextView.setText(courseReview.description);

        // Without a reviewer, the name and photo views keep whatever the layout defines.
        if (courseReview.reviewer != null) {
            mReviewerNameTextView.setText(courseReview.reviewer.name);
            // A null or empty photo URL falls through to the placeholder image.
            if (!TextUtils.isEmpty(courseReview.reviewer.photoUrl)) {
                AppUtils.loadImage(courseReview.reviewer.photoUrl, mReviewerPhotoImageView, R.drawable.unknown_user, picasso);
            } else {
                AppUtils.loadWithPlaceholder(R.drawable.unknown_user, mReviewerPhotoImageView, picasso);
            }
        }

        // The lookup runs on the io scheduler, and its result is delivered on the main thread
        // because the callback changes an ImageView.
        mProviderSubscription = providerRepository.getProvider(courseReview.provider.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CourseDetails>() {
                    @Override
                    public void call(CourseDetails courseDetails) {
                        // A null result or an empty logo URL leaves the provider image unchanged.
                        if (courseDetails != null && !TextUtils.isEmpty(courseDetails.getLogoUrl())) {
                            AppUtils.loadImage(courseDetails.getLogoUrl(), mProviderImageView, picasso);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the provider image view stays as the layout defines it.
                    }
                });

        // The four reviewer lines are filled only when a reviewer exists; otherwise they keep
        // their layout text.
        if (courseReview.reviewer != null) {
            final String notAvailable = getString(R.string.course_review_na);
            final int spanColor = ContextCompat.getColor(this, R.color.review_spannable_color);

            // age
            SpannableStringBuilder ageStringBuilder = new SpannableStringBuilder(getText(R.string.course_reviewer_age));
            // find is called once, so only the first "[age]" token is replaced. For a resource
            // such as "Age: [age]" and an age of 34, the text becomes "Age: 34" with the 34
            // coloured. A resource without the token is shown unchanged.
            Matcher ageMatcher = Pattern.compile("\\[age\\]").matcher(ageStringBuilder);
            if ((ageMatcher.find())) {
                Integer age = courseReview.reviewer.age;
                // A null age shows the not-available text, coloured in the same way as a real
                // value.
                String ageString = age != null ? age.toString() : notAvailable;

                // The matcher's start and end are still valid because nothing has changed the
                // builder since find.
                ageStringBuilder.replace(ageMatcher.start(), ageMatcher.end(),
                        SpanBuilder.foregroundColored(spanColor, new CharSequence[]{ageString}));
            }
            mAgeTextView.setText(ageStringBuilder);

            // gender
            SpannableStringBuilder genderStringBuilder = new SpannableStringBuilder(getText(R.string.course_reviewer_gender));
            // Same token replacement as for age, using "[gen]" and the reviewer's gender string.
            Matcher genderMatcher = Pattern.compile("\\[gen\\]").matcher(genderStringBuilder);
            if ((genderMatcher.find())) {
                String gender = courseReview.reviewer.gender;
                String genderString = gender != null ? gender : notAvailable;

                genderStringBuilder.replace(genderMatcher.start(), genderMatcher.end(),
                        SpanBuilder.foregroundColored(spanColor, new CharSequence[]{genderString}));
            }
            mGenderTextView.setText(genderStringBuilder);

            // handicap
            SpannableStringBuilder hcpStringBuilder = new SpannableStringBuilder(getText(R.string.course_reviewer_handicap));
            Matcher hcpMatcher = Pattern.compile("\\[hdcp\\]").matcher(hcpStringBuilder);
            if ((hcpMatcher.find())) {
                // The handicap is a string and is shown exactly as stored; only null is replaced.
                String hdcp = courseReview.reviewer.handicap;
                String hdcpString = hdcp != null ? hdcp : notAvailable;

                hcpStringBuilder.replace(hcpMatcher.start(), hcpMatcher.end(),
                        SpanBuilder.foregroundColored(spanColor, new CharSequence[]{hdcpString}));
            }
            mHandicapTextView.setText(hcpStringBuilder);

            // rpm
            SpannableStringBuilder rpmStringBuilder = new SpannableStringBuilder(getText(R.string.course_reviewer_rounds_month));
            // Same pattern again with "[rpm]". An Integer count such as 4 becomes "4".
            Matcher rpmMatcher = Pattern.compile("\\[rpm\\]").matcher(rpmStringBuilder);
            if ((rpmMatcher.find())) {
                Integer rpm = courseReview.reviewer.roundsPerMonth;
                String rpmString = rpm != null ? rpm.toString() : notAvailable;

                rpmStringBuilder.replace(rpmMatcher.start(), rpmMatcher.end(),
                        SpanBuilder.foregroundColored(spanColor, new CharSequence[]{rpmString}));
            }
            mRoundsMonthTextView.setText(rpmStringBuilder);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending provider result from calling back into the views of a
        // destroyed activity.
        if (mProviderSubscription != null) {
            mProviderSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
