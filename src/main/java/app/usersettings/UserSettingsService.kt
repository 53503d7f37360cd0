/*
 * Declares the user settings operations: paged lists of muted conversations, muted users and
 * blocked users, plus password change, MFA setup and toggling, backup codes and account deletion.
 * Every operation returns an ApiFlow, so callers collect results instead of receiving them
 * directly.
 */
package app.usersettings

import app.paging2.ApiFlow
import app.paging2.PagedResponse

import com.torletor.core.data.models.BackupMFACodesResponse
import com.torletor.core.data.models.MfaStatusResponse
import com.torletor.core.data.models.StatusResponse
import com.torletor.core.data.models.TotpResponse
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus

interface UserSettingsService {

    fun getMutedConversations(): ApiFlow<PagedResponse<List<TruthStatus>>>

    fun getMutedUsers(): ApiFlow<PagedResponse<List<TorleTorUser>>>

    fun getBlockedUsers(): ApiFlow<PagedResponse<List<TorleTorUser>>>

    fun checkMfaStatus(): ApiFlow<MfaStatusResponse>

    fun updatePassword(currentPassword: String, newPassword: String): ApiFlow<StatusResponse>

    /**
     * Loads muted conversations from the given url, unlike getMutedConversations, which takes no
     * arguments and starts from the API's default request.
     */
    fun getNextMutedConversations(url: String): ApiFlow<PagedResponse<List<TruthStatus>>>

    fun deleteAccount(password: String): ApiFlow<StatusResponse>

    fun getBackupMFACodes(): ApiFlow<BackupMFACodesResponse>

    fun setupTotp(): ApiFlow<TotpResponse>

    fun enableMfaTotp(password: String, code: String): ApiFlow<String>

    fun disableMfaTotp(password: String): ApiFlow<String>
}
