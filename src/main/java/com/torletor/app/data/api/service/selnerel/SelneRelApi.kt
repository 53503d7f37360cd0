/*
 * Posts the account-recovery forms: requesting forgotten usernames, requesting a password reset,
 * and confirming a reset with a token. Each call sends form-encoded fields and returns an
 * ApiResponse with no payload.
 */
package com.torletor.app.data.api.service.selnerel

import app.paging2.ApiResponse

import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.POST

interface SelneRelApi {
    /**
     * A null email or phone is left out of the form, so the caller supplies whichever contact it
     * has.
     */
    @FormUrlEncoded
    @POST("/api/v1/truth/usernames/request")
    suspend fun requestUsernames(@Field("email") email: String?, @Field("phone") phone: String?): ApiResponse<Unit>

    @FormUrlEncoded
    @POST("/api/v2/truth/password_reset/request")
    suspend fun requestPasswordReset(
        @Field("email") email: String?,
        @Field("username") username: String?,
        @Field("phone_number") phone: String?,
        @Field("sms") sms: Boolean
    ): ApiResponse<Unit>

    /**
     * Phone and token are required here, and only the new password may be null.
     */
    @FormUrlEncoded
    @POST("/api/v2/truth/password_reset/confirm")
    suspend fun attemptPasswordReset(
        @Field("password") password: String?,
        @Field("phone_number") phone: String,
        @Field("reset_password_token") resetPasswordToken: String
    ): ApiResponse<Unit>
}
