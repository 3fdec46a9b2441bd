package com.ixrivik.app.ui.fragments;

import android.support.v4.b.q;

import com.ixrivik.app.SupremeApp;

public class BaseSupportFragment extends q {
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same ref-watcher hand-off as BaseDismissDialogFragment, after super.onDestroy.
        SupremeApp.from(getContext()).getRefWatcher().watch(this);
    }
}
