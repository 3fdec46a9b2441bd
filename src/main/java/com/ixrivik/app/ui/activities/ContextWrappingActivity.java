package com.ixrivik.app.ui.activities;

import android.content.Context;

public class ContextWrappingActivity extends android.support.v7.a.f_2 {
    @Override
    protected void attachBaseContext(Context newBase) {
        // The superclass receives only the wrapped context, never newBase itself.
        super.attachBaseContext(j.a.a.a.b_2.a(newBase));
    }
}
