/*
 * Shows a help screen whose rows open web pages or a support email. The view is inflated in
 * onCreateView, bound in onViewCreated so that each row click reaches one of the methods below,
 * and unbound in onDestroyView. Five rows open WebViewActivity with a URL taken from string
 * resources, and the support row passes the work to ContactIntents.
 */
package com.ixrivik.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.app.util.ContactIntents;
import com.ixrivik.golfcom.R;

public class HelpFragment extends BaseSupportFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_help, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the inflated view, which is the first point where
        // the row ids can be found.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.help_faq)
    void faq() {
        // Each web row follows this pattern: the URL is read from a string resource at click time,
        // wrapped in a WebViewActivity intent, and started from this fragment.
        startActivity(WebViewActivity.createIntent(getActivity(), getString(R.string.help_url_faq)));
    }

    @OnClick(R.id.help_support)
    void support() {
        // No WebViewActivity intent is built here; the email is composed by ContactIntents using
        // the fragment's context.
        ContactIntents.composeSupportEmail(getContext());
    }

    @OnClick(R.id.help_twitter)
    void twitter() {
        startActivity(WebViewActivity.createIntent(getActivity(), getString(R.string.help_url_twitter)));
    }

    @OnClick(R.id.help_facebook)
    void facebook() {
        startActivity(WebViewActivity.createIntent(getActivity(), getString(R.string.help_url_facebook)));
    }

    @OnClick(R.id.help_about)
    void about() {
        startActivity(WebViewActivity.createIntent(getActivity(), getString(R.string.help_url_about)));
    }

    @OnClick(R.id.help_tos)
    void tos() {
        startActivity(WebViewActivity.createIntent(getActivity(), getString(R.string.help_url_terms)));
    }

    @OnClick(R.id.help_privacy)
    void privacy() {
        startActivity(WebViewActivity.createIntent(getActivity(), getString(R.string.help_url_privacy)));
    }
}
