/*
 * Lets the user choose one location from an ordered key-to-label map, using a dialog with a number
 * picker. newInstance packs the map, title and previous key into arguments, and onCreate unpacks
 * them. onStart binds the picker, indexes the entries by position and preselects the previous key.
 * The OK button reports the chosen label and key to the registered listener.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.DialogStyler;
import com.ixrivik.app.util.SerializableMap;
import com.ixrivik.golfcom.R;

import android.support.v7.app.AlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocationPickerFragment extends BaseDismissDialogFragment {

    public interface OnLocationPickedListener {

        /**
         * Receives the display value first and the key second.
         */
        void onLocationPicked(String selectedLocationValue, String selectedLocationKey);
    }

    @Bind(R.id.fragment_location_picker)
    NumberPicker mLocationPicker;

    /**
     * Maps each picker position to its map entry, in the map's iteration order; rebuilt on every
     * onStart.
     */
    private LinkedHashMap<Integer, Map.Entry<String, String>> indexedEntries;
    private LinkedHashMap<String, String> locations;
    private OnLocationPickedListener listener;
    private String title, oldValueKey;

    private static final String ARG_LOCATIONS = "arg_locations";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_OLD_VALUE_KEY = "arg_old_value_key";

    /**
     * All three values must arrive through these arguments, or onCreate throws; the map is wrapped
     * in SerializableMap so it can be placed in the Bundle.
     */
    public static LocationPickerFragment newInstance(LinkedHashMap<String, String> hashMap,
                                                     String dialogTitle, String oldValueKey) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_LOCATIONS, new SerializableMap<>(hashMap));
        args.putString(ARG_TITLE, dialogTitle);
        args.putString(ARG_OLD_VALUE_KEY, oldValueKey);
        LocationPickerFragment fragment = new LocationPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the presence of the keys is checked: a null title or old key still passes, because
        // putString stores the key even when the value is null.
        if (getArguments() == null || !getArguments().containsKey(ARG_LOCATIONS)
                || !getArguments().containsKey(ARG_TITLE) || !getArguments().containsKey(ARG_OLD_VALUE_KEY)) {
            throw new IllegalArgumentException("HashMap Locations, DialogTitle or OldValue Key not Provided!");
        }
        // The cast relies on the map coming back as a LinkedHashMap, whose insertion order decides
        // which label appears at which picker position.
        locations = (LinkedHashMap<String, String>) ((SerializableMap) getArguments().getSerializable(ARG_LOCATIONS)).getMap();
        title = getArguments().getString(ARG_TITLE);
        oldValueKey = getArguments().getString(ARG_OLD_VALUE_KEY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View fragmentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_location_picker, null);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(DialogStyler.primaryTitle(getContext(), title))
                .setView(fragmentView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmSelection();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        DialogStyler.styleDialog(getContext(), dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        ButterKnife.bind(this, getDialog());

        AppUtils.tintNumberPickerDivider(mLocationPicker);

        indexedEntries = new LinkedHashMap<>();
        // Example: for keys a, b, c and oldValueKey "b", the positions are 0, 1, 2 and selected
        // becomes 1; with no match, including a null oldValueKey, selected stays 0.
        int i = 0, selected = 0;
        for (Map.Entry<String, String> entry : locations.entrySet()) {
            indexedEntries.put(i, entry);
            selected = entry.getKey().equals(oldValueKey) ? i : selected; // find the old selected value
            i++;
        }

        mLocationPicker.setMinValue(0);
        // Positions run from 0 to size − 1, matching the keys of indexedEntries.
        mLocationPicker.setMaxValue(locations.size() - 1);
        mLocationPicker.setValue(selected);
        // Blocks focus on the picker's inner edit field, so the labels cannot be typed over.
        mLocationPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Labels come from values() in the same iteration order as indexedEntries, so position i
        // shows entry i's value.
        mLocationPicker.setDisplayedValues(locations.values().toArray(new String[locations.size()]));
    }

    @Override
    public void onStop() {
        super.onStop();
        ButterKnife.unbind(this);
    }

    /**
     * Reads the picker's current position and reports that entry's value and key; without a
     * listener the choice is dropped. It depends on the indexedEntries map that onStart builds.
     */
    void confirmSelection() {
        if (listener != null) {
            listener.onLocationPicked(indexedEntries.get(mLocationPicker.getValue()).getValue(),
                    indexedEntries.get(mLocationPicker.getValue()).getKey());
        }
    }

    /**
     * The listener is a plain field rather than an argument, so a fragment recreated by the system
     * has no listener until this is called again.
     */
    public void setOnLocationPickedListener(OnLocationPickedListener listener) {
        this.listener = listener;
    }
}
