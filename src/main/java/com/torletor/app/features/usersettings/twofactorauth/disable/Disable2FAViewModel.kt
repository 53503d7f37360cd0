/*
 * Turns off two-factor authentication. The screen stores a password in the shared uiState via
 * updatePassword. disable2FA then reads it, sets loading and sends it through the user settings
 * service inside ApiCall.launchApiCall. On success it stores that 2FA is off, shows a
 * confirmation, navigates to the security settings and clears loading. On failure handleError
 * clears loading, sets an inline password message when one applies, and routes other errors to the
 * info bar by their type.
 */
package com.torletor.app.features.usersettings.twofactorauth.disable

import androidx.fragment.app.G0_2
import apicall.ApiCall
import apiresult.ApiResult.ApiResultFailure
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey
import errordetails.ErrorDetails
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import navigation.NavHandler
import routes.SettingsEvent
import strings.ErrorStrings
import twofactor.Disable2FAEvent
import twofactor.Disable2FAState
import userservice.UserSettingsService
import viewmodel.BaseViewModel

class Disable2FAViewModel(
    override val preferencesManager: PreferencesManager,
    override val navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val userSettingsService: UserSettingsService,
) : BaseViewModel<Disable2FAEvent, Disable2FAState>() {

    override val uiState = MutableStateFlow(Disable2FAState())

    fun disable2FA() {
        // The password is captured before launching, so edits made while the request runs do not
        // change what is sent.
        val password = uiState.value.password

        uiState.update {
            it.copy(isLoading = true)
        }
        with(ApiCall) {
            launchApiCall {
                // Both outcomes end with isLoading false: failures via handleError, success at the
                // end of onSuccess.
                onFailure { failure ->
                    handleError(failure.error)
                }
                execute {
                    userSettingsService.disable2FA(password)
                }
                onSuccess {
                    preferencesManager.put(TruthPrefKey.TwoFaAuthEnabled, false)
                    infoBarManager.showMessage(ErrorStrings.twoFactorDisabled)
                    navHandler.navigate(SettingsEvent.Settings.Security, true)
                    setLoading(false)
                }
            }
        }
    }

    fun updatePassword(password: String) {
        uiState.update {
            // Any earlier error is cleared on each keystroke, so a stale password message does not
            // outlive the input it was about.
            it.copy(password = password, error = null)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        uiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    private fun handleError(apiError: ApiError) {
        // One mapper instance serves both the inline field check and the info-bar branch below.
        val errorMapper = ApiErrorMapper(apiError)
        // Loading is cleared first, so the spinner stops even in branches that end up showing
        // nothing.
        setLoading(false)

        (G0_2.i(errorMapper, ErrorField.Password) as? ApiError.TruthErrors)
            ?.errors
            ?.find { it.field == ErrorField.Password }
            ?.let { errorMapper.messageFor(it) }
            ?.let { errorMsg ->
                uiState.update {
                    // Only the first error whose field is Password becomes the inline message; if
                    // the cast yields null or no such error exists, state is left as it was.
                    it.copy(error = errorMsg)
                }
            }

        when (val errState = errorMapper.error) {
            is ApiError.TruthErrors -> {
                // An empty error list still shows the info bar, with no message text.
                if (errState.errors.isEmpty()) {
                    handleGenericMessage()
                } else {
                    // Shows the first error whose field and code are not among the mapper's handled ones
                    val firstError = errState.errors
                        .find { error ->
                            error.field !in errorMapper.handledFields &&
                                    error.code !in errorMapper.handledCodes
                        }

                    // If every error has a handled field or a handled code, firstError is null and
                    // no info-bar message appears. For example, a single error whose code is in
                    // handledCodes gives null here.
                    firstError?.let {
                        handleGenericMessage(
                            errorMapper.messageFor(it)
                        )
                    }
                }
            }
            is ApiResultFailure -> {
                // A throwable without a message passes null, the same as the no-argument call.
                handleGenericMessage(errState.throwable.message?.let { ErrorMessage.Text(it) })
            }
            is ApiResultMessage -> {
                handleGenericMessage(ErrorMessage.Text(errState.message))
            }
            is ApiResultHttpError -> {
                handleGenericMessage(
                    ErrorMessage.Resource(
                        ErrorStrings.httpError,
                        ErrorDetails.describe(errState)
                    )
                )
            }
            is ApiResultCodeError -> {
                // The numeric code becomes the string argument of the codeError resource; for
                // example, code 403 is passed as "403".
                handleGenericMessage(
                    ErrorMessage.Resource(
                        ErrorStrings.codeError,
                        errState.code.toString()
                    )
                )
            }
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> {
                // None of these kinds supplies text here, so the info bar receives a null message.
                handleGenericMessage()
            }
        }
    }

    /**
     * Every info-bar error in this class goes through here, and a null message is passed on
     * unchanged.
     */
    private fun handleGenericMessage(errMsg: ErrorMessage? = null) {
        infoBarManager.showError(errMsg)
    }
}
