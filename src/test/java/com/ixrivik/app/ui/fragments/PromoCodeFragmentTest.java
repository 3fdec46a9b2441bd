/*
 * Applies and removes promo codes on the tee time details screen that BookingTest.quote opens. An
 * unknown code must show an invalid-code alert and leave the total unchanged; a valid code must
 * show the success alert, change the total and show the applied view; confirming removal from that
 * view must bring the promo entry back and restore the original total. The promo requests finish
 * asynchronously, so alertAfterLoading polls until the screen has reloaded and an alert is
 * showing.
 */
package com.ixrivik.app.ui.fragments;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.features.reservations.Golfer;
import com.ixrivik.app.features.reservations.preparation.BookingTest;
import com.ixrivik.app.features.reservations.preparation.TeeTimeDetailsActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivityTest;
import com.ixrivik.golfcom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PromoCodeFragmentTest {

    @After
    public void closeScreens() {
        // Reuses the cleanup from TeeTimesActivityTest so that screens opened here do not carry
        // over into the next test.
        new TeeTimesActivityTest().closeScreens();
    }

    /**
     * Taps the promo code entry and calls BookingTest.alertMessage before taking the latest dialog
     * as the code entry dialog, then types the code and confirms.
     */
    private static void submit(TeeTimeDetailsActivity details, String code) throws Exception {
        details.findViewById(R.id.tee_time_details_promo_code_text_view).performClick();
        BookingTest.alertMessage();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fragment_promo_code_edit_text)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the details content is visible again and an alert is showing, then returns that
     * alert's message.
     */
    private static CharSequence alertAfterLoading(final TeeTimeDetailsActivity details) throws Exception {
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return details.findViewById(R.id.tee_time_details_scroll_view).getVisibility() == View.VISIBLE
                        && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return BookingTest.alertMessage();
    }

    @Test
    public void appliesAndRemovesAPromoCode() throws Exception {
        new Golfer(true);
        TeeTimeDetailsActivity details = BookingTest.quote();
        TextView total = (TextView) details.findViewById(R.id.tee_time_details_total_due);
        // The total before any code is applied, used to check that each step changes it or
        // restores it.
        String full = total.getText().toString();

        submit(details, "NOSUCHCODE");
        // The message for an unknown code contains the code that was typed.
        assertEquals("The promo code NOSUCHCODE is not valid", alertAfterLoading(details));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(full, total.getText().toString());

        submit(details, "TEEOFF25");
        assertEquals(details.getText(R.string.payment_tee_time_promo_code_success_message), alertAfterLoading(details));
        ShadowDialog.getLatestDialog().dismiss();
        assertNotEquals(full, total.getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tee_time_details_promo_code_applied_view).getVisibility());

        // Tapping the applied view opens a confirmation; its positive button removes the code.
        details.findViewById(R.id.tee_time_details_promo_code_applied_view).performClick();
        BookingTest.alertMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal is done once the promo entry view is visible again.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return details.findViewById(R.id.tee_time_details_promo_code_text_view).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(full, total.getText().toString());
    }
}
