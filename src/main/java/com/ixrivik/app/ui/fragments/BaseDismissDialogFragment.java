/*
 * Dialog fragment base that registers itself with the application's reference watcher once
 * destroyed, and forwards dismissal to an optional listener.
 */
package com.ixrivik.app.ui.fragments;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import com.ixrivik.app.SupremeApp;

public class BaseDismissDialogFragment extends DialogFragment {
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        SupremeApp.from(getContext()).getRefWatcher().watch(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With no listener set, dismissal runs only the DialogFragment behaviour.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
