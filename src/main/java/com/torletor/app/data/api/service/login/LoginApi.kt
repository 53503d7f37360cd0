/*
 * Declares the OAuth and account endpoints used around sign-in: a username/password token grant,
 * MFA and security-code challenge steps, token revocation, push-subscription removal and
 * credential checks. Calls marked @FormUrlEncoded send their @Field values as a form body, while
 * the DELETE and GET calls pass data only through headers. Token-issuing calls return
 * ApiResponse<AccessToken>, and the rest return Unit or TorleTorUser.
 */
package com.torletor.app.data.api.service.login

import app.paging2.ApiResponse
import com.torletor.core.data.models.AccessToken
import com.torletor.core.data.models.TorleTorUser
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginApi {

    /**
     * Perform a standard username/password login
     *
     */
    @FormUrlEncoded
    @POST("/oauth/v2/token")
    suspend fun silentLogin(
        @Header("charset") charset: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String,
    ): ApiResponse<AccessToken>

    /**
     * Remove the push notification subscription
     *
     */
    @DELETE("/api/v1/push/subscription")
    suspend fun removePushSubscriptions(
        @Header("Authorization") bearerToken: String
    ): ApiResponse<Unit>

    /**
     * Revoke the given token
     *
     */
    @FormUrlEncoded
    @POST("/oauth/v2/revoke")
    suspend fun revoke(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("token") token: String
    ): ApiResponse<Unit>

    /**
     * Choose the delivery method for the security code challenge.
     *
     */
    @FormUrlEncoded
    @POST("/oauth/v2/choose_delivery_method")
    suspend fun chooseDeliveryMethod(
        @Field("username") username: String,
        @Field("challenge_id") challengeId: String,
        @Field("delivery_method") deliveryMethod: String
    ): ApiResponse<Unit>

    /**
     * Submit the code for the users mfa challenge.
     *
     */
    @FormUrlEncoded
    @POST("/oauth/mfa/challenge")
    suspend fun submitMfaChallenge(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String,
        @Field("challenge_type") challengeType:String,
        @Field("code") code: String,
        @Field("mfa_token") mfaToken: String
    ): ApiResponse<AccessToken>

    /**
     * Perform verification of provided otp code.
     *
     */
    @FormUrlEncoded
    @POST("/oauth/v2/verify_security_code")
    suspend fun verifySecurityCode(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("challenge_id") challengeId: String,
        @Field("security_code") securityCode: String,
    ): ApiResponse<AccessToken>

    /**
     * Verify that the passed in token is valid (authenticated)
     *
     */
    @GET("/api/v1/accounts/verify_credentials")
    suspend fun verifyCredentialsApiResponse(
        @Header("Authorization") bearerToken: String,
        @Header("x-truth-device-name") deviceName: String,
    ): ApiResponse<TorleTorUser>
}
