/*
 * Tests CourseReviewsActivity's list, opened for one course by id and name or for the signed-in
 * user's own reviews, against live data from the golf API. Its static helpers open the list, wait
 * for rows, render a row's title, send raw requests and sign a new user in;
 * CourseReviewActivityTest uses them too. Tapping a row leads to CourseReviewDetailsActivity, and
 * a guest's write button goes through AuthActivity first.
 */
package com.ixrivik.app.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.model.CourseIdParcelable;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CourseReviewsActivityTest {

    /** Opens a course's reviews the way TeeTimesFragment does, and waits for the rows. */
    static CourseReviewsActivity openCourseReviews(int courseId, String courseName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseReviewsActivity.class);
        // The name becomes the screen title, as listsTheReviewsOfACourse checks.
        intent.putExtra("EXTRA_COURSE_NAME", courseName);
        intent.putExtra("EXTRA_COURSE_ID", courseId);
        return waitForRows(Robolectric.buildActivity(CourseReviewsActivity.class, intent).setup().get());
    }

    static CourseReviewsActivity waitForRows(final CourseReviewsActivity activity) throws Exception {
        // Reviews arrive asynchronously, so this polls until the adapter has a row; the condition
        // can only turn true for a course or user that has at least one review.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getCount() > 0;
            }
        });
        return activity;
    }

    static String rowTitle(CourseReviewsActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.activity_course_reviews_list_view);
        // Passing null as convertView makes the adapter inflate a fresh row, so the title is read
        // as the list would show it.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.course_review_title_text_view)).getText().toString();
    }

    /** Sends a request to the golf API stand-in and returns the answer's body. */
    static String http(String method, String path, String token, String form) throws Exception {
        String[] answer = AppTestRunner.request(method, path, token, form);
        // Unlike Accounts.call, which takes any status below 400, this needs exactly 200.
        assertEquals(200, Integer.parseInt(answer[0]));
        return answer[1];
    }

    /** Signs a new user up on the stand-in and stores its token and id as the app does; returns the token. */
    static String signIn() throws Exception {
        String token = Accounts.signUp(Accounts.uniqueEmail(), "Robin", "Reviewer");
        // The greedy leading .* makes the match take the last "id": number in the body, so
        // {"user":{"id":7}} yields 7.
        int id = Integer.parseInt(http("GET", "/v4/users", token, null).replaceAll(".*\"id\":(\\d+).*", "$1"));
        Accounts.token().set(token);
        // The id goes under the same preference that the account test waits on, next to the token.
        Accounts.prefs().createIntegerPreference("user_id_int_preference", 0).set(id);
        return token;
    }

    @Test
    public void listsTheReviewsOfACourse() throws Exception {
        CourseReviewsActivity activity = openCourseReviews(1, "Desert Ridge Links");
        assertEquals("Desert Ridge Links", activity.getTitle().toString());
        // Course 1 must already hold at least two reviews, and every row must belong to it.
        assertTrue(activity.adapter.getCount() >= 2);
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            assertEquals(1, activity.adapter.getReview(i).courseId.intValue());
        }
        // The rendered first row must show the same title as the first review in the adapter.
        assertEquals(activity.adapter.getReview(0).title, rowTitle(activity, 0));
    }

    @Test
    public void listsMyReviewsFromTheDrawer() throws Exception {
        String token = signIn();
        // The user posts one review before the list opens, so a list limited to that user holds
        // exactly that row.
        http("POST", "/v4/course_reviews", token,
                "course_id=2&course_rating=4&title=Mine&comments=Fine+greens&played_on=2026-12-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseReviewsActivity.class);
        intent.putExtra("EXTRA_REVIEWS_FOR_USER", true);
        CourseReviewsActivity activity = waitForRows(Robolectric.buildActivity(CourseReviewsActivity.class, intent).setup().get());

        assertEquals(activity.getString(R.string.reviews_your_reviews), activity.getTitle().toString());
        // In the user's own list the write button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.activity_course_reviews_write_fab).getVisibility());
        assertEquals(1, activity.adapter.getCount());
        assertEquals("Mine", rowTitle(activity, 0));
    }

    @Test
    public void showsOneReviewWithItsReviewer() throws Exception {
        CourseReviewsActivity list = openCourseReviews(1, "Desert Ridge Links");
        int position = 0;
        // Walks the rows until the review titled "Fast greens", since its position depends on the
        // server's order.
        while (!"Fast greens".equals(list.adapter.getReview(position).title)) {
            position++;
        }
        ListView listView = (ListView) list.findViewById(R.id.activity_course_reviews_list_view);
        // The click is given by position with a null view, and must start the details screen.
        listView.performItemClick(null, position, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseReviewDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(CourseReviewDetailsActivity.class, next).setup().get();
        assertEquals("Fast greens", text(details, R.id.activity_course_review_details_title_text_view));
        assertEquals("Greens rolled true and the staff had us out early.",
                text(details, R.id.activity_course_review_details_description_text_view));
        assertEquals("Dana R.", text(details, R.id.activity_course_review_details_reviewer_name_text_view));
        // Age and handicap are checked with contains, so their texts may carry more than the
        // number.
        assertTrue(text(details, R.id.activity_course_review_details_age_text_view).contains("41"));
        assertTrue(text(details, R.id.activity_course_review_details_handicap_text_view).contains("12"));
        assertTrue(details.getTitle().toString().contains("Desert Ridge Links"));
    }

    @Test
    public void writingAReviewAsksAGuestToSignInFirst() throws Exception {
        CourseReviewsActivity activity = openCourseReviews(4, "Barton Hills Golf Club");
        AppTestRunner.click(activity.findViewById(R.id.activity_course_reviews_write_fab));
        // This test never signs in, so the write button must start AuthActivity for a result, with
        // request code 12347.
        ShadowActivity.IntentForResult auth = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(12347, auth.requestCode);

        // The result hands back the same CourseIdParcelable the sign-in intent carried; with
        // RESULT_OK the list must then start the review screen for course 4.
        Intent signedIn = new Intent().putExtra("EXTRA_ADDITIONAL_DATA",
                (CourseIdParcelable) auth.intent.getParcelableExtra("EXTRA_ADDITIONAL_DATA"));
        shadowOf(activity).receiveResult(auth.intent, Activity.RESULT_OK, signedIn);
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(4, review.getIntExtra("EXTRA_COURSE_ID", 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
