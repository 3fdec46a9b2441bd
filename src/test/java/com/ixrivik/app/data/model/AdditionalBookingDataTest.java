package com.ixrivik.app.data.model;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdditionalBookingDataTest {

    @Test
    public void bookingDataSurvivesTheIntentThroughSignIn() {
        AdditionalBookingData booking = AdditionalBookingData.create(
                812, 3, "7:40 AM", "public", "Twilight", true, false, "49.00", "USD");
        Intent intent = new Intent().putExtra("EXTRA_ADDITIONAL_DATA", booking);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        result.setExtrasClassLoader(AdditionalBookingData.class.getClassLoader());
        parcel.recycle();

        AdditionalBookingData back = result.getParcelableExtra("EXTRA_ADDITIONAL_DATA");
        assertEquals(booking, back);
        assertEquals("49.00", back.getRate());
        assertEquals("USD", back.getCurrency());
    }
}
