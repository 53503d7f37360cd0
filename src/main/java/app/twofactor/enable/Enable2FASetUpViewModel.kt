/*
 * Drives the two-factor set-up screen. The secret key and QR code URI come URL-decoded from the
 * navigation arguments, and password and code edits are copied into one state flow. enable2FA
 * takes a snapshot of that state, sets loading and sends the password and code through ApiCalls.
 * On success it stores the enabled flag, queues a confirmation info bar and pops the set-up graph.
 * On failure, password and code errors appear beside their inputs, and the first remaining error,
 * or a type-specific message, goes to the info bar.
 */
package app.twofactor.enable

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.R.string as ErrorStrings
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.R.string as StringResources
import infobar.InfoBarController
import app.navhost.NavHandler
import app.navigation.routes.PreferencesGraph
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.TwoFaAuthEnabled
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.usersettings.UserSettingsService
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorField
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class Enable2FASetUpViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override var preferencesManager: PreferencesManager,
    navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val userSettingsService: UserSettingsService,
) : BaseViewModel<Enable2FASetUpUiState, Enable2FASetUpViewModelState>() {

    /**
     * checkNotNull throws IllegalStateException when either argument is missing, so the screen
     * state cannot be built without both values.
     */
    override val stateFlow = MutableStateFlow(
        Enable2FASetUpViewModelState(
            secretKey = checkNotNull(Uri.decode(savedStateHandle.get<String>("secretKey"))),
            qrCodeUri = checkNotNull(Uri.decode(savedStateHandle.get<String>("qrCodeUri"))),
        )
    )

    /**
     * Editing the code clears its server error, so a stale message does not outlive the input it
     * described.
     */
    fun updateCode(code: String) = stateFlow.update { state ->
        state.copy(code = code, codeErrorMessage = null)
    }

    fun enable2FA() {
        // The snapshot is taken before the call, so the request uses the password and code as they
        // were when enable2FA ran, even if edits arrive while it is in flight.
        val input = stateFlow.value
        // Loading is cleared again in both onError and onSuccess, so neither outcome leaves the
        // spinner on.
        stateFlow.update { it.copy(isLoading = true) }
        ApiCalls.apiCalls(this) {
            onError { response ->
                val error = response.error
                stateFlow.update { it.copy(isLoading = false) }
                // Fields shown next to their inputs are left out of the info bar message
                val handledFields = mutableSetOf<ErrorField>()
                // Errors whose code is in this set are also kept out of the info bar.
                val ignoredCodes = mutableSetOf<Any?>()

                val passwordField = ErrorField.Password
                if (passwordField != ErrorField.Unknown) {
                    handledFields.add(passwordField)
                    (error as? TruthErrors)?.errors?.firstOrNull { it.errorField == passwordField }?.toErrorMessage()
                        ?.let { errorMessage -> stateFlow.update { it.copy(passwordErrorMessage = errorMessage) } }
                }

                val codeField = ErrorField.Code
                if (codeField != ErrorField.Unknown) {
                    handledFields.add(codeField)
                    (error as? TruthErrors)?.errors?.firstOrNull { it.errorField == codeField }?.toErrorMessage()
                        ?.let { errorMessage -> stateFlow.update { it.copy(codeErrorMessage = errorMessage) } }
                }

                when (error) {
                    is TruthErrors -> if (error.errors.isNotEmpty()) {
                        // With errors [Password, Email], the password error goes beside its field
                        // and the email error goes to the info bar; if every error is for a
                        // handled field, no info bar is shown.
                        error.errors.firstOrNull { it.errorField !in handledFields && it.errorCode !in ignoredCodes }
                            ?.let { infoBarManager.showError(it.toErrorMessage()) }
                    } else {
                        // An empty error list still triggers an info bar, with no message passed.
                        infoBarManager.showError(null)
                    }
                    is ExceptionError -> infoBarManager.showError(error.exception.message?.let { Str(it) })
                    is GenericError -> infoBarManager.showError(Str(error.message))
                    is FileTooLargeError -> infoBarManager.showError(
                        ResId(ErrorStrings.error_file_too_large, (error.size / 1024L / 1024L).toString())
                    )
                    is RateLimitError -> infoBarManager.showError(
                        ResId(ErrorStrings.error_rate_limited, error.retryAfter.toString())
                    )
                    is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                    is MFAChallengeError, is NewDeviceDetectedError -> infoBarManager.showError(null)
                }
            }
            callSync { userSettingsService.enableMfaTotp(input.password, input.code) }
            onSuccess {
                // The flag is saved and the confirmation queued before navigating away, and
                // loading is cleared last.
                preferencesManager.setValue(TwoFaAuthEnabled, true)
                infoBarManager.enqueueInfoBar(StringResources.two_factor_enabled)
                // inclusive = true removes the set-up graph destination itself, not just the
                // screens above it.
                navHandler.popBackStack(PreferencesGraph.Enable2FAGraph.Enable2FAGraphDestination, inclusive = true, false)
                stateFlow.update { it.copy(isLoading = false) }
            }
        }
    }

    /** The set-up screen's names for the three field and toggle changes. */
    fun passwordChange(password: String) = updatePassword(password)

    fun codeChange(code: String) = updateCode(code)

    fun toggleQRCodeVisibility() = toggleQRCodeVisible()

    fun updatePassword(password: String) = stateFlow.update { state ->
        state.copy(password = password, passwordErrorMessage = null)
    }

    /**
     * Each call flips visibility, so two calls restore the original state.
     */
    fun toggleQRCodeVisible() = stateFlow.update { state ->
        state.copy(isQRCodeVisible = !state.isQRCodeVisible)
    }

}
