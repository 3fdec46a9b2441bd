// Stand-in for Google Maps' OnMapReadyCallback (a map renderer, not rebuilt here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
