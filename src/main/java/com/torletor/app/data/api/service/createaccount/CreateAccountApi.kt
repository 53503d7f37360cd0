/*
 * Declares the Retrofit calls for the sign-up flow: read instance requirements, request and
 * confirm an SMS code, confirm age, validate and create the account, register, and request then
 * confirm a real-user integrity check. The paths are compile-time constants in the companion. Most
 * calls carry a bearer token in the Authorization header; requirements, validate and registrations
 * carry none. The integrity check is split between verifyIntegrity and confirmIntegrity, and the
 * latter adds challenge, reg-token and assertion headers.
 */
package com.torletor.app.data.api.service.createaccount

import app.integrity.IntegrityRequired
import app.network.adapter.IgnoreErrorCode
import com.torletor.app.common.networking.integrity.IntegrityRequestType
import com.torletor.app.common.networking.integrity.IntegrityStatusKey
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.data.models.CreateAccountPepeSuccess
import com.torletor.core.data.models.CreateAccountRegistration
import com.torletor.core.data.models.CreateAccountRequirements
import com.torletor.core.data.models.VerifyIntegrityResponse
import com.torletor.core.data.models.VerifyPhoneRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CreateAccountApi {

    companion object{
        const val REQUIREMENTS_URI = "/api/v3/pepe/instance"
        const val VERIFY_PHONE_URI = "/api/v1/pepe/verify_sms/request"
        const val VERIFY_OTP_URI = "/api/v1/pepe/verify_sms/confirm"
        const val VALIDATE_URI = "/api/v1/pepe/accounts/validate"
        const val CREATE_ACCOUNT_URI = "/api/v2/pepe/accounts"
        const val REGISTRATIONS_URI = "/api/v1/pepe/registrations"
        const val VERIFY_BIRTHDAY_URI = "/api/v1/pepe/verify_age/confirm"
        const val VERIFY_INTEGRITY_URI = "/api/v2/pepe/verify_realuser/request"
        const val CONFIRM_INTEGRITY_URI = "/api/v2/pepe/verify_realuser/confirm"
    }

    @GET(REQUIREMENTS_URI) public suspend fun requirements(): app.paging2.ApiResponse<CreateAccountRequirements>

    @IgnoreErrorCode(
        errorCode = HttpCode.NotFound
    )
    @POST(VERIFY_PHONE_URI) public suspend fun verifyPhone(
        @Header("Authorization") bearerToken: String,
        @Body body: VerifyPhoneRequest
    ): app.paging2.ApiResponse<CreateAccountPepeSuccess>

    /**
     * Several bodies are an untyped Map<String, String>, so the converter sends keys exactly as
     * the caller spells them.
     */
    @POST(VERIFY_OTP_URI) public suspend fun verifyOtp(
        @Header("Authorization") bearerToken: String,
        @Body body: Map<String, String>
    ): app.paging2.ApiResponse<CreateAccountPepeSuccess>

    @POST(VALIDATE_URI) public suspend fun validate(
        @Body body: Map<String, String>
    ): app.paging2.ApiResponse<Unit>

    @POST(VERIFY_BIRTHDAY_URI) public suspend fun verifyBirthday(
        @Header("Authorization") bearerToken: String,
        @Body body: Map<String, String>,
    ): app.paging2.ApiResponse<CreateAccountPepeSuccess>

    @POST(CREATE_ACCOUNT_URI) public suspend fun createAccount(
        @Header("Authorization") bearerToken: String,
        @Body body: Map<String, String>
    ): app.paging2.ApiResponse<CreateAccountPepeSuccess>

    @POST(REGISTRATIONS_URI) public suspend fun registrations(
        @Body body: Map<String, String>
    ): app.paging2.ApiResponse<CreateAccountRegistration>

    @POST(VERIFY_INTEGRITY_URI)
    public suspend fun verifyIntegrity(@Header("Authorization") bearerToken: String): app.paging2.ApiResponse<VerifyIntegrityResponse>

    /**
     * IntegrityRequired tags this call with the CreateAccount status key and the Classic request
     * type. All four inputs travel as headers, and the request has no body.
     */
    @POST(CONFIRM_INTEGRITY_URI)
    @IntegrityRequired(integrityStatusKey = IntegrityStatusKey.CreateAccount, requestType = IntegrityRequestType.Classic)
    public suspend fun confirmIntegrity(
        @Header("Authorization") bearerToken: String,
        @Header("challenge") challenge: String,
        @Header("reg-token") token: String,
        @Header("x-tru-assertion") appIntegrity: String
    ): app.paging2.ApiResponse<Unit>
}
