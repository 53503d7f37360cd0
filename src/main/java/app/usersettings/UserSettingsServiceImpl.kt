/*
 * Implements the settings service by delegating each operation to the injected UserSettingsApi and
 * wrapping the call in an ApiFlow via apiFlowOf, imported as apiFlow. The four list methods pass
 * the raw API result through PagedResponse.fromResponse; the other methods return the API result
 * unchanged. Request bodies for password change, MFA enabling and deletion are string maps keyed
 * by the field names the API expects. The class holds no state besides the API reference.
 */
package app.usersettings

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.paging2.apiFlowOf as apiFlow

import com.torletor.app.data.api.service.usersettings.UserSettingsApi
import com.torletor.core.data.models.BackupMFACodesResponse
import com.torletor.core.data.models.MfaStatusResponse
import com.torletor.core.data.models.StatusResponse
import com.torletor.core.data.models.TotpResponse
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus

class UserSettingsServiceImpl(private val userSettingsApi: UserSettingsApi) : UserSettingsService {
    override fun checkMfaStatus(): ApiFlow<MfaStatusResponse> =
        apiFlow { userSettingsApi.getMfaStatus() }

    /**
     * Sends the password as a bare argument, whereas enableMfaTotp and deleteAccount wrap theirs
     * in a map body.
     */
    override fun disableMfaTotp(password: String): ApiFlow<String> =
        apiFlow { userSettingsApi.disableMfaTotp(password) }

    override fun updatePassword(
        currentPassword: String,
        newPassword: String,
    ): ApiFlow<StatusResponse> =
        apiFlow {
            // The confirmation field is filled from newPassword, so it always matches and callers
            // cannot send a differing confirmation.
            userSettingsApi.changePassword(
                mapOf(
                    "password" to currentPassword,
                    "new_password" to newPassword,
                    "new_password_confirmation" to newPassword,
                ),
            )
        }

    override fun getBackupMFACodes(): ApiFlow<BackupMFACodesResponse> =
        apiFlow { userSettingsApi.getBackupMFACodes() }

    override fun setupTotp(): ApiFlow<TotpResponse> =
        apiFlow { userSettingsApi.setupTotp() }

    override fun enableMfaTotp(password: String, code: String): ApiFlow<String> =
        apiFlow { userSettingsApi.enableMfaTotp(mapOf("password" to password, "code" to code)) }

    override fun getMutedConversations(): ApiFlow<PagedResponse<List<TruthStatus>>> =
        apiFlow { PagedResponse.fromResponse(userSettingsApi.getMutedConversations()) }

    override fun getMutedUsers(): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlow { PagedResponse.fromResponse(userSettingsApi.getMutes()) }

    override fun getBlockedUsers(): ApiFlow<PagedResponse<List<TorleTorUser>>> =
        apiFlow { PagedResponse.fromResponse(userSettingsApi.getBlocks()) }

    /**
     * The url goes to the API unchanged; muted conversations are the only list with a next-page
     * method here.
     */
    override fun getNextMutedConversations(url: String): ApiFlow<PagedResponse<List<TruthStatus>>> =
        apiFlow { PagedResponse.fromResponse(userSettingsApi.getNextMutedConversations(url)) }

    override fun deleteAccount(password: String): ApiFlow<StatusResponse> =
        apiFlow { userSettingsApi.deleteAccount(mapOf("password" to password)) }
}
