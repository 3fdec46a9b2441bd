/*
 * Dialog for choosing the date a round was played and a morning, afternoon or twilight time of
 * day, then handing both to the host context. The host must implement DatePickerListener, which
 * onAttach checks. onCreateDialog builds the dialog and onStart binds and sets up its views once
 * the dialog exists. Pressing OK calls submitSelection, which reports the chosen day in
 * milliseconds together with the chosen DateSelection.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.DialogStyler;
import com.ixrivik.app.util.FontSpans;
import com.ixrivik.golfcom.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerReviewFragment extends BaseDismissDialogFragment {
  @Bind(R.id.fragment_review_date_picker)
  DatePicker mDatePicker;
  @Bind(R.id.fragment_review_time_of_day_radio_group)
  RadioGroup mRadioGroup;
  @Bind(R.id.fragment_review_morning_radio_button)
  RadioButton mMorningRadioButton;
  @Bind(R.id.fragment_review_afternoon_radio_button)
  RadioButton mAfternoonRadioButton;
  @Bind(R.id.fragment_review_twilight_radio_button)
  RadioButton mTwilightRadioButton;
  private DatePickerListener listener;
  private Calendar selectedDate = Calendar.getInstance();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The cast fails at attach time with a message naming the host when the host does not
      // implement the listener.
      listener = (DatePickerListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement OnDatePlayedSelectionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_date_picker_review, null);
    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
        .setView(view)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            submitSelection();
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .create();
    DialogStyler.styleDialog(getContext(), alertDialog);
    return alertDialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Binding happens here because super.onStart shows the dialog, after which its content views
    // and buttons can be found; onStop unbinds again.
    ButterKnife.bind(this, getDialog());

    mDatePicker.setCalendarViewShown(false);
    // Days after the value AppUtils.endOfDay returns for the current time cannot be chosen.
    long yesterday = AppUtils.endOfDay(System.currentTimeMillis());
    mDatePicker.setMaxDate(yesterday);
    // set day listener
    mDatePicker.init(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
        new DatePicker.OnDateChangedListener() {
          @Override
          public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // Each change replaces the calendar with midnight of the picked day in the default
            // time zone, so the reported milliseconds carry no time of day.
            selectedDate = new GregorianCalendar(year, month, dayOfMonth);
          }
        });
    // Seeds the selection with the picker's current day, because the change listener fires only
    // when the user moves the date.
    selectedDate = new GregorianCalendar(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
    // style positive button
    ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources()
        .getColorStateList(R.color.dialog_positive_button_selector));
    ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
        .setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));
    // set negative button to grey
    ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat
        .getColor(getContext(), R.color.grey_text));
    ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));
  }

  @Override
  public void onStop() {
    super.onStop();
    ButterKnife.unbind(this);
  }

  void submitSelection() {
    // If no radio button is checked, timeOfDay stays null and is passed on as null.
    DateSelection timeOfDay = null;
    switch (mRadioGroup.getCheckedRadioButtonId()) {
      case R.id.fragment_review_morning_radio_button:
        timeOfDay = DateSelection.MORNING;
        break;
      case R.id.fragment_review_afternoon_radio_button:
        timeOfDay = DateSelection.AFTERNOON;
        break;
      case R.id.fragment_review_twilight_radio_button:
        timeOfDay = DateSelection.TWILIGHT;
        break;
    }
    listener.onDatePlayed(selectedDate.getTimeInMillis(), timeOfDay);
  }

  /**
   * Time-of-day choices, each with a one-letter code ('M', 'A' or 'T') and a string resource for
   * its label.
   */
  public enum DateSelection {
    MORNING('M', R.string.review_time_of_day_morning),
    AFTERNOON('A', R.string.review_time_of_day_afternoon),
    TWILIGHT('T', R.string.review_time_of_day_twilight);
    private final char charCode;
    private final int stringResId;

    DateSelection(char charCode, int stringResId) {
      this.charCode = charCode;
      this.stringResId = stringResId;
    }

    public char getCharCode() {
      return charCode;
    }

    public int getStringResId() {
      return stringResId;
    }
  }

  /**
   * Implemented by the host. date is midnight of the picked day in milliseconds, and selection may
   * be null.
   */
  public interface DatePickerListener {
    void onDatePlayed(long date, DateSelection selection);
  }
}
