/*
 * Hosts either the account or the help screen under a toolbar whose up button closes the activity.
 * The intent extras pick the fragment and title; views are bound and the analytics tracker
 * injected in onCreate before either is used, and the binding is released in onDestroy.
 */
package com.ixrivik.app.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.ui.fragments.AccountFragment;
import com.ixrivik.app.ui.fragments.HelpFragment;
import com.ixrivik.golfcom.R;

import javax.inject.Inject;

public class AccountDetailsActivity extends ContextWrappingActivity {

    @Bind(R.id.account_details_toolbar)
    Toolbar mToolbar;

    @Inject
    AnalyticsTracker analytics;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        // Binding must follow setContentView and precede any use of mToolbar.
        ButterKnife.bind(this);

        // Injection must precede the trackScreen calls below.
        SupremeApp.from(this).getAppComponent().inject(this);

        mToolbar.setTitleTextAppearance(this, R.style.Home_ToolBar);
        setSupportActionBar(mToolbar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // EXTRA_ACCOUNT wins when both flags are set; with neither flag, or no extras at all,
            // no fragment is added and the title is left as it was.
            if (b.getBoolean("EXTRA_ACCOUNT")) {
                setTitle(getString(R.string.title_account));
                // On recreation the fragment manager restores the earlier fragment, so adding
                // again would stack a duplicate; the screen is also tracked only on first
                // creation.
                if (savedInstanceState == null) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.activity_account_container, new AccountFragment(), "accountFragment")
                            .commit();
                    analytics.trackScreen("Sidebar_Settings_Account");
                }
            } else if (b.getBoolean("EXTRA_HELP")) {
                setTitle(getString(R.string.title_help));
                if (savedInstanceState == null) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.activity_account_container, new HelpFragment(), "helpFragment")
                            .commit();
                    analytics.trackScreen("Sidebar_Help");
                }
            }
        }


    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like Back.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
