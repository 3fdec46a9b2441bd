package com.ixrivik.app.ui.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Custom View used inside a Dialog that allows a user to book a tee time. Displays details of a
 * tee time. It allows the user to select a number of players. After
 * clicking the "Book It" button, this view will take care of calling the booking listener
 * and dismissing the dialog that's holding it.</p>
 */

public class TeeTimeDetailsView extends FrameLayout {

    /**
     * Pattern gives the standalone full weekday name, then month/day. SimpleDateFormat keeps
     * mutable state, so this one static instance must not be used from several threads at once.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(AppUtils.localizedPattern("cccc, MM/dd"));

    @Bind(R.id.tee_details_time_text_view)
    TextView mDateTimeTextView;

    @Bind(R.id.tee_details_number_holes_text_view)
    TextView mNumHolesTextView;

    @Bind(R.id.tee_details_vehicle_image_view)
    ImageView mVehicleImageView;

    @Bind(R.id.tee_details_vehicle_text_view)
    TextView mVehicleTextView;

    @Bind(R.id.tee_details_price_text_view)
    TextView mPriceTextView;

    @Bind(R.id.tee_details_players_text_view)
    TextView mNoOfPlayersTextView;

    @Bind(R.id.tee_details_divider)
    View mDividerView;

    /**
     * <p>List popup where the user selects a number of players</p>
     */
    private ListPopupWindow playersPopup;

    /**
     * <p>The adapter for the list popup</p>
     */
    private ArrayAdapter<String> playersAdapter;

    /**
     * <p>Options shown in the list popup</p>
     */
    private String[] playersOptions;

    /**
     * <p>Friends filter options loaded from resources</p>
     */
    private String[] friendsOptions;

    /**
     * <p>Number of players for each item in {@link #playersOptions}</p>
     */
    private List<Integer> playerCounts;

    /**
     * Index shared by playersOptions and playerCounts; the two are parallel, entry for entry.
     */
    private int selectedIndex;

    private String dateTime;

    /**
     * Held weakly so this view does not keep the dialog alive; the dialog may already be gone when
     * a button is clicked.
     */
    private WeakReference<Dialog> dialogRef;

    private OnBookItClickListener bookItListener;

    private int numHoles;

    private String vehicleName;

    @OnClick(R.id.tee_details_players_layout)
    void selectPlayers() {
        showPlayersPopup();
    }

    @OnClick(R.id.tee_details_cancel_button)
    void cancel() {
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }
    }

    @OnClick(R.id.tee_details_book_it_button)
    void bookIt() {
        // The dialog is dismissed before the listener is told, and even when there is no listener.
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }
        if (bookItListener != null) {
            int players;
            try {
                // An index outside playerCounts falls back to the last count. With an empty list
                // the fallback get(-1) throws as well.
                players = playerCounts.get(selectedIndex);
            } catch (IndexOutOfBoundsException e) {
                players = playerCounts.get(playerCounts.size() - 1);
            }
            bookItListener.onBookIt(numHoles, dateTime, players, vehicleName);
        }
    }

    /**
     * <p>Sets the reference of the Dialog that holds this view</p>
     * @param dialog Dialog to reference
     */
    public void setDialogReference(Dialog dialog) {
        // Replaces any earlier reference; only the latest dialog gets dismissed.
        dialogRef = new WeakReference<>(dialog);
    }

    private void showPlayersPopup() {
        // The popup and adapter are built once, on first show. The adapter holds a copy of
        // playersOptions as it is at that moment.
        if (playersPopup == null) {
            playersPopup = new ListPopupWindow(getContext());
            /*
             * Set how this window will show on screen
             */
            playersPopup.setContentWidth(getResources().getDisplayMetrics().widthPixels / 3);
            playersPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            playersPopup.setDropDownGravity(Gravity.TOP | Gravity.END);
            playersPopup.setAnchorView(mDividerView);

            /*
             * Set this window's adapter
             */
            playersAdapter = new ArrayAdapter<>(
                    getContext(), R.layout.checkable_list_item,
                    new ArrayList<>(Arrays.asList(playersOptions)));
            playersPopup.setAdapter(playersAdapter);

            playersPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter was filled from playersOptions in order, so the position is also
                    // the index into playersOptions and playerCounts.
                    selectedIndex = position;
                    playersPopup.dismiss();
                    refreshPlayersText();
                }
            });
            playersPopup.setModal(true);
        }
        playersPopup.show();
        // The ListView exists only after show(). Choice mode and the checked row are set on every
        // show, so the check follows the current selectedIndex.
        playersPopup.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        playersPopup.getListView().setItemChecked(selectedIndex, true);
    }

    private void refreshPlayersText() {
        if (friendsOptions == null) {
            friendsOptions = getResources().getStringArray(R.array.search_filters_friends_array);
        }
        // Throws if selectedIndex is outside playersOptions.
        mNoOfPlayersTextView.setText(playersOptions[selectedIndex]);
    }

    /**
     * <p>Sets the players to show as selected</p>
     * @param players number of players to show as selected
     */
    public void setSelectedNumberOfPlayers(int players) {
        // A count not in the list selects the last option. With counts [1, 2, 3, 4], a request for
        // 6 gives index 3. An empty list leaves -1, and refreshPlayersText then throws.
        selectedIndex = playerCounts.indexOf(players);
        if (selectedIndex == -1) {
            selectedIndex = playerCounts.size() - 1;
        }
        refreshPlayersText();
    }

    /**
     * <p>Sets the booking listener that will be notified when the "Book It" button is clicked</p>
     * @param listener the booking callback
     */
    public void setOnBookItClickListener(OnBookItClickListener listener) {
        bookItListener = listener;
    }

    protected TeeTimeDetailsView() {
        super(null);
    }

    /**
     * <p>Listener that is given the booking information: number of holes, tee time,
     * players and vehicle.</p>
     */
    public interface OnBookItClickListener {

        void onBookIt(int numHoles, String dateTime, int players, String vehicleName);

    }
}
