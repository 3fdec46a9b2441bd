/*
 * Retrofit declarations for saved credit cards under /v4/credit_cards: list them, fetch one, mark
 * one as default, add, edit and delete. Each call yields an RxJava Observable that emits the
 * parsed reply. Most replies are typed as ErrorResponse or a subclass, so callers can read the
 * server's error string.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.rates.CreditCardModel;
import com.ixrivik.app.data.api.responses.CreditCardResponse;
import com.ixrivik.app.data.api.responses.CreditCardsResponse;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.features.payments.addcard.api.PaymentToken;

import rx.Observable;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface CardsService {

    @GET("/v4/credit_cards")
    Observable<CreditCardsResponse> getCreditCards();

    /**
     * Returns the bare card model rather than a wrapper with an error field.
     */
    @GET("/v4/credit_cards/{id}")
    Observable<CreditCardModel> getCreditCard(@Path("id") long cardId);

    @POST("/v4/credit_cards/{id}/default")
    Observable<ErrorResponse> markCreditCardAsDefault(@Path("id") long cardId);

    /**
     * The PaymentToken is sent as the request body through the adapter's converter.
     */
    @POST("/v4/credit_cards")
    Observable<CreditCardResponse> saveCreditCard(@Body PaymentToken paymentToken);

    /**
     * Every field travels as a query parameter on a PUT. Retrofit drops a String query that is
     * null, while month and year are ints and so are always sent.
     */
    @PUT("/v4/credit_cards/{id}")
    Observable<ErrorResponse> editCreditCard(@Path("id") long cardId,
                                      @Query("address_1") String address1,
                                      @Query("address_2") String address2,
                                      @Query("city") String city,
                                      @Query("state") String state,
                                      @Query("zip") String zip,
                                      @Query("country") String country,
                                      @Query("month") int month,
                                      @Query("year") int year,
                                      @Query("full_name") String name);

    @DELETE("/v4/credit_cards/{id}")
    Observable<ErrorResponse> deleteCreditCard(@Path("id") long cardId);

}
