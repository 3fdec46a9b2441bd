/*
 * Retrofit endpoint that POSTs a PaymentMethodRequest to the payment methods path and emits the
 * parsed CreateCardResponse as an RxJava Observable.
 */
package com.ixrivik.app.features.payments.addcard.api;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface SpreedlyService {
  @POST("/v1/payment_methods.json") Observable<CreateCardResponse> createCreditCard(
          @Body PaymentMethodRequest body);
}
