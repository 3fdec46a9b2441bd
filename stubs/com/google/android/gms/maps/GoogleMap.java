// Stand-in for the Google Maps SDK's GoogleMap (see SupportMapFragment): it draws nothing, keeps the
// camera target and the markers, reports a click on the map view at the camera target, and feeds the
// my-location listener from the device's last known location.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private OnMapClickListener clickListener;
    private OnMyLocationChangeListener locationListener;

    GoogleMap(Context context) {
        this.context = context;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled || locationListener == null || context == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    locationListener.onMyLocationChange(location);
                    return;
                }
            }
        } catch (SecurityException noPermission) {
            // Without the location permission there is no fix to report.
        }
    }

    void click() {
        if (clickListener != null) {
            clickListener.onMapClick(target);
        }
    }
}
