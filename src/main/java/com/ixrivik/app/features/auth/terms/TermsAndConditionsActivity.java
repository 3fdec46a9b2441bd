package com.ixrivik.app.features.auth.terms;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixrivik.golfcom.R;

/**
 * Shows the app's own terms and conditions, the page at help_url_terms.
 */
public class TermsAndConditionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.help_url_terms));
    }
}
