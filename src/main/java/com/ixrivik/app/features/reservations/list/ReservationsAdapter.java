/*
 * Shows a list of reservation entries mixed with section headers in a RecyclerView. Each
 * position's view type is the layout resource of its row; onCreateViewHolder inflates that layout
 * and pairs it with a header or item holder. onBindViewHolder then hands the entry and the click
 * listener to the holder's bind. The list starts null, which counts as empty, and setItems
 * replaces it while announcing only the added tail, so pages are expected to arrive as one growing
 * list. Item clicks travel through the holder to the OnReservationClickListener set by the owner.
 */
package com.ixrivik.app.features.reservations.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.RecentSearch;
import com.ixrivik.app.features.reservationlist.ReservationItem;
import com.ixrivik.golfcom.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class ReservationsAdapter extends RecyclerView.Adapter<ReservationsAdapter.ReservationViewHolder> {
    final Logger repository;
    private final LayoutInflater inflater;
    List<ReservationItem> items;
    private OnReservationClickListener listener;

    ReservationsAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        SupremeApp app = SupremeApp.from(context);
        repository = app.getAppComponent().dataComponent();
    }

    /**
     * Returning the layout id itself lets onCreateViewHolder inflate the view type directly, with
     * no separate lookup table.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ?
                R.layout.item_reservations_list_header :
                R.layout.item_reservations_list_item;
    }

    @Override
    public ReservationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(viewType, parent, false);
        final ReservationViewHolder holder;
        // Only the two layouts returned by getItemViewType are handled; any other view type ends
        // in a RuntimeException.
        switch (viewType) {
            case R.layout.item_reservations_list_header:
                holder = new HeaderViewHolder(itemView);
                break;
            case R.layout.item_reservations_list_item:
                holder = new ItemViewHolder(itemView);
                break;
            default:
                throw new RuntimeException("Unrecognized view type " + itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ReservationViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which is the state before the first setItems.
        // RecyclerView only asks the position-based methods for positions below this count, so
        // they never see the null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        final ReservationItem reservationItem = items.get(position);
        // Headers get fixed ids (upcoming 0, past 1); items use the reservation id.
        return reservationItem.isHeader() ?
                reservationItem.isUpcoming() ? 0 : 1 :
                reservationItem.getReservation().getId();
    }

    /**
     * Example: with 10 rows shown and a new list of 25, this calls notifyItemRangeInserted(10,
     * 15). The first 10 rows are not rebound, so the new list must begin with the same entries
     * already displayed.
     */
    void setItems(List<ReservationItem> items) {
        final int previousSize = getItemCount();
        this.items = items;
        notifyItemRangeInserted(previousSize, getItemCount() - previousSize);
    }

    void setOnReservationClickListener(OnReservationClickListener listener) {
        this.listener = listener;
    }

    public static abstract class ReservationViewHolder extends RecyclerView.ViewHolder {
        ReservationViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Holders are recycled between positions, so each call must overwrite whatever the
         * previous entry set.
         */
        abstract void bind(ReservationItem reservationItem, OnReservationClickListener listener);
    }

    static class HeaderViewHolder extends ReservationViewHolder {
        @Bind(R.id.item_reservation_header)
        TextView header;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(ReservationItem reservationItem, OnReservationClickListener listener) {
            // Picks the upcoming or past title from the entry; the click listener plays no part
            // for headers.
            header.setText(reservationItem.isUpcoming() ?
                            R.string.reservations_list_header_upcoming :
                            R.string.reservations_list_header_past
            );
        }
    }

    static class ItemViewHolder extends ReservationViewHolder {
        /**
         * One formatter is shared by all item holders and uses the device's default locale. It
         * shows the date in UTC, as the reservation screens do.
         */
        private static final DateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());

        static {
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Bind(R.id.item_reservation_course_name)
        TextView courseName;

        @Bind(R.id.item_reservation_date)
        TextView date;

        private OnReservationClickListener listener;
        private RecentSearch reservation;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeping the entry and listener in fields lets onClick report whichever reservation this
         * recycled holder shows at the moment of the tap.
         */
        @Override
        void bind(ReservationItem reservationItem, OnReservationClickListener listener) {
            final RecentSearch reservation = reservationItem.getReservation();
            courseName.setText(reservation.getQuery());
            date.setText(DATE_FORMAT.format(reservation.getSearchedAt()));

            this.reservation = reservation;
            this.listener = listener;
        }

        @OnClick(R.id.item_reservation_item_root)
        void onClick() {
            if (listener != null) {
                listener.onReservationClick(reservation);
            }
        }
    }

    /**
     * Receives the reservation behind a tapped item row; header rows never call it.
     */
    interface OnReservationClickListener {
        void onReservationClick(RecentSearch reservation);
    }
}
