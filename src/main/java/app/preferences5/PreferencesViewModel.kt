package app.preferences5

import accounts.AccountsApiService
import app.api.deferred.ApiCalls
import app.result.*
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.auth.AuthApi
import app.common.base.DefaultViewModel
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import errorkinds.ErrorKind
import errormapping.ErrorMapper
import infobar.InfoBarController
import app.errors.ResId
import app.errors.Str
import app.push.notifications.TruthNotificationManager
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.TwoFaAuthEnabled
import com.torletor.app.data.preferences.TruthPrefKey.NotRevokedTokens
import kotlinx.coroutines.launch
import app.paging2.ApiResponse
import app.chat.model.ProfileSetting
import app.session.SessionManager
import app.usersettings.UserSettingsService

/**
 * Exposes preference actions to the UI. Errors from its calls go to infoBarManager through
 * errorChannel. Construction starts two requests.
 */
class PreferencesViewModel(
    val truthNotificationManager: TruthNotificationManager,
    private val truthAppAuthStateManager: TruthAppAuthStateManager,
    private val infoBarManager: InfoBarController,
    override val accountsApiService: AccountsApiService,
    override val sessionManager: SessionManager,
    override val loginApiService: AuthApi,
    override val preferencesManager: PreferencesManager,
    private val userSettingsService: UserSettingsService
) : DefaultViewModel(), PreferenceViewModelHelpers {

    override val errorChannel: InfoBarController
        get() = infoBarManager

    /**
     * Both run on every construction: the user is refreshed and the 2FA flag is re-read from the
     * server.
     */
    init {
        updateUser()
        get2FAState()
    }

    fun acceptingMessages(acceptingMessages: Boolean) = uploadSettingsToServer {
        setValue(ProfileSetting.ACCEPTING_MESSAGES, acceptingMessages)
    }

    /**
     * Signs out: the token is revoked on the server (its push subscriptions first), then the
     * account leaves the device and the app restarts signed out. A token the server did not
     * revoke is kept in NotRevokedTokens, which the auth state manager retries at the next start.
     */
    fun logout() {
        val token = sessionManager.authToken
        launch {
            if (token != null && loginApiService.logout(token) !is ApiResponse.Success) {
                preferencesManager.setValue(NotRevokedTokens, preferencesManager.getValue(NotRevokedTokens).orEmpty() + token)
            }
            truthAppAuthStateManager.logoutCurrentUser()
        }
    }

    private fun get2FAState() {
        // The flag as the check starts: a set-up or turn-off finished before the answer wrote a newer one.
        val flagBefore = storedTwoFaFlag()
        ApiCalls.apiCalls(this) {
            onError { response ->
                with(response.error) {
                    // Both sets stay empty, so the filter below skips nothing and the first error
                    // in the list is shown.
                    val errorFields = mutableSetOf<ErrorField?>()
                    val errorCodes = mutableSetOf<ErrorCode?>()

                    when (this) {
                        is TruthErrors -> {
                            if (errors.isNotEmpty()) {
                                // Show the first error that is not ignored.
                                errors.firstOrNull { !errorFields.contains(it.errorField) && !errorCodes.contains(it.errorCode) }?.let {
                                    errorChannel.showMessage(ErrorMapper.toMessage(it))
                                }
                            } else {
                                // An empty error list still clears or shows the default bar, via
                                // null.
                                errorChannel.showMessage(null)
                            }
                        }
                        is NewDeviceDetectedError -> errorChannel.showMessage(null)
                        is FileTooLargeError -> {
                            // Divides by 1024 twice, so a size of 3145728 becomes "3".
                            val fileSize = (size / 1024 / 1024).toString()
                            errorChannel.showMessage(ResId(ErrorKind.ErrorTypeNetwork, fileSize))
                        }
                        is RateLimitError -> {
                            errorChannel.showMessage(ResId(ErrorKind.ErrorTypeRateLimit, retryAfter.toString()))
                        }
                        is MFAChallengeError -> errorChannel.showMessage(null)
                        is ApiErrorRetry -> errorChannel.showMessage(null)
                        is ExceptionError -> {
                            errorChannel.showMessage(exception.message?.let { Str(it) })
                        }
                        is GenericError -> {
                            errorChannel.showMessage(Str(message))
                        }
                        ApiErrorAuth -> errorChannel.showMessage(null)
                        is ApiErrorOther -> errorChannel.showMessage(null)
                    }
                }
            }

            val response = callSync {
                userSettingsService.checkMfaStatus()
            }

            onSuccess {
                // Only a successful check overwrites the stored 2FA flag, and only while nothing
                // wrote a newer one since it started. On error the previous value is kept.
                if (storedTwoFaFlag() == flagBefore) preferencesManager.setValue(TwoFaAuthEnabled, response.settings.enabled)
            }
        }
    }

    // Read from the account's store itself: the cached flag (getValue) takes a write only once the
    // main thread hears of it, so a set-up or turn-off just finished on another thread still read as
    // the old flag there, and the late answer wrote the old state back over it.
    private fun storedTwoFaFlag(): Boolean = TwoFaAuthEnabled.read(preferencesManager.preferencesFor(TwoFaAuthEnabled))
}
