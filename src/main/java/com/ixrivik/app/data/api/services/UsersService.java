/*
 * Retrofit declarations for account work: reading the current user, email and social sign-in,
 * sign-up, password change and reset, device token registration, resending confirmation and
 * checking an email. Most calls are form-encoded POSTs. Every reply type extends ErrorResponse, so
 * the server's error string can be read on any of them.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.AuthTokenResponse;
import com.ixrivik.app.data.api.responses.ErrorResponse;
import com.ixrivik.app.data.api.responses.SignInResponse;
import com.ixrivik.app.data.api.responses.SignUpResponse;
import com.ixrivik.app.data.api.responses.UserResponse;

import rx.Observable;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface UsersService {

    @GET("/v4/users")
    Observable<UserResponse> currentUser();

    @FormUrlEncoded
    @POST("/v4/users/sign-in")
    Observable<SignInResponse> signIn(@Field("email") String email,
                               @Field("password") String password);

    /**
     * Two overloads post to the same /v4/users path; this one sends only email and password, and
     * the other adds name and zip fields.
     */
    @FormUrlEncoded
    @POST("/v4/users")
    Observable<SignUpResponse> signUp(@Field("email") String email,
                               @Field("password") String password);

    @FormUrlEncoded
    @POST("/v4/users")
    Observable<SignUpResponse> signUp(@Field("email") String email,
                               @Field("password") String password,
                               @Field("first_name") String firstName,
                               @Field("last_name") String lastName,
                               @Field("address_zipcode") String zipcode);

    /**
     * The provider name and its uid, token and token secret go as form fields; raw_info carries
     * socialAboutData as one string.
     */
    @FormUrlEncoded
    @POST("/v4/users/sign-in/socially")
    Observable<SignInResponse> signInSocially(@Field("provider") String provider,
                                       @Field("uid") String socialId,
                                       @Field("token") String socialAuthToken,
                                       @Field("token_secret") String socialAuthTokenSecret,
                                       @Field("email") String email,
                                       @Field("raw_info") String socialAboutData);

    /**
     * Replies with an AuthTokenResponse, which carries a token alongside the error string.
     */
    @FormUrlEncoded
    @POST("/v4/users/password-change")
    Observable<AuthTokenResponse> passwordChange(@Field("current_password") String currentPassword,
                                          @Field("password") String newPassword,
                                          @Field("password_confirmation") String newPasswordConfirmation);

    @FormUrlEncoded
    @POST("/v4/users/password-reset")
    Observable<ErrorResponse> resetPassword(@Field("email") String email);

    /**
     * Registers a device by sending uuid, type, platform and the token under android_token.
     */
    @FormUrlEncoded
    @POST("/v4/users/device")
    Observable<ErrorResponse> registerToken(@Field("uuid") String uuid,
                                     @Field("device_type") String deviceType,
                                     @Field("device_platform") String devicePlatform,
                                     @Field("android_token") String token);

    @FormUrlEncoded
    @POST("/v4/users/resend-confirmation")
    Observable<ErrorResponse> resendConfirmation(@Field("email") String email);

    /**
     * Checks an email through a GET query; only the error string comes back.
     */
    @GET("/v4/users/valid")
    Observable<ErrorResponse> validateEmail(@Query("email") String email);

}
