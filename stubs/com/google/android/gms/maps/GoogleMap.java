// Stand-in for Google Maps' GoogleMap (a map renderer, not rebuilt here): it draws nothing and
// keeps the camera it is moved to; its my-location layer passes on the fixes of Android's
// LocationManager (none without the location permission).
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class GoogleMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final LocationManager locationManager;
    private OnMyLocationChangeListener myLocationListener;
    private CameraUpdate camera;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationListener != null) {
                myLocationListener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    GoogleMap(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        try {
            locationManager.removeUpdates(locationListener);
            if (enabled) {
                for (String provider : locationManager.getProviders(true)) {
                    locationManager.requestLocationUpdates(provider, 5000, 10, locationListener);
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        locationListener.onLocationChanged(last);
                    }
                }
            }
        } catch (SecurityException e) {
            // No location permission: the layer shows no fix.
        }
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }
}
