/*
 * Drives the account security screens, exposing Compose state that the UI observes while the user
 * sets up, enables or disables TOTP, changes the password or deletes the account. On creation it
 * reads the two-factor status from the settings service. Most actions raise loading, subscribe a
 * service call with launchIn, and clear loading in both the success and the error callbacks.
 * Two-factor progress moves through twoFaState, and a successful enable or disable also writes the
 * new flag to mfaStatusStore.
 */
package com.torletor.app.features.usersettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.torletor.app.R
import com.torletor.app.core.network.data.BaseError
import com.torletor.app.core.network.data.HttpCode
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.TotpResponse
import com.torletor.app.features.startup.AuthStateManager
import groups.GroupsApiService
import infobar.InfoBarManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.CoroutineScopeLauncher
import login.LoginApiService
import notifications.TruthNotificationManager
import app.session.SessionManager
import report.ReportApiService
import results.dataOrNull
import rumble.RumbleApiService
import settings.UserSettingsService
import strings.splitLines
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import viewmodel.BaseViewModel

class UserSettingsViewModel(
    private val loginApiService: LoginApiService,
    statusApiService: StatusApiService,
    reportApiService: ReportApiService,
    private val userSettingsService: UserSettingsService,
    val truthNotificationManager: TruthNotificationManager,
    val truthAppAuthStateManager: AuthStateManager,
    rumbleApiService: RumbleApiService,
    exoPlayerPool: SessionManager,
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService
) : BaseViewModel(
    statusApiService,
    reportApiService,
    rumbleApiService,
    groupsApiService,
    exoPlayerPool,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService
) {
    /**
     * Starts at Intro. fetchMfaState moves it to Disable when the server reports two-factor on,
     * setup2FA moves it to Setup, and a successful enable or disable moves it to Close.
     */
    val twoFaState: MutableState<TwoFAAuthState> = mutableStateOf(
        TwoFAAuthState.Intro
    )
    /**
     * Null until setup2FA succeeds. It is assigned before twoFaState becomes Setup, so the Setup
     * state is only reached with the response already present.
     */
    val totpResponse: MutableState<TotpResponse?> = mutableStateOf(null)
    private var pendingFlag by mutableStateOf(false)
    /**
     * Each request here sets this true when it starts and false in its success and error
     * callbacks.
     */
    var loading by mutableStateOf(false)
    var accountDeleted by mutableStateOf(false)
    /**
     * The setter is private, so only fetchMfaBackupCodes fills the list. The UI reads it as
     * snapshot state.
     */
    var backupCodes = SnapshotStateList<String>()
        private set

    init {
        // Runs at construction, so loading is already true and the status request is under way
        // before the screen first reads state.
        fetchMfaState()
    }

    enum class TwoFAAuthState {
        Intro,
        Setup,
        Disable,
        Close
    }

    private fun fetchMfaBackupCodes() {
        loading = true
        userSettingsService.getBackupCodes()
            .onSuccess {
                // The codes are joined with newlines and then passed through splitLines, and the
                // results are appended to the list.
                backupCodes.addAll(it.codes.joinToString("\n").splitLines())
                loading = false
            }
            .onError { loading = false }
            .launchIn(this)
    }

    private fun fetchMfaState() {
        loading = true
        userSettingsService.getMfaStatus()
            .onSuccess {
                val mfaEnabled = it.status.enabled
                // Backup codes are only loaded while two-factor auth is off
                if (mfaEnabled) twoFaState.value = TwoFAAuthState.Disable
                else fetchMfaBackupCodes()
                // Stored in both branches, so the store reflects the flag the server reported.
                mfaStatusStore.setMfaEnabled(mfaEnabled)
                loading = false
            }
            .onError { loading = false }
            .launchIn(this)
    }

    fun deleteAccount(password: String) {
        // Unlike the other actions, this one leaves loading untouched. Success only sets
        // accountDeleted for the UI to react to.
        userSettingsService.deleteAccount(mapOf("password" to password))
            .onSuccess { accountDeleted = true }
            .onError {
                when (it.code) {
                    // A Forbidden reply is treated as a wrong password, and any other code shows
                    // the generic error.
                    HttpCode.Forbidden -> infoBarManager.showError(R.string.settings_delete_account_password_incorrect)
                    else -> infoBarManager.showGenericError()
                }
            }
            .launchIn(this)
    }

    fun disableMfaTotp(password: String) {
        loading = true
        userSettingsService.disableTotp(password)
            .onSuccess {
                infoBarManager.showSuccess(R.string.two_factor_auth_disabled)
                // Close ends the flow, and the store is set to false so other readers see
                // two-factor auth as off.
                twoFaState.value = TwoFAAuthState.Close
                mfaStatusStore.setMfaEnabled(enabled = false)
                loading = false
            }
            .onError {
                loading = false
                infoBarManager.showError(R.string.security_toggle_error)
            }
            .launchIn(this)
    }

    fun enableMfaTotp(password: String, code: String) {
        loading = true
        // The password and the TOTP code are sent together as a map with the keys password and
        // code.
        userSettingsService.enableTotp(
            mapOf(
                "password" to password,
                "code" to code
            )
        )
            .onSuccess {
                loading = false
                twoFaState.value = TwoFAAuthState.Close
                mfaStatusStore.setMfaEnabled(enabled = true)
                infoBarManager.showSuccess(R.string.two_factor_auth_enabled)
            }
            .onError {
                infoBarManager.showError(R.string.settings_two_factor_auth_error_enabling_message)
                loading = false
            }
            .launchIn(this)
    }

    fun fetchUpdatedUserCredentials() {
        viewModelScope.launch {
            // Without a token there is nothing to verify, so the coroutine ends before any request
            // is made.
            val git = userSession.token ?: return@launch
            // If verifyCredentials returns null, or dataOrNull yields null, the stored user stays
            // unchanged. Only a successful payload reaches updateUser.
            loginApiService.verifyCredentials(git)?.let { response ->
                userSession
                    .updateUser(response.dataOrNull() ?: return@launch)
            }
        }

    }

    fun setup2FA() {
        loading = true
        userSettingsService.setupTotp().onSuccess {
            totpResponse.value = it
            twoFaState.value = TwoFAAuthState.Setup
            loading = false
        }.onError {
            loading = false
        }.launchIn(this)
    }

    fun updatePassword(password: String, newPassword: String) {
        loading = true
        // The new password is sent twice, so new_password_confirmation always equals new_password.
        userSettingsService.updatePassword(
            mapOf(
                "password" to password,
                "new_password" to newPassword,
                "new_password_confirmation" to newPassword,
            )
        ).onSuccess {
            loading = false
            infoBarManager.showSuccess(R.string.password_changed)
            authHandler.onPasswordChanged()
        }.onError {
            // A TruthErrors error with entries shows only the first entry's message, so of two
            // field errors the second is hidden. An empty list or any other error type falls back
            // to the placeholder string.
            when (val error = it.error) {
                is BaseError.TruthErrors -> if (error.errors.isNotEmpty()) {
                    infoBarManager.showError(
                        text = error.errors.first().message
                    )
                } else {
                    infoBarManager.showError(R.string.place_holder_error_text)
                }

                else -> infoBarManager.showError(R.string.place_holder_error_text)
            }
            loading = false
        }.launchIn(this)
    }

    /**
     * Runs block with UserSettingsService as its receiver through
     * settingsRepository.updateSettings inside CoroutineScopeLauncher. The Job is returned so
     * callers can cancel or await the upload.
     */
    fun uploadSettingsToServer(block: suspend UserSettingsService.() -> Unit): Job {
        return CoroutineScopeLauncher.start(this) {
            it.execute {
                settingsRepository.updateSettings(block)
            }
            it.onFinished {
            }
        }
    }
}
