/*
 * Collects the required part of a golf course review and passes it on to
 * OptionalCourseReviewActivity. onCreate reads the course id, shows default values and registers
 * with the event bus. Row clicks open a date picker dialog, a review-text dialog or one of three
 * two-choice popups, and the fragment callbacks and popup selections write back into the
 * activity's fields. submitReview checks the rating, title and date, then converts the chosen
 * indexes into extras. A FinishEvent on the bus closes the screen.
 */
package com.ixrivik.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.events.FinishEvent;
import com.ixrivik.app.ui.custom.CourseReviewView;
import com.ixrivik.app.ui.fragments.DatePickerReviewFragment;
import com.ixrivik.app.ui.fragments.YourReviewFragment;
import com.ixrivik.app.util.DialogStyler;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import de.greenrobot.event.EventBus;

public class CourseReviewActivity extends ContextWrappingActivity implements DatePickerReviewFragment.DatePickerListener,
        YourReviewFragment.OnReviewWrittenSubmissionListener {

    @Bind(R.id.course_review_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.course_review_date)
    CourseReviewView mDateView;
    @Bind(R.id.course_review_round_length)
    CourseReviewView mRoundLengthView;
    @Bind(R.id.course_review_cart)
    CourseReviewView mCartView;
    @Bind(R.id.course_review_play_again)
    CourseReviewView mPlayAgainView;
    @Bind(R.id.course_your_review_rating)
    RatingBar mRatingBar;
    @Bind(R.id.course_review_your_review)
    CourseReviewView mYourReviewView;

    /**
     * DateFormat.YEAR_FIELD has the value 1, the same as DateFormat.LONG, so this gives the
     * locale's long date style.
     */
    DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.YEAR_FIELD);
    private YourReviewFragment yourReviewFragment;
    private DatePickerReviewFragment datePickerFragment;

    protected ListPopupWindow roundLengthPopup;
    protected ListPopupWindow cartPopup;
    protected ListPopupWindow playAgainPopup;

    private String[] roundLengthOptions;
    /**
     * Each index is a position in the matching options array and starts at 0, the first entry.
     * Popup selections only ever store 0 or 1, which submitReview relies on.
     */
    protected int roundLengthIndex;
    private String[] cartOptions;
    protected int cartIndex;
    private String[] playAgainOptions;
    protected int playAgainIndex;

    private String yourReviewTitle;
    private String yourReviewComments;

    private int courseId;
    /**
     * Stays 0 until onDatePlayed runs, and submitReview treats 0 as "no date chosen".
     */
    private long selectedDate;
    private String timeOfDay;
    AnalyticsTracker analyticsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_review);
        // ButterKnife binding must come before the injection and the view setup below, because the
        // @Bind fields are null until it runs.
        ButterKnife.bind(this);
        SupremeApp.from(this).getAppComponent().inject(this);
        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // the screen view is tracked only on a fresh start.
        if (savedInstanceState == null) {
            analyticsTracker.trackScreen("Review_Form");
        }
        mToolbar.setTitleTextAppearance(this, R.style.Home_ToolBar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.course_review_title));
        Bundle extras = getIntent().getExtras();
        // The course id is mandatory. Without it the activity fails immediately rather than
        // letting a review be submitted with course id 0.
        if (extras != null && extras.containsKey("EXTRA_COURSE_ID")) {
            courseId = extras.getInt("EXTRA_COURSE_ID");
        } else {
            throw new IllegalArgumentException("CourseReview is missing the course id parameter!");
        }

        mDateView.setSecondTextView(getString(R.string.course_review_select_date));
        mRoundLengthView.setSecondTextView(getString(R.string.course_review_round_length_nine));
        mCartView.setSecondTextView(getString(R.string.yes));
        mPlayAgainView.setSecondTextView(getString(R.string.yes));
        mYourReviewView.setSecondTextView(getString(R.string.course_review_write));

        // These calls also load the option arrays. The popups build their adapters from those
        // arrays, so they must run before any row can be clicked.
        updateRoundLength();
        updateCart();
        updatePlayAgain();

        EventBus.getDefault().register(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Treats the toolbar's up arrow like the back button, returning to the previous
                // screen instead of rebuilding a parent activity.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    
    @OnClick(R.id.course_review_round_length)
    void chooseRoundLength() {
        // The popup is built only on the first click and reused afterwards, so its listener and
        // adapter are set up once.
        if (roundLengthPopup == null) {
            roundLengthPopup = new ListPopupWindow(this);

            // The popup is one third of the screen width, for example 360 px on a 1080 px wide
            // display.
            roundLengthPopup.setContentWidth(getResources().getDisplayMetrics().widthPixels / 3);
            roundLengthPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
            roundLengthPopup.setDropDownGravity(Gravity.BOTTOM | Gravity.START);
            roundLengthPopup.setAnchorView(mRoundLengthView.getSecondTextView());
            roundLengthPopup.setAdapter(new ArrayAdapter<String>(this, R.layout.checkable_list_item, roundLengthOptions));
            roundLengthPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only positions 0 and 1 are stored. Any other position leaves the index
                    // unchanged, but the popup is still dismissed below.
                    switch (position) {
                        case 0: {
                            roundLengthIndex = position;
                            updateRoundLength();
                            break;
                        }
                        case 1: {
                            roundLengthIndex = position;
                            updateRoundLength();
                            break;
                        }
                        default:
                            // ignore
                            break;
                    }

                    roundLengthPopup.dismiss(); //try closing ListPopupWindow
                }
            });
            roundLengthPopup.setModal(true);
        }
        roundLengthPopup.show();
        // The list view exists only once the popup is shown, so choice mode and the check mark are
        // set after show(). Doing it on every open re-checks the current index.
        roundLengthPopup.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        roundLengthPopup.getListView().setItemChecked(roundLengthIndex, true);
    }

    /**
     * Loads the options lazily on the first call and shows the entry at roundLengthIndex. Each
     * selection calls this again to refresh the row.
     */
    protected void updateRoundLength() {
        if (roundLengthOptions == null) {
            roundLengthOptions = getResources().getStringArray(R.array.course_review_round_length_array);
        }
        mRoundLengthView.setSecondTextView(roundLengthOptions[roundLengthIndex]);
    }

    @OnClick(R.id.course_review_cart)
    void chooseCart() {
        if (cartPopup == null) {
            cartPopup = new ListPopupWindow(this);

            cartPopup.setContentWidth(getResources().getDisplayMetrics().widthPixels / 3);
            cartPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
            cartPopup.setDropDownGravity(Gravity.BOTTOM | Gravity.START);
            cartPopup.setAnchorView(mCartView.getSecondTextView());
            cartPopup.setAdapter(new ArrayAdapter<String>(this, R.layout.checkable_list_item, cartOptions));
            cartPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: {
                            cartIndex = position;
                            updateCart();
                            break;
                        }
                        case 1: {
                            cartIndex = position;
                            updateCart();
                            break;
                        }
                        default:
                            // ignore
                            break;
                    }

                    cartPopup.dismiss(); //try closing ListPopupWindow
                }
            });
            cartPopup.setModal(true);
        }
        cartPopup.show();
        cartPopup.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        cartPopup.getListView().setItemChecked(cartIndex, true);
    }

    /**
     * Works the same way as updateRoundLength for the cart row. With cartIndex 0 the first entry
     * of the cart array is shown.
     */
    protected void updateCart() {
        if (cartOptions == null) {
            cartOptions = getResources().getStringArray(R.array.course_review_cart_array);
        }
        mCartView.setSecondTextView(cartOptions[cartIndex]);
    }

    @OnClick(R.id.course_review_play_again)
    void choosePlayAgain() {
        if (playAgainPopup == null) {
            playAgainPopup = new ListPopupWindow(this);

            playAgainPopup.setContentWidth(getResources().getDisplayMetrics().widthPixels / 3);
            playAgainPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
            playAgainPopup.setDropDownGravity(Gravity.BOTTOM | Gravity.START);
            playAgainPopup.setAnchorView(mPlayAgainView.getSecondTextView());
            playAgainPopup.setAdapter(new ArrayAdapter<String>(this, R.layout.checkable_list_item, playAgainOptions));
            playAgainPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: {
                            playAgainIndex = position;
                            updatePlayAgain();
                            break;
                        }
                        case 1: {
                            playAgainIndex = position;
                            updatePlayAgain();
                            break;
                        }
                        default:
                            // ignore
                            break;
                    }

                    playAgainPopup.dismiss(); //try closing ListPopupWindow
                }
            });
            playAgainPopup.setModal(true);
        }
        playAgainPopup.show();
        playAgainPopup.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        playAgainPopup.getListView().setItemChecked(playAgainIndex, true);
    }

    /**
     * Shows the chosen play-again option. It indexes the same array resource as the cart row, so
     * both rows list the same choices.
     */
    protected void updatePlayAgain() {
        if (playAgainOptions == null) {
            playAgainOptions = getResources().getStringArray(R.array.course_review_cart_array);
        }
        mPlayAgainView.setSecondTextView(playAgainOptions[playAgainIndex]);
    }

    @OnClick(R.id.course_review_your_review)
    public void writeYourReview() {
        // The dialog fragment is reused, and setDraft passes back the last submitted title and
        // comments so reopening shows the earlier text.
        if (yourReviewFragment == null) {
            yourReviewFragment = new YourReviewFragment();
        }
        yourReviewFragment.setDraft(yourReviewTitle, yourReviewComments);
        yourReviewFragment.show(getSupportFragmentManager(), "yourReviewFragment");
    }

    @OnClick(R.id.course_review_date)
    public void chooseReviewDate() {
        if (datePickerFragment == null) {
            datePickerFragment = new DatePickerReviewFragment();
        }
        // Skips show() while the picker is already on screen, so a second tap does not add another
        // dialog.
        if(!datePickerFragment.isVisible()) {
            datePickerFragment.show(getSupportFragmentManager(), "datePickerReviewFragment");
        }
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Unregisters from the bus registered in onCreate, so a later FinishEvent cannot reach
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onReviewSubmitted(String title, String comments) {
        // The title is shown on the row and also kept in a field, because submitReview checks the
        // stored title and not the row text.
        mYourReviewView.setSecondTextView(title);
        yourReviewTitle = title;
        yourReviewComments = comments;
    }

    @Override
    public void onDatePlayed(long year, DatePickerReviewFragment.DateSelection dateSelection) {
        // The long value is passed as milliseconds since the epoch to Date and formatted with
        // dateFormat. The selection's string resource is then appended after " - ".
        String reviewDateString = dateFormat.format(new Date(year));
        mDateView.setSecondTextView(reviewDateString + " - " + getString(dateSelection.getStringResId()));
        selectedDate = year;
        // Concatenating with "" turns the selection's char code into a String for the TIME_OF_DAY
        // extra.
        timeOfDay = dateSelection.getCharCode() + "";
    }


    @OnClick(R.id.course_review_submit_button)
    void submitReview() {
        //selected date can not be 0
        if (mRatingBar.getRating() != 0
                && !TextChecks.isNullOrEmpty(yourReviewTitle)
                && selectedDate != 0) {
            // This is reached only when the rating is non-zero, a title has been written and a
            // date has been picked. Otherwise the error dialog below is shown.
            Intent intent = new Intent(this, OptionalCourseReviewActivity.class);
            intent.putExtra("EXTRA_COURSE_ID", courseId);
            // The cast drops any fraction of the rating, so 3.5 stars is sent as 3.
            intent.putExtra("EXTRA_SELECTED_COURSE_RATING", (int) mRatingBar.getRating());
            intent.putExtra("EXTRA_SELECTED_DATE", selectedDate);
            intent.putExtra("EXTRA_TIME_OF_DAY", timeOfDay);
            // Index 0 becomes 9 holes and any other index becomes 18.
            intent.putExtra("EXTRA_SELECTED_ROUND_LENGTH", roundLengthIndex == 0 ? 9 : 18);
            // 1 - index reverses the order: index 0 is sent as 1 and index 1 as 0. The play-again
            // extra below uses the same mapping.
            intent.putExtra("EXTRA_SELECTED_CART", 1 - cartIndex);
            intent.putExtra("EXTRA_YOUR_REVIEW_TITLE", yourReviewTitle);
            intent.putExtra("EXTRA_YOUR_REVIEW_COMMENTS", yourReviewComments);
            intent.putExtra("EXTRA_PLAY_AGAIN", 1-playAgainIndex);
            startActivity(intent);
        } else {
            // Every missing field produces the same generic error dialog. The dialog does not say
            // which field is missing.
            android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(getString(R.string.course_review_submit_error_title))
                    .setMessage(getString(R.string.course_review_submit_error_message))
                    .setPositiveButton(android.R.string.ok, null).create();
            DialogStyler.styleDialog(this, alertDialog);
            alertDialog.show();
        }
    }

    /**
     * EventBus calls this on the main thread whenever a FinishEvent is posted while the activity
     * is registered, which is between onCreate and onDestroy.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }

}
