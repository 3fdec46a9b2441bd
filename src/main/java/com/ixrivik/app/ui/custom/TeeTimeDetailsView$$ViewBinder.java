/*
 * Binds a TeeTimeDetailsView layout to its view fields and click handlers. bind resolves each
 * required id in source, casts six children to their field types and stores the divider as a plain
 * View. It then attaches debouncing click listeners that call selectPlayers, cancel and bookIt on
 * the target. unbind clears only the seven view fields.
 */
package com.ixrivik.app.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

/**
 * <p>Simple ButterKnife binder class for binding views.</p>
 */
public class TeeTimeDetailsView$$ViewBinder<T extends TeeTimeDetailsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View localView;
        /*
         * Bind date and time text view
         */
        localView = finder.findRequiredView(source, R.id.tee_details_time_text_view, "field 'mDateTimeTextView'");
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so the layout must contain every id bound here.
        target.mDateTimeTextView = finder.castView(localView, R.id.tee_details_time_text_view, "field 'mDateTimeTextView'");

        /*
         * Bind number of holes text view
         */
        localView = finder.findRequiredView(source, R.id.tee_details_number_holes_text_view, "field 'mNumHolesTextView'");
        target.mNumHolesTextView = finder.castView(localView, R.id.tee_details_number_holes_text_view, "field 'mNumHolesTextView'");

        /*
         * Bind vehicle image view
         */
        localView = finder.findRequiredView(source, R.id.tee_details_vehicle_image_view, "field 'mVehicleImageView'");
        target.mVehicleImageView = finder.castView(localView, R.id.tee_details_vehicle_image_view, "field 'mVehicleImageView'");

        /*
         * Bind selected cart/vehicle text view
         */
        localView = finder.findRequiredView(source, R.id.tee_details_vehicle_text_view, "field 'mVehicleTextView'");
        target.mVehicleTextView = finder.castView(localView, R.id.tee_details_vehicle_text_view, "field 'mVehicleTextView'");

        /*
         * Bind price text view
         */
        localView = finder.findRequiredView(source, R.id.tee_details_price_text_view, "field 'mPriceTextView'");
        target.mPriceTextView = finder.castView(localView, R.id.tee_details_price_text_view, "field 'mPriceTextView'");

        /*
         * Bind selected number of players text view
         */
        localView = finder.findRequiredView(source, R.id.tee_details_players_text_view, "field 'mNoOfPlayersTextView'");
        target.mNoOfPlayersTextView = finder.castView(localView, R.id.tee_details_players_text_view, "field 'mNoOfPlayersTextView'");

        /*
         * Bind divider view
         */
        localView = finder.findRequiredView(source, R.id.tee_details_divider, "field 'mDividerView'");
        // No cast is needed because the field's type is View.
        target.mDividerView = localView;

        /*
         * Bind player selection to its events
         */
        ((View) finder.findRequiredView(source, R.id.tee_details_players_layout, "method 'selectPlayers'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // target is final so the anonymous listener can reach it. selectPlayers,
                        // cancel and bookIt have package access, which this binder gets by sharing
                        // the package.
                        target.selectPlayers();
                    }
                });

        /*
         * Bind cancel button
         */
        ((View) finder.findRequiredView(source, R.id.tee_details_cancel_button, "method 'cancel'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // cancel only dismisses the dialog when its weak reference has been set
                        // and still holds a Dialog.
                        target.cancel();
                    }
                });

        /*
         * Bind book it button
         */
        ((View) finder.findRequiredView(source, R.id.tee_details_book_it_button, "method 'bookIt'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Debouncing drops a second click that arrives before the first has
                        // cleared, so a quick double tap does not dismiss and notify the booking
                        // listener twice.
                        target.bookIt();
                    }
                });

    }

    @Override
    public void unbind(T target) {
        // Clearing these lets the target release its view references; the click listeners set in
        // bind stay on the views.
        target.mDateTimeTextView = null;
        target.mNumHolesTextView = null;
        target.mVehicleImageView = null;
        target.mVehicleTextView = null;
        target.mPriceTextView = null;
        target.mNoOfPlayersTextView = null;
        target.mDividerView = null;
    }
}
