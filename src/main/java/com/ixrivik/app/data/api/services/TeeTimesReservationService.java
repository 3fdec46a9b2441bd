/*
 * Retrofit declaration that prepares a reservation for one tee time by posting a quantity and a
 * promo code as form fields; a null promo code is left out of the form.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.PrepareTeeTimeResponse;

import rx.Observable;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

public interface TeeTimesReservationService {

    @FormUrlEncoded
    @POST("/v4/tee_times/{tee_time_id}/reservations/prepare")
    Observable<PrepareTeeTimeResponse> prepareReservation(@Path("tee_time_id") long id,
                                                   @Field("qty") int qty,
                                                   @Field("promo_code") String promoCode);

}
