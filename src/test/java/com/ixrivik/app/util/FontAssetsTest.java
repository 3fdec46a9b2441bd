package com.ixrivik.app.util;

import android.content.Context;
import android.graphics.Typeface;

import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FontAssetsTest {

    @Test
    public void everyFontTheCodeNamesLoads() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(FontSpans.kommissarTypeface(context));
        assertNotNull(FontSpans.kommissarBoldTypeface(context));
        assertNotNull(FontSpans.helveticaLightTypeface(context));
        assertNotNull(TypefaceUtils.load(context.getAssets(), context.getString(R.string.app_font_helvetica_neue_regular)));
        // The booking summary screen loads these by path
        for (String path : new String[]{"fonts/OswaldDemiBold.ttf", "fonts/OswaldRegular.ttf", "fonts/SanchezRegular.otf",
                "fonts/LatoLight.ttf", "fonts/LatoMedium.ttf", "fonts/OswaldExtralight.ttf"}) {
            assertNotNull(Typeface.createFromAsset(context.getAssets(), path));
        }
    }
}
