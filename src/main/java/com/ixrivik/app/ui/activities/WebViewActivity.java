/*
 * Hosts a WebViewFragment that opens the URL passed through createIntent with JavaScript enabled.
 * Every link the page follows is loaded in the same WebView instead of going to another app. The
 * screen view is tracked on each creation, including recreation.
 */
package com.ixrivik.app.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewFragment;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.golfcom.R;

public class WebViewActivity extends Activity {

    AnalyticsTracker analytics;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        SupremeApp.from(this).getAppComponent().inject(this);

        analytics.trackScreen("Web_View");

        final WebViewFragment fragment = (WebViewFragment) getFragmentManager()
                .findFragmentById(R.id.activity_web_view);
        // Loading the URL here and returning true keeps navigation inside this WebView rather than
        // letting the system offer the link to a browser.
        fragment.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                fragment.getWebView().loadUrl(url);
                return true;
            }
        });
        fragment.getWebView().getSettings().setJavaScriptEnabled(true);

        // With no extras nothing is loaded and the WebView stays blank.
        if (getIntent().getExtras() != null) {
            fragment.getWebView().loadUrl(getIntent().getExtras().getString("extra_url"));
        }
    }

}
