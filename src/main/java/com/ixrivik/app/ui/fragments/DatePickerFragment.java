/*
 * Shows a date picker dialog that opens on a stored timestamp and limits the choice to a window
 * from today forward. It reports either the chosen date or a cancellation to listeners set by the
 * host. newInstance() puts the timestamp in the arguments bundle, onCreate() reads it, and
 * onCreateDialog() then builds the dialog from it. The resultReported flag is reset for each
 * dialog, so the button handler and the dismiss listener between them report at most one outcome
 * per showing.
 */
package com.ixrivik.app.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.DatePicker;

import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.DialogStyler;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class DatePickerFragment extends BaseDismissDialogFragment {
  private static final String ARG_TIMESTAMP = "arg_timestamp";

  private long timestamp;

  private DatePickerDialog.OnDateSetListener dateSetListener;
  private DialogInterface.OnCancelListener cancelListener;
  /**
   * Set once a date or a cancel has been reported, so the dismiss listener does not report a
   * second cancel.
   */
  private boolean resultReported;

  public static DatePickerFragment newInstance(long timestamp) {
    Bundle bundle = new Bundle();
    bundle.putLong(ARG_TIMESTAMP, timestamp);
    DatePickerFragment fragment = new DatePickerFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A fragment made with the plain constructor instead of newInstance() has no timestamp and
    // fails here.
    if (getArguments() == null || !getArguments().containsKey(ARG_TIMESTAMP)) {
      throw new IllegalArgumentException("Timestamp not provided!");
    }

    timestamp = getArguments().getLong(ARG_TIMESTAMP);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Calendar c = new GregorianCalendar();
    c.setTimeInMillis(timestamp);
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    resultReported = false;

    // Create a new instance of DatePickerDialog and return it
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (dateSetListener != null) {
          dateSetListener.onDateSet(view, year, monthOfYear, dayOfMonth);
        }
      }
    }, year, month, day) {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Only the positive button goes on to the superclass, which delivers the picked date to
        // the listener above.
        if (which == DialogInterface.BUTTON_POSITIVE) {
          resultReported = true;
          super.onClick(dialog, which);
        }

        // With no cancel listener the flag stays false. The dismiss listener also checks for a
        // listener, so nothing is reported.
        if (which == DialogInterface.BUTTON_NEGATIVE && cancelListener != null) {
          resultReported = true;
          cancelListener.onCancel(dialog);
        }
      }
    };

    // The cancel listener is read here, when the dialog is built, so setting it after
    // onCreateDialog() does not reach this registration. The button and dismiss paths read the
    // field each time they run.
    datePickerDialog.setOnCancelListener(cancelListener);
    datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        if (!resultReported && cancelListener != null) {
          resultReported = true;
          cancelListener.onCancel(dialogInterface);
        }
      }
    });

    // With the dialog not cancelable, Back and outside touches do not cancel it. Back closes it
    // through the key listener below.
    datePickerDialog.setCancelable(false);
    datePickerDialog.setCanceledOnTouchOutside(false);

    datePickerDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
          // The dismiss listener reports the cancel once the dialog closes.
          dialog.dismiss();
          return true;
        }
        // Returning false leaves any other key to the dialog's own handling.
        return false;
      }
    });

    // Stops the picker's child views from taking focus.
    datePickerDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    long now = System.currentTimeMillis();
    datePickerDialog.getDatePicker().setMinDate(AppUtils.startOfDay(now));
    // The maximum is computed from now plus 89 days. If the two helpers round to day bounds, today
    // plus 89 more days gives 90 selectable days.
    datePickerDialog.getDatePicker().setMaxDate(AppUtils.endOfDay(now + TimeUnit.DAYS.toMillis(89)));
    DialogStyler.styleAlertDialog(getContext(), datePickerDialog);
    return datePickerDialog;
  }

  public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
    this.dateSetListener = dateSetListener;
  }

  public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }
}
