/*
 * Activity that attaches a Calligraphy-wrapped context as its base.
 */
package com.ixrivik.app.ui.activities;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ContextWrappingActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping before calling super means the superclass stores the wrapper, not newBase.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
