/*
 * Inflates the footer layout, whose root is a ContentStateView, and checks that each of showEmpty,
 * showTryAgain and showLoading leaves exactly its own child VISIBLE and the other two GONE.
 */
package com.ixrivik.app.ui.custom;

import android.view.LayoutInflater;
import android.view.View;

import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentStateViewTest {

    @Test
    public void eachStateShowsOnlyItsView() {
        // The cast fails unless the root of item_state_footer is a ContentStateView; no parent is
        // given, so no layout params are applied.
        ContentStateView view = (ContentStateView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_state_footer, null);

        view.showEmpty();
        assertShown(view, R.id.content_state_view_empty_text);
        view.showTryAgain();
        assertShown(view, R.id.content_state_view_try_again_layout);
        view.showLoading();
        assertShown(view, R.id.content_state_view_progress_bar);
    }

    /**
     * Checks all three children on every call, so a state that leaves an earlier child showing, or
     * hides one as INVISIBLE instead of GONE, fails.
     */
    private static void assertShown(View view, int shownId) {
        for (int id : new int[]{R.id.content_state_view_progress_bar, R.id.content_state_view_empty_text,
                R.id.content_state_view_try_again_layout}) {
            assertEquals(id == shownId ? View.VISIBLE : View.GONE, view.findViewById(id).getVisibility());
        }
    }
}
