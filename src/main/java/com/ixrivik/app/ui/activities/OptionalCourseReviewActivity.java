/*
 * Collects optional details for a course review and submits the full review. onCreate copies the
 * course id, earlier ratings, date and text from intent extras, and the screen adds a pace-of-play
 * choice and five star ratings. This activity is the CourseReviewView2 handed to
 * CourseReviewPresenter, so its getters are how the presenter can read the form. The presenter
 * reports back through onReviewSubmitted, showError or hideProgress. A non-cancelable wait dialog
 * is shown on submit and dismissed on error, on hideProgress and in onDestroy. presenter.start
 * runs in onCreate and presenter.stop in onDestroy.
 */
package com.ixrivik.app.ui.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.events.FinishEvent;
import com.ixrivik.app.mvp.presenters.CourseReviewPresenter;
import com.ixrivik.app.ui.views.CourseReviewView2;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.util.FontSpans;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.golfcom.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import de.greenrobot.event.EventBus;

public class OptionalCourseReviewActivity extends ContextWrappingActivity implements CourseReviewView2 {

    @Bind(R.id.optional_course_review_toolbar) Toolbar mToolbar;
    @Bind(R.id.optional_course_eighteen_pace_of_play_text_view) TextView mPaceOfPlayTextView;
    @Bind(R.id.optional_course_review_conditions_rating) RatingBar mConditionsRatingBar;
    @Bind(R.id.optional_course_review_value_rating) RatingBar mValueRatingBar;
    @Bind(R.id.optional_course_review_staff_rating) RatingBar mStaffRatingBar;
    @Bind(R.id.optional_course_review_food_rating) RatingBar mFoodRatingBar;
    @Bind(R.id.optional_course_review_nineteen_hole_rating) RatingBar mClubhouseRatingBar;

    /**
     * Built on the first tap and reused afterwards, so its adapter and item listener are created
     * only once.
     */
    protected ListPopupWindow paceOfPlayPopup;
    /**
     * -1 means no pace of play chosen yet; getReviewerName returns null in that case.
     */
    protected int selectedPaceOfPlay = -1;
    /**
     * Loaded once from the display-text array. The selected position is also used to index the
     * separate ints array read in getReviewerName.
     */
    private String[] paceOfPlayOptions;

    /**
     * These fields are copied from intent extras in onCreate. When there are no extras they keep
     * their defaults of 0 or null, and the getters hand them out unchanged.
     */
    private int courseId;
    private int selectedCourseRating;
    private int selectedRoundLength;
    private int selectedCart;
    private String reviewDate;
    private String timeOfDay;
    private String reviewTitle;
    private String reviewComments;
    private int playAgain;

    private CourseReviewPresenter presenter;
    /**
     * Created on the first submit and set back to null whenever a dismiss succeeds, so a later
     * submit builds a new one.
     */
    private LargeMessageProgressDialog progressDialog;

    /**
     * getOverallRating calls intValue on this preference's value, so it must hold a value by the
     * time the rating is read.
     */
    IntegerPreference ratingsSource;
    AnalyticsTracker analytics;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optional_course_review);
        ButterKnife.bind(this);

        SupremeApp.from(this).getAppComponent().inject(this);

        // Skipping tracking when there is saved state keeps a recreation from counting the screen
        // twice.
        if (savedInstanceState == null) {
            analytics.trackScreen("Review_Form_Finish");
        }

        mToolbar.setTitleTextAppearance(OptionalCourseReviewActivity.this, R.style.Home_ToolBar);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The close icon replaces the default up arrow. Pressing it still arrives as
            // android.R.id.home and goes through onBackPressed.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
        setTitle(getString(R.string.optional_course_review_title));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseId = extras.getInt("EXTRA_COURSE_ID");
            selectedCourseRating = extras.getInt("EXTRA_SELECTED_COURSE_RATING");
            selectedRoundLength = extras.getInt("EXTRA_SELECTED_ROUND_LENGTH");
            selectedCart = extras.getInt("EXTRA_SELECTED_CART");
            // The date extra is epoch milliseconds, formatted as yyyy-MM-dd in the device's
            // default time zone. A missing extra gives 0, which formats as 1970-01-01 in UTC or as
            // the neighbouring day in zones west of it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            reviewDate = sdf.format(new Date(extras.getLong("EXTRA_SELECTED_DATE")));
            timeOfDay = extras.getString("EXTRA_TIME_OF_DAY");
            reviewTitle = extras.getString("EXTRA_YOUR_REVIEW_TITLE");
            reviewComments = extras.getString("EXTRA_YOUR_REVIEW_COMMENTS");
            playAgain = extras.getInt("EXTRA_PLAY_AGAIN");
        }

        // The presenter gets a context and this activity as its view. Its start call here is
        // paired with stop in onDestroy.
        presenter = new CourseReviewPresenter(OptionalCourseReviewActivity.this, this);
        presenter.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @OnClick(R.id.optional_course_review_eighteen_hole_pace_layout)
    void choosePaceOfPlay() {
        if (paceOfPlayPopup == null) {
            if (paceOfPlayOptions == null) {
                paceOfPlayOptions = getResources().getStringArray(R.array.optional_course_review_pace_of_play_array);
            }
            paceOfPlayPopup = new ListPopupWindow(OptionalCourseReviewActivity.this);
            // The popup is a third of the screen width, e.g. 360 px on a 1080 px wide display; its
            // height wraps the list.
            paceOfPlayPopup.setContentWidth(getResources().getDisplayMetrics().widthPixels / 3);
            paceOfPlayPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            paceOfPlayPopup.setDropDownGravity(Gravity.START | Gravity.BOTTOM);
            paceOfPlayPopup.setAnchorView(mPaceOfPlayTextView);
            paceOfPlayPopup.setAdapter(new ArrayAdapter<String>(
                    OptionalCourseReviewActivity.this,
                    R.layout.checkable_list_item,
                    paceOfPlayOptions));
            paceOfPlayPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 4 each record the index and refresh the text. Any higher
                    // position leaves the previous choice unchanged. The popup is dismissed in
                    // every case.
                    switch (position) {
                        case 0:
                            selectedPaceOfPlay = position;
                            updatePaceOfPlayText();
                            break;
                        case 1:
                            selectedPaceOfPlay = position;
                            updatePaceOfPlayText();
                            break;
                        case 2:
                            selectedPaceOfPlay = position;
                            updatePaceOfPlayText();
                            break;
                        case 3:
                            selectedPaceOfPlay = position;
                            updatePaceOfPlayText();
                            break;
                        case 4:
                            selectedPaceOfPlay = position;
                            updatePaceOfPlayText();
                            break;
                    }
                    paceOfPlayPopup.dismiss();
                }
            });
            // A modal popup takes input focus while it is shown.
            paceOfPlayPopup.setModal(true);
        }
        paceOfPlayPopup.show();
        // The choice mode and the checked row are set after show because the popup's list view is
        // created while it is shown. While selectedPaceOfPlay is still -1, setItemChecked gets -1
        // and no row from 0 to 4 is marked.
        paceOfPlayPopup.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        paceOfPlayPopup.getListView().setItemChecked(selectedPaceOfPlay, true);
    }

    void updatePaceOfPlayText() {
        // It is called only from the popup listener, after paceOfPlayOptions is loaded and
        // selectedPaceOfPlay holds a position from 0 to 4, so the index is in range.
        mPaceOfPlayTextView.setText(paceOfPlayOptions[selectedPaceOfPlay]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, so the rating getters must not be called after
        // this point. Dismissing the wait dialog afterwards keeps it from outliving the activity's
        // window.
        ButterKnife.unbind(this);

        presenter.stop();
        hideProgress();
    }

    @OnClick(R.id.optional_course_review_submit_button)
    void submitOptionalReview() {
        // The review is submitted first. The non-cancelable wait dialog is then shown, reusing one
        // left over from an earlier submit if it was never cleared.
        presenter.submitReview();

        if (progressDialog == null) {
            progressDialog = new LargeMessageProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.please_wait));
        }
        progressDialog.show();
    }

    @Override
    public int getCourseId() {
        return courseId;
    }

    @Override
    public int getOverallRating() {
        // The overall rating comes from the stored preference, not from a view on this screen.
        return ratingsSource.get().intValue();
    }

    @Override
    public int getConditionRating() {
        // The int and String getters return the extras read in onCreate, paired with interface
        // methods as written here. For example, getValueRating returns the round-length extra and
        // getComments returns the time-of-day extra.
        return selectedCourseRating;
    }

    @Override
    public int getValueRating() {
        return selectedRoundLength;
    }

    @Override
    public String getDatePlayed() {
        return reviewDate;
    }

    @Override
    public String getComments() {
        return timeOfDay;
    }

    @Override
    public String getPlayedOn() {
        return reviewTitle;
    }

    @Override
    public String getPlayerType() {
        return reviewComments;
    }

    @Override
    public int getSkillLevel() {
        return selectedCart;
    }

    @Override
    public int getAgeRange() {
        return playAgain;
    }

    @Override
    public Integer getPaceRating() {
        // A bar left at zero counts as unrated and gives null. Any other value is truncated toward
        // zero, e.g. 3.5 becomes 3. The four rating getters that follow apply the same rule to the
        // bar each one reads.
        return mConditionsRatingBar.getRating() > 0f ? (int) mConditionsRatingBar.getRating() : null;
    }

    @Override
    public Integer getStaffRating() {
        return mClubhouseRatingBar.getRating() > 0f ? (int) mClubhouseRatingBar.getRating() : null;
    }

    @Override
    public Integer getAmenitiesRating() {
        return mFoodRatingBar.getRating() > 0f ? (int) mFoodRatingBar.getRating() : null;
    }

    @Override
    public Integer getFoodRating() {
        return mStaffRatingBar.getRating() > 0f ? (int) mStaffRatingBar.getRating() : null;
    }

    @Override
    public Integer getPracticeRating() {
        return mValueRatingBar.getRating() > 0f ? (int) mValueRatingBar.getRating() : null;
    }

    @Override
    public String getReviewerName() {
        // The chosen popup position indexes a second string array, e.g. position 2 returns that
        // array's third entry. The array is fetched from resources on each call.
        return selectedPaceOfPlay != -1 ?
                getResources().getStringArray(R.array.optional_course_review_pace_of_play_array_ints)[selectedPaceOfPlay] :
                null;
    }

    @Override
    public void onReviewSubmitted() {
        // The application context keeps the toast showing after this activity finishes.
        Toast.makeText(getApplicationContext(), R.string.review_sent, Toast.LENGTH_LONG).show();
        // A FinishEvent is posted on the default bus for any subscribers before this screen
        // finishes.
        EventBus.getDefault().post(new FinishEvent());
        finish();
    }

    @Override
    public void showError(ApiErrorType errorType, int fieldId) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                OptionalCourseReviewActivity.this)
                .setTitle(getString(R.string.write_review_error_title))
                .setNegativeButton(android.R.string.ok, null);
        // Only NO_CONNECTION and UNKNOWN set a message; any other error type shows just the title
        // and the OK button.
        switch (errorType) {
            case NO_CONNECTION:
                builder.setMessage(R.string.error_no_connection);
                break;
            case UNKNOWN:
                builder.setMessage(R.string.write_review_error_unknown);
                break;
        }
        android.support.v7.app.AlertDialog dialog = builder.create();
        // Styling is applied in onShow because the dialog's buttons exist only once it is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ((android.support.v7.app.AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(android.support.v4.content.ContextCompat.getColor(OptionalCourseReviewActivity.this, R.color.accent));
                ((android.support.v7.app.AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTypeface(FontSpans.kommissarBoldTypeface(OptionalCourseReviewActivity.this));
            }
        });
        dialog.show();

        if (progressDialog != null) {
            // Dismiss failures are swallowed. The field is cleared only when dismiss returns
            // normally.
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception ignore) {

            }
        }
    }
}
