/*
 * Shows one course on a Google map. onCreate reads the course name, coordinates and address from
 * the launching intent's extras, sets up the toolbar, and asks the map fragment for its map
 * asynchronously. onMapReady then centres the camera on those coordinates and places a marker
 * there. The toolbar menu offers up navigation and an entry that hands the address to another app
 * through a view intent, with a dialog when that launch fails. The coordinate and address fields
 * are written in onCreate and only read later by the callbacks.
 */
package com.ixrivik.app.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.util.ContactIntents;
import com.ixrivik.golfcom.R;

public class MapActivity extends ContextWrappingActivity implements OnMapReadyCallback {

    @Bind(R.id.map_toolbar) Toolbar mToolbar;

    AnalyticsTracker analytics;

    protected double latitude;
    protected double longitude;
    protected String courseName;
    protected String address;
    protected SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // Only COURSE_NAME is checked. A missing LAT or LNG reads as 0.0 from getDouble, which
        // puts the camera and marker at 0,0, and a missing ADDRESS reads as null.
        if (extras == null || !extras.containsKey("COURSE_NAME")) {
            throw new IllegalArgumentException("Course not provided!");
        }

        SupremeApp.from(this).getAppComponent().inject(this);

        // Tracking only when there is no saved state keeps a recreation, such as after rotation,
        // from counting the screen a second time.
        if (savedInstanceState == null) {
            analytics.trackScreen("Map_View");
        }

        courseName = extras.getString("COURSE_NAME");
        latitude = extras.getDouble("LAT");
        longitude = extras.getDouble("LNG");
        address = extras.getString("ADDRESS");

        mToolbar.setTitleTextAppearance(MapActivity.this, R.style.Home_ToolBar);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(courseName);

        // The cast and the getMapAsync call assume the layout holds a SupportMapFragment with the
        // map id. onMapReady receives the map later, once it is ready.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Manipulates the map once available. This callback is triggered when the map is ready to be
     * used. This is where we can add markers or lines, add listeners or move the camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Center the camera on the course and mark its location.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));

        googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // true means the item was handled here; any other id returns whatever the superclass
        // reports.
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.map_open:
                openInMaps();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void openInMaps() {
        // The address extra is used directly as the intent's data URI. If no installed activity
        // can handle it, startActivity throws and the catch shows the no-map-app dialog instead.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                (Uri.parse(address)));
        // NEW_TASK starts the handling app in its own task rather than on top of this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            ContactIntents.showUpdateDialog(this, R.string.no_map_app_installed, "Maps");
        }
    }
}
