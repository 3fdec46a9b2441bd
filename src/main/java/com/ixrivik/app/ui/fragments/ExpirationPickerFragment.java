/*
 * Dialog with a month and a year NumberPicker for picking an expiration date, which it reports
 * when OK is pressed. It must be created through newInstance, because onCreate rejects arguments
 * without the previous month and year. onStart binds and fills the pickers and preselects the
 * previous values. submitSelection then passes the current values to the listener set with
 * setListener, if there is one.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.DialogStyler;
import com.ixrivik.golfcom.R;

public class ExpirationPickerFragment extends BaseDismissDialogFragment {
    @Bind(R.id.fragment_expiration_month_picker)
    NumberPicker mMonthPicker;
    @Bind(R.id.fragment_expiration_year_picker)
    NumberPicker mYearPicker;
    private OnExpirationSelectedListener listener;
    private int oldMonth, oldYear;

    /**
     * These are exactly the two keys onCreate requires. oldMonth is used as an index into
     * AppUtils.getMonthNames, and an oldYear of 0 counts as no saved year.
     */
    public static ExpirationPickerFragment newInstance(int oldMonth, int oldYear) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_MONTH_OLD_KEY", oldMonth);
        args.putInt("EXTRA_YEAR_OLD_VALUE", oldYear);

        ExpirationPickerFragment fragment = new ExpirationPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failing here, before the dialog is built, means onStart never runs without the old month
        // and year.
        if(getArguments() == null
                || !getArguments().containsKey("EXTRA_MONTH_OLD_KEY")
                || !getArguments().containsKey("EXTRA_YEAR_OLD_VALUE")) {
            throw new IllegalArgumentException("OldMonthKey or OldYearValue not provided!!");
        }
        oldMonth = getArguments().getInt("EXTRA_MONTH_OLD_KEY");
        oldYear = getArguments().getInt("EXTRA_YEAR_OLD_VALUE");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_expiration_picker, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(DialogStyler.primaryTitle(getContext(),
                        getString(R.string.fragment_expiration_picker_title)))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSelection();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        DialogStyler.styleDialog(getContext(), alertDialog);
        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        ButterKnife.bind(this, getDialog());
        AppUtils.tintNumberPickerDivider(mMonthPicker);
        AppUtils.tintNumberPickerDivider(mYearPicker);

        int[] yearRange = AppUtils.getYearRange();
        String[] monthNames = AppUtils.getMonthNames();
        int currentMonth = 0;
        int currentYear = yearRange[0];

        // oldMonth indexes monthNames directly, so it must lie within that array. An empty name
        // falls back to month 0, and a year of 0 falls back to the first year of the range. For
        // example, oldMonth 4 with oldYear 0 preselects month index 4 and yearRange[0].
        int oldMonthSaved = !TextUtils.isEmpty(monthNames[oldMonth]) ? oldMonth : currentMonth;
        int oldYearSaved = oldYear != 0 ? oldYear : currentYear;

        mMonthPicker.setMinValue(0);
        mMonthPicker.setMaxValue(11);
        mMonthPicker.setValue(oldMonthSaved);
        // Blocking descendant focus keeps the picker's text field from taking focus, so values are
        // scrolled rather than typed.
        mMonthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker's values stay 0 to 11 and only their labels become month names, so getValue
        // still returns the zero-based index.
        mMonthPicker.setDisplayedValues(monthNames);

        mYearPicker.setMinValue(yearRange[0]);
        mYearPicker.setMaxValue(yearRange[1]);
        mYearPicker.setValue(oldYearSaved);
        mYearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onStop() {
        super.onStop();
        ButterKnife.unbind(this);
    }

    void submitSelection() {
        // Without a listener, pressing OK does nothing. The month is reported zero-based and the
        // year as the picker shows it.
        if (listener != null) {
            listener.onExpirationSelected(mMonthPicker.getValue(), mYearPicker
                    .getValue());
        }
    }

  /*
   * Set Listener here
   */

    public void setListener(OnExpirationSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Interface used to send back month and year data to the caller.
     */
    public interface OnExpirationSelectedListener {
        void onExpirationSelected(int month, int year);
    }
}
