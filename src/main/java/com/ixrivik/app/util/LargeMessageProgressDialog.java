/*
 * A progress dialog that draws any message it is given at 1.2 times the normal text size.
 */
package com.ixrivik.app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

public class LargeMessageProgressDialog extends ProgressDialog {
    public LargeMessageProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void setMessage(CharSequence message) {
        SpannableString spanny = new SpannableString(message);
        // The span covers the whole message. Because it is applied inside setMessage, every caller
        // gets the larger text.
        spanny.setSpan(new RelativeSizeSpan(1.2f), 0, spanny.length(), 0);
        super.setMessage(spanny);
    }
}
