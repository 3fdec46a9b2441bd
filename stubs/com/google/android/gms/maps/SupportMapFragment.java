// Stand-in for the Google Maps SDK's SupportMapFragment (the served SDK needs AndroidX and Play
// services; the map renderer is not rebuilt here): a support-library Fragment with a plain view, so
// the layouts' <fragment> tags inflate, handing a GoogleMap stand-in to getMapAsync.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMap().click();
            }
        });
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // Like the real map, the callback comes later on the main thread, not inside this call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(getMap());
            }
        });
    }

    private GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap(getActivity());
        }
        return map;
    }
}
