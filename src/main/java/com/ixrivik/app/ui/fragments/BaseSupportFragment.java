/*
 * Plain support Fragment base that hands itself to the application's reference watcher when
 * destroyed.
 */
package com.ixrivik.app.ui.fragments;

import android.support.v4.app.Fragment;

import com.ixrivik.app.SupremeApp;

public class BaseSupportFragment extends Fragment {
    @Override
    public void onDestroy() {
        super.onDestroy();
        SupremeApp.from(getContext()).getRefWatcher().watch(this);
    }
}
