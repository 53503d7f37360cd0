/*
 * Declares five Retrofit POST endpoints for the email-change verification flow: request and
 * confirm steps for SMS and for email, plus an MFA confirmation. Each takes a free-form string map
 * as its body and returns a BasicStatusResult, and nothing here enforces the order of the calls.
 */
package com.torletor.app.data.api.service.usersettings.email

import app.paging2.ApiResponse
import com.torletor.core.data.models.BasicStatusResult
import retrofit2.http.Body
import retrofit2.http.POST

interface UpdateEmailApi {

    @POST("/api/v1/change_email/sms/request")
    suspend fun requestSmsVerification(@Body body: Map<String, String>): ApiResponse<BasicStatusResult>

    @POST("/api/v1/change_email/sms/confirm")
    suspend fun confirmSmsVerification(@Body body: Map<String, String>): ApiResponse<BasicStatusResult>

    @POST("/api/v1/change_email/email/request")
    suspend fun requestEmailVerification(@Body body: Map<String, String>): ApiResponse<BasicStatusResult>

    @POST("/api/v1/change_email/email/confirm")
    suspend fun confirmEmailVerification(@Body body: Map<String, String>): ApiResponse<BasicStatusResult>

    @POST("/api/v1/change_email/mfa/confirm")
    suspend fun verifyMFA(@Body body: Map<String, String>): ApiResponse<BasicStatusResult>
}
