/*
 * Holds the password-entry state for turning off two-factor TOTP and runs the request that
 * disables it. onPasswordChanged stores typed text and clears any shown error. disable2FA marks
 * the screen as loading and sends the stored password through userSettingsService.disableMfaTotp
 * inside an ApiCalls block. A failure either becomes an inline password message or goes to the
 * info bar. A success records the preference as off, queues a confirmation and navigates back.
 * stateFlow is the one mutable state both methods update.
 */
package app.disable2fa

import app.common.base.BaseViewModel
import errormapping.ErrorMapper
import app.result.ExceptionError
import app.result.ApiErrorAuth
import app.result.ApiErrorRetry
import app.result.ApiErrorOther
import app.result.ApiFailure
import app.result.FileTooLargeError
import app.result.RateLimitError
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiFlow
import app.navhost.NavHandler
import app.navigation.routes.PreferencesGraph.Disable2FARoute.Disable2FADestination
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.TwoFaAuthEnabled
import app.R.string as CommonStrings
import app.api.deferred.ApiCalls
import app.result.GenericError
import app.usersettings.UserSettingsService
import app.R.string as StringResources
import infobar.InfoBarController as InfoBarManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class Disable2FAViewModel(
    preferencesManager: PreferencesManager,
    navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val userSettingsService: UserSettingsService
) : BaseViewModel<Disable2FAUiState, Disable2FAViewModelState>() {

    override val stateFlow: MutableStateFlow<Disable2FAViewModelState> =
        MutableStateFlow(Disable2FAViewModelState())

    fun disable2FA() {
        val state = stateFlow.value
        // The password is read once here, so edits made while the request runs do not change what
        // is sent.
        val pass = state.password
        stateFlow.update { it.copy(isLoading = true) }

        with(ApiFlow) {
            ApiCalls.apiCalls(this@Disable2FAViewModel) {
                onError { failure ->
                    val error = failure.error
                    // Loading is cleared before any message is chosen, so every failure path
                    // re-enables the form.
                    stateFlow.update { it.copy(isLoading = false) }

                    // Only TruthErrors carry a per-field list; any other error type leaves this
                    // empty, so no inline message is set for it.
                    val errors = if (error is TruthErrors) {
                        error.errors
                    } else {
                        emptyList()
                    }

                    // No server error codes are shown inside the form on this screen
                    val serverErrorsHandledInTheInnerForm = mutableSetOf<ErrorCode>()

                    // Password is always added, and the first server error tied to the Password
                    // field is mapped into errorMessage for inline display; the set then lets the
                    // info bar branch skip errors already shown inline.
                    val fieldErrors = buildSet {
                        if (ErrorField.Password != ErrorField.Unknown) {
                            add(ErrorField.Password).also {
                                errors.find { it.errorField == ErrorField.Password }?.let { errorDto ->
                                    ErrorMapper.toErrorMessage(errorDto)?.let { nonNullErrorMessage ->
                                        stateFlow.update {
                                            it.copy(errorMessage = nonNullErrorMessage)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    when (error) {
                        is MFAChallengeError -> {
                            // Challenge and new-device errors pass null, leaving the info bar text
                            // to the controller's default.
                            infoBarManager.showMessageDefault(null)
                        }

                        is NewDeviceDetectedError -> {
                            infoBarManager.showMessageDefault(null)
                        }

                        is TruthErrors -> {
                            // The first error not on the Password field goes to the info bar; if
                            // every entry is a password error, nothing is shown there because the
                            // inline message covers it.
                            if (error.errors.isNotEmpty()) {
                                error.errors.find {
                                    it.errorField !in fieldErrors && it.errorCode !in serverErrorsHandledInTheInnerForm
                                }?.let { nonFormError ->

                                    infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(nonFormError))
                                }
                            } else {
                                infoBarManager.showMessageDefault(null)
                            }
                        }

                        is FileTooLargeError -> {
                            // Bytes become whole megabytes, e.g. 3145728 bytes gives 3 for the
                            // message parameter.
                            val mb = error.size / 1024 / 1024
                            infoBarManager.showMessageDefault(
                                ResId(resId = CommonStrings.file_too_large_error, param = mb.toString())
                            )
                        }

                        is RateLimitError -> {
                            infoBarManager.showMessageDefault(
                                ResId(resId = CommonStrings.rate_limit_error, param = error.retryAfter.toString())
                            )
                        }

                        is ApiErrorAuth,
                        is ApiErrorRetry,
                        is ApiErrorOther -> {
                            infoBarManager.showMessageDefault(null)
                        }

                        is ExceptionError -> {
                            // The exception text is shown as a raw string when present; a null
                            // message falls back to the default.
                            error.exception.message?.let { exceptionMessage ->
                                val errorMessage = Str(exceptionMessage)
                                infoBarManager.showMessageDefault(errorMessage)
                            } ?: infoBarManager.showMessageDefault(null)
                        }

                        is GenericError -> {
                            infoBarManager.showMessageDefault(Str(error.message))
                        }
                    }
                }

                // The request runs with the password captured before loading was set.
                callSync { userSettingsService.disableMfaTotp(pass) }

                onSuccess {
                    // The stored flag is turned off before leaving, so other screens reading
                    // TwoFaAuthEnabled see the new value.
                    preferencesManager.setValue(TwoFaAuthEnabled, false)
                    infoBarManager.enqueueInfoBar(
                        message = StringResources.two_factor_disabled
                    )

                    // The confirmation is queued before navigating so it can still appear after
                    // this screen is gone.
                    navHandler.popBackStack(Disable2FADestination, true, false)
                    stateFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    fun onPasswordChanged(password: String) {
        // Clearing errorMessage on each edit removes a stale server error once the user types
        // again.
        stateFlow.update {
            it.copy(
                password = password,
                errorMessage = null
            )
        }
    }
}
