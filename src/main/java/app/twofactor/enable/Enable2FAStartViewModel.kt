/*
 * Drives the first screen of turning on two-factor authentication. On creation it fetches backup
 * MFA codes from UserSettingsService and stores them as text. setup2FA asks the service to set up
 * TOTP, then navigates to the set-up destination with the returned secret key and QR code URI.
 * Each request raises and clears its own loading flag in stateFlow, so the two calls never change
 * each other's flag. Failures go through a handler that clears the matching flag and then calls
 * showError, which turns each BaseError subtype into an info bar message.
 */
package app.twofactor.enable

import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import errorkinds.ErrorKind
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.errors.ErrorMessage
import app.errors.toErrorMessage
import app.errors.toResId
import app.errors.toStr
import infobar.InfoBarController
import app.navhost.NavHandler
import app.navigation.routes.PreferencesGraph
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.usersettings.UserSettingsService
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class Enable2FAStartViewModel(
    navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val userSettingsService: UserSettingsService,
) : BaseViewModel<Enable2FAStartUiState, Enable2FAStartViewModelState>() {

    /**
     * Single source of state; every change goes through update with a copy, so fields that are not
     * named keep their current values.
     */
    override val stateFlow: MutableStateFlow<Enable2FAStartViewModelState> =
        MutableStateFlow(Enable2FAStartViewModelState())

    init {
        // Starts the code request on creation, which is why isLoadingRecoveryCodes defaults to
        // true.
        loadMfaBackupCodes()
    }

    fun setup2FA() {
        stateFlow.update { it.copy(isLoadingSetUp = true) }
        ApiCalls.apiCalls(this) {
            // Clears isLoadingSetUp on failure, just as onSuccess does on success, so the loading
            // state ends either way.
            onError { e -> handleSetupError(e.error) }
            val backupMFACodes = callSync { userSettingsService.setupTotp() }
            onSuccess {
                // The set-up screen receives only the secret key and QR code URI from the setup
                // response.
                navHandler.navigateTo(PreferencesGraph.Enable2FAGraph.Enable2FASetUpRoute.Enable2FASetUpDestination(backupMFACodes.secretKey, backupMFACodes.qrCodeUri), null)
                // The flag is cleared after navigation has been requested, not before.
                stateFlow.update { it.copy(isLoadingSetUp = false) }
            }
        }
    }

    private fun loadMfaBackupCodes() {
        ApiCalls.apiCalls(this) {
            onError { e -> handleBackupCodesError(e.error) }
            val backupMFACodes = callSync { userSettingsService.getBackupMFACodes() }
            onSuccess {
                // Codes are joined one per line, so ["a", "b"] becomes "a\nb".
                stateFlow.update { it.copy(isLoadingRecoveryCodes = false, recoverCodes = backupMFACodes.codes.joinToString("\n")) }
            }
        }
    }

    private fun handleBackupCodesError(error: BaseError) {
        stateFlow.update { it.copy(isLoadingRecoveryCodes = false) }
        showError(error)
    }

    private fun handleSetupError(error: BaseError) {
        stateFlow.update { it.copy(isLoadingSetUp = false) }
        showError(error)
    }

    private fun showError(baseError: BaseError) {
        // Both exclusion sets start empty, so the search below takes the first error in the list.
        val excludedFields: Set<ErrorField> = mutableSetOf()
        val excludedCodes: Set<ErrorCode> = mutableSetOf()
        val fallbackErrorMessage: ErrorMessage? = null
        when (baseError) {
            is TruthErrors -> {
                if (baseError.errors.isNotEmpty()) {
                    // If every error were excluded, find returns null and no message is shown.
                    val error = baseError.errors.find { error -> error.errorField !in excludedFields && error.errorCode !in excludedCodes }
                    if (error != null) {
                        infoBarManager.showMessageDefault(error.toErrorMessage())
                    }
                } else {
                    infoBarManager.showMessageDefault(fallbackErrorMessage)
                }
            }

            is ApiErrorRetry -> {
                infoBarManager.showMessageDefault(fallbackErrorMessage)
            }

            is ApiErrorAuth -> {
                infoBarManager.showMessageDefault(fallbackErrorMessage)
            }

            is ExceptionError -> {
                infoBarManager.showMessageDefault(baseError.exception.message?.toStr())
            }

            is GenericError -> {
                infoBarManager.showMessageDefault(baseError.message.toStr())
            }

            is FileTooLargeError -> {
                // Divides the byte size by 1024 twice to give megabytes, so 5242880 bytes becomes
                // 5.
                infoBarManager.showMessageDefault((baseError.size / 1024 / 1024).toString().toResId(ErrorKind.ErrorTypeNetwork))
            }

            is RateLimitError -> {
                // Passes the retry-after value as text to be shown with the rate-limit message.
                infoBarManager.showMessageDefault(baseError.retryAfter.toString().toResId(ErrorKind.ErrorTypeRateLimit))
            }

            is ApiErrorOther -> {
                infoBarManager.showMessageDefault(fallbackErrorMessage)
            }

            is MFAChallengeError, is NewDeviceDetectedError -> {
                infoBarManager.showMessageDefault(fallbackErrorMessage)
            }
        }
    }
}
