/*
 * Tests the two-step review flow that starts from a course's reviews list: step one in
 * CourseReviewActivity needs a rating, a played date and a review written in a dialog, and its
 * submit button opens OptionalCourseReviewActivity for extra ratings. Helpers drive the dialog
 * fragments by clicking and then idling the main looper, so posted fragment and UI work has run
 * before anything is read. The first test follows a review to the golf API and checks the stored
 * fields; the others check what holds each step back.
 */
package com.ixrivik.app.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.ui.custom.CourseReviewView;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static com.ixrivik.app.AppTestRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CourseReviewActivityTest {

    /**
     * Every test here reviews this course, opened under the name "Barton Hills Golf Club".
     */
    private static final int COURSE_ID = 4;

    /** Opens step one from a course's reviews, the way its write button does for a signed-in user. */
    private static CourseReviewActivity openStepOne(CourseReviewsActivity list) {
        click(list.findViewById(R.id.activity_course_reviews_write_fab));
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(CourseReviewActivity.class, intent).setup().get();
    }

    /**
     * Signs a fresh user in first; a guest's write button goes to sign-in instead, as
     * CourseReviewsActivityTest checks.
     */
    private static CourseReviewActivity openStepOne() throws Exception {
        CourseReviewsActivityTest.signIn();
        return openStepOne(CourseReviewsActivityTest.openCourseReviews(COURSE_ID, "Barton Hills Golf Club"));
    }

    private static AlertDialog dialogOf(CourseReviewActivity activity, String tag) {
        // A shown DialogFragment is committed later on the main looper, so idling first lets
        // findFragmentByTag find it and its dialog exist.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Picks a day in the date dialog, and a time of day unless timeOfDay is 0. */
    private static void pickDate(CourseReviewActivity activity, Calendar day, int timeOfDay) {
        click(activity.findViewById(R.id.course_review_date));
        AlertDialog dialog = dialogOf(activity, "datePickerReviewFragment");
        ((DatePicker) dialog.findViewById(R.id.fragment_review_date_picker))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // timeOfDay is the view id of a radio button in the dialog; 0 leaves the dialog's default,
        // which the validation test shows to be morning.
        if (timeOfDay != 0) {
            dialog.findViewById(timeOfDay).performClick();
        }
        submit(dialog);
    }

    private static void submit(AlertDialog dialog) {
        // Clicking the real button runs the dialog's own listener; idling afterwards lets any work
        // it posted run before the caller goes on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog openReviewForm(CourseReviewActivity activity) {
        click(activity.findViewById(R.id.course_review_your_review));
        return dialogOf(activity, "yourReviewFragment");
    }

    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
        // Idling after setText lets any work the form posts in reaction to the text run before the
        // button state or the error is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void writeReview(CourseReviewActivity activity, String title, String comments) {
        AlertDialog form = openReviewForm(activity);
        type(form, R.id.fragment_your_review_title_edit_text, title);
        type(form, R.id.fragment_your_review_comments_edit_text, comments);
        submit(form);
    }

    /** Fills step one with a rating of 4, a day three days back in the afternoon and a review, and goes on to step two. */
    private static OptionalCourseReviewActivity goToStepTwo(CourseReviewActivity stepOne, Calendar played, String title) {
        ((RatingBar) stepOne.findViewById(R.id.course_your_review_rating)).setRating(4);
        // The afternoon choice must reach the server as time_of_day "A", as the first test checks.
        pickDate(stepOne, played, R.id.fragment_review_afternoon_radio_button);
        writeReview(stepOne, title, "Greens were quick");
        click(stepOne.findViewById(R.id.course_review_submit_button));
        Intent next = shadowOf(stepOne).getNextStartedActivity();
        // Step two must have been started here, so a failed step one shows up at this check
        // instead of as a null later.
        assertEquals(OptionalCourseReviewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OptionalCourseReviewActivity.class, next).setup().get();
    }

    private static Calendar daysAgo(int days) {
        // Counts back from the current moment, so played dates and the expected "yyyy-MM-dd"
        // string follow the clock when the test runs.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    @Test
    public void writesAReviewInTwoSteps() throws Exception {
        // nanoTime makes the title unique, so finding it at the top of the list shows this run's
        // review came back, not an older one on the same server.
        final String title = "Windy day " + System.nanoTime();
        Calendar played = daysAgo(3);
        CourseReviewsActivityTest.signIn();
        final CourseReviewsActivity list = CourseReviewsActivityTest.openCourseReviews(COURSE_ID, "Barton Hills Golf Club");
        final CourseReviewActivity stepOne = openStepOne(list);
        click(stepOne.findViewById(R.id.course_review_round_length));
        // Item 1 of the round-length popup must end up sent as num_holes 18.
        stepOne.roundLengthPopup.performItemClick(1);
        final OptionalCourseReviewActivity stepTwo = goToStepTwo(stepOne, played, title);
        ((RatingBar) stepTwo.findViewById(R.id.optional_course_review_staff_rating)).setRating(5);
        click(stepTwo.findViewById(R.id.optional_course_review_eighteen_hole_pace_layout));
        // Item 2 of the pace popup must end up sent as pace_of_play "3".
        stepTwo.paceOfPlayPopup.performItemClick(2);
        click(stepTwo.findViewById(R.id.optional_course_review_submit_button));
        // Done when both steps have finished and the list has refreshed with this review first.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stepTwo.isFinishing() && stepOne.isFinishing() && list.adapter.getCount() > 0
                        && title.equals(list.adapter.getReview(0).title);
            }
        });

        // Reads the course's reviews straight from the golf API and takes the first, expected to
        // be this run's newest review.
        JsonObject sent = new JsonParser().parse(CourseReviewsActivityTest.http("GET", "/v4/course_reviews/at/" + COURSE_ID, null, null))
                .getAsJsonObject().getAsJsonArray("course_reviews").get(0).getAsJsonObject();
        assertEquals(title, sent.get("title").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(played.getTime()), sent.get("played_on").getAsString());
        // Fields are matched as substrings of the JSON text, so the type counts too: the rating 4
        // as a number, the pace "3" as a string; used_cart and would_recommend are never set here
        // yet must come back true.
        for (String field : new String[]{"\"course_rating\":4", "\"time_of_day\":\"A\"",
                "\"comments\":\"Greens were quick\"", "\"num_holes\":18", "\"used_cart\":true", "\"would_recommend\":true",
                "\"staff_rating\":5", "\"pace_of_play\":\"3\""}) {
            assertTrue(field + " in " + sent, sent.toString().contains(field));
        }
        // No food rating was given, so the field must be left out altogether rather than sent
        // empty.
        assertFalse(sent.has("food_rating"));
    }

    @Test
    public void stepOneNeedsARatingADateAndAReview() throws Exception {
        CourseReviewActivity activity = openStepOne();
        click(activity.findViewById(R.id.course_review_submit_button));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Submitting an empty step one stays put and shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((RatingBar) activity.findViewById(R.id.course_your_review_rating)).setRating(3);
        pickDate(activity, daysAgo(30), 0);
        // With no time of day picked, the date row's second text must end in the morning label.
        assertTrue(((CourseReviewView) activity.findViewById(R.id.course_review_date)).getSecondTextView().getText()
                .toString().endsWith(activity.getString(R.string.review_time_of_day_morning)));
        click(activity.findViewById(R.id.course_review_submit_button));
        assertNull(shadowOf(activity).getNextStartedActivity());

        writeReview(activity, "Short", "Fun");
        click(activity.findViewById(R.id.course_review_submit_button));
        assertEquals(OptionalCourseReviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReviewFormNeedsATitleAndComments() throws Exception {
        CourseReviewActivity activity = openStepOne();
        AlertDialog form = openReviewForm(activity);
        // The positive button starts disabled and comes on only when both fields have text; a
        // title alone shows the comments error, and clearing the title turns the button off again.
        assertFalse(form.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        type(form, R.id.fragment_your_review_title_edit_text, "Title only");
        assertFalse(form.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(activity.getString(R.string.your_review_comments_error),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.fragment_your_review_comments_input_layout)).getError()));

        type(form, R.id.fragment_your_review_comments_edit_text, "And comments");
        assertTrue(form.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        type(form, R.id.fragment_your_review_title_edit_text, "");
        assertFalse(form.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    }

    @Test
    public void aRefusedReviewShowsAnErrorAndStepTwoStays() throws Exception {
        final OptionalCourseReviewActivity stepTwo = goToStepTwo(openStepOne(), daysAgo(1), "Lost session");
        // The token is cleared only after step two is open, so step one works and the final
        // submission is the one expected to be refused.
        Accounts.token().clear();
        click(stepTwo.findViewById(R.id.optional_course_review_submit_button));
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends on the first AlertDialog to appear; step two must still be open at
                // that moment.
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(stepTwo.isFinishing());
    }
}
