/*
 * Declares Retrofit suspend endpoints for account settings: email and password changes, the block,
 * mute and muted-conversation lists, multi-factor setup and status, and account deletion. Several
 * write endpoints take an untyped Map<String, String> body, so callers choose the key names the
 * server expects and nothing here checks them. Every endpoint that takes a body or a password is
 * marked with SkipAssertion.
 */
package com.torletor.app.data.api.service.usersettings

import app.interceptors.integrity.SkipAssertion
import app.paging2.ApiResponse
import com.torletor.core.data.models.BackupMFACodesResponse
import com.torletor.core.data.models.MfaStatusResponse
import com.torletor.core.data.models.StatusResponse
import com.torletor.core.data.models.TotpResponse
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface UserSettingsApi {

    /**
     * Relative path, so it resolves under any path on the base URL, unlike the slash-leading MFA
     * routes below.
     */
    @SkipAssertion
    @POST(value = "api/pleroma/change_email")
    suspend fun updateUserEmail(@Body body: Map<String, String>): ApiResponse<StatusResponse>

    @SkipAssertion
    @POST(value = "api/pleroma/change_password")
    suspend fun changePassword(@Body body: Map<String, String>): ApiResponse<StatusResponse>

    @GET(value = "api/v1/blocks")
    suspend fun getBlocks(): ApiResponse<List<TorleTorUser>>

    @GET(value = "api/v1/mutes")
    suspend fun getMutes(): ApiResponse<List<TorleTorUser>>

    @GET(value = "api/v1/statuses/mutes")
    suspend fun getMutedConversations(): ApiResponse<List<TruthStatus>>

    @SkipAssertion
    @DELETE(value = "/api/pleroma/accounts/mfa/totp")
    suspend fun disableMfaTotp(@Query("password") password: String): ApiResponse<String>

    @SkipAssertion
    @POST(value = "/api/pleroma/accounts/mfa/confirm/totp")
    suspend fun enableMfaTotp(@Body body: Map<String, String>): ApiResponse<String>

    @GET(value = "/api/pleroma/accounts/mfa/backup_codes")
    suspend fun getBackupMFACodes() : ApiResponse<BackupMFACodesResponse>

    @GET(value = "/api/pleroma/accounts/mfa")
    suspend fun getMfaStatus() : ApiResponse<MfaStatusResponse>

    @SkipAssertion
    @POST(value = "/api/pleroma/delete_account")
    suspend fun deleteAccount(@Body body: Map<String, String>) : ApiResponse<StatusResponse>

    /**
     * Unlike the enable and disable calls, this is a plain GET with no SkipAssertion mark.
     */
    @GET(value = "/api/pleroma/accounts/mfa/setup/totp")
    suspend fun setupTotp() : ApiResponse<TotpResponse>

    @GET
    suspend fun getNextMutedConversations(@Url url: String): ApiResponse<List<TruthStatus>>
}
