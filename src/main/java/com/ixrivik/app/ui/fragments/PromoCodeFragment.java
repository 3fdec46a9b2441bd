/*
 * Shows an alert dialog where the user types a promo code. The positive button hands the entered
 * text to whatever listener was passed to setListener, and cancel only closes the dialog. The text
 * field is bound in onStart, once the dialog is shown, and unbound in onStop, so promoCodeEditText
 * is only usable between those calls. onStart also recolours both buttons and sets their typeface.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.util.DialogStyler;
import com.ixrivik.app.util.FontSpans;
import com.ixrivik.golfcom.R;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class PromoCodeFragment extends BaseDismissDialogFragment {

    @Bind(R.id.fragment_promo_code_edit_text) EditText promoCodeEditText;

    /**
     * Stays null until setListener is called; a submit with no listener is ignored.
     */
    private PromoCodeFragment.PromoCodeListener listener;

    public static interface PromoCodeListener {
        void onPromoCodeSubmitted(String promoCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root is null because the AlertDialog, not a parent view, takes ownership of the
        // inflated layout.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_promo_code, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(DialogStyler.primaryTitle(getActivity(), getString(R.string.fragment_promo_code_title)))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.continue_positive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clicks arrive only while the dialog is shown, between onStart and
                        // onStop, so promoCodeEditText is bound at this point.
                        submitPromoCode();
                    }
                })
                .create();
        DialogStyler.styleDialog(getActivity(), dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding comes after super.onStart because DialogFragment shows the dialog there. Before
        // the dialog is shown, its content view and the buttons fetched below are not yet
        // available.
        ButterKnife.bind(this, getDialog());
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColorStateList(getContext(), R.color.grey_text));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the bound field so the fragment does not hold views of a dialog that is no longer
        // started.
        ButterKnife.unbind(this);
    }

    void submitPromoCode() {
        if (listener != null) {
            // The raw text is passed on untrimmed, so an empty or whitespace-only entry reaches
            // the listener as is.
            listener.onPromoCodeSubmitted(promoCodeEditText.getText().toString());
        }
    }

    public void setListener(PromoCodeFragment.PromoCodeListener listener) {
        this.listener = listener;
    }
}
