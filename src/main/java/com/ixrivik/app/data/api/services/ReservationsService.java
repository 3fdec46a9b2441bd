/*
 * Retrofit declarations for listing reservations a page at a time, reading one by id, and
 * completing a reservation named by a token in the path; completing returns a receipt.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.ReceiptResponse;
import com.ixrivik.app.data.api.responses.ReservationResponse;
import com.ixrivik.app.data.api.responses.ReservationsResponse;

import rx.Observable;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ReservationsService {

    @GET("/v4/reservations")
    Observable<ReservationsResponse> getReservations(@Query("page") int page,
                                              @Query("per_page") int pageSize);

    @GET("/v4/reservations/{id}")
    Observable<ReservationResponse> getReservationDetails(@Path("id") long reservationId);

    /**
     * Both card fields are strings sent as form fields; Retrofit omits one that is null, so either
     * can be left out.
     */
    @FormUrlEncoded
    @POST("/v4/reservations/{token}")
    Observable<ReceiptResponse> completeReservation(@Path("token") String reservationToken,
                                             @Field("credit_card_id") String creditCardId,
                                             @Field("credit_card_token") String creditCardToken);

}
