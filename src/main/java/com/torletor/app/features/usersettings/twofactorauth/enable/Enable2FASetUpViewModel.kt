/*
 * Drives the screen that turns on two-factor sign-in. It holds the secret key and QR code URI
 * taken from the saved navigation arguments, and it collects the password and one-time code that
 * the user types. It then sends them to the user settings service. On failure, password and code
 * errors are put on their own fields and the rest goes to the info bar. On success, a preference
 * flag is set, a message shows and the app moves to the two-factor settings screen.
 */
package com.torletor.app.features.usersettings.twofactorauth.enable

import android.net.Uri
import androidx.fragment.app.errorForField
import androidx.lifecycle.SavedStateHandle
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey
import errorformat.toErrorDetails
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import navigation.NavHandler
import request.ViewModelScope
import settings.SettingsEvent
import strings.ErrorStrings
import twofactor.Enable2FAEvent
import twofactor.Enable2FAState
import usersettings.UserSettingsService

class Enable2FASetUpViewModel(
    savedStateHandle: SavedStateHandle,
    override val preferencesManager: PreferencesManager,
    override val navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val userSettingsService: UserSettingsService
) : BaseViewModel<Enable2FAEvent, Enable2FAState>() {

    /**
     * Both arguments are decoded with Uri.decode before use, and checkNotNull throws
     * IllegalStateException while the view model is being built if either decoded value is null.
     */
    private val mutableState = MutableStateFlow(
        Enable2FAState(
            secretKey = checkNotNull(Uri.decode(savedStateHandle.get<String>("secretKey"))),
            qrCodeUri = checkNotNull(Uri.decode(savedStateHandle.get<String>("qrCodeUri")))
        )
    )
    override val state get() = mutableState

    fun setPassword(password: String) {
        // Clearing passwordError in the same update removes an old server error as soon as the
        // user edits the field.
        mutableState.update { it.copy(password = password, passwordError = null) }
    }

    fun setCode(code: String) {
        // Editing the code likewise clears any code error from the last attempt.
        mutableState.update { it.copy(code = code, codeError = null) }
    }

    fun togglePasswordVisibility() {
        mutableState.update { it.run { copy(isPasswordVisible = !isPasswordVisible) } }
    }

    fun enable2FA() {
        // The password and code are read here, before the loading flag is set, so the request
        // sends the values on screen when enable2FA was called.
        val currentState = mutableState.value
        mutableState.update { it.copy(isLoading = true) }
        with(ViewModelScope) {
            launchRequest {
                onError { failure ->
                    val apiError = failure.apiError
                    // Loading is switched off before any error is shown, so every failure returns
                    // the form to an editable state.
                    mutableState.update { it.copy(isLoading = false) }
                    val errorMapper = ApiErrorMapper(apiError)

                    // Errors for the password and code fields are shown next to those fields
                    val passwordField = ErrorField.Password
                    // The first server error tagged with the password field is mapped to a message
                    // and stored as passwordError, so the screen can show it under that field.
                    if (passwordField != ErrorField.Unknown) {
                        (errorMapper.errorForField(passwordField) as? ApiError.TruthErrors)
                            ?.errors
                            ?.firstOrNull { it.field == passwordField }
                            ?.let { errorMapper.toErrorMessage(it) }
                            ?.let { message -> mutableState.update { it.copy(passwordError = message) } }
                    }
                    val codeField = ErrorField.Code
                    // Same handling for the one-time code, stored as codeError.
                    if (codeField != ErrorField.Unknown) {
                        (errorMapper.errorForField(codeField) as? ApiError.TruthErrors)
                            ?.errors
                            ?.firstOrNull { it.field == codeField }
                            ?.let { errorMapper.toErrorMessage(it) }
                            ?.let { message -> mutableState.update { it.copy(codeError = message) } }
                    }

                    // Anything else goes to the info bar
                    when (val error = errorMapper.error) {
                        is ApiError.TruthErrors -> {
                            // At most one remaining error is sent to the info bar: the first one
                            // whose field is not in handledFields and whose code is not in
                            // handledCodes. If none qualifies, nothing is shown.
                            if (error.errors.isNotEmpty()) {
                                error.errors.firstOrNull {
                                    it.field !in errorMapper.handledFields && it.code !in errorMapper.handledCodes
                                }?.let { infoBarManager.showError(errorMapper.toErrorMessage(it)) }
                            } else {
                                // An empty error list passes null to showError.
                                infoBarManager.showError(null)
                            }
                        }
                        is ApiResult.Failure -> {
                            // The throwable's message is wrapped as text when present, otherwise
                            // null is passed.
                            infoBarManager.showError(error.throwable.message?.let { ErrorMessage.Text(it) })
                        }
                        is ApiResultMessage -> {
                            infoBarManager.showError(ErrorMessage.Text(error.message))
                        }
                        is ApiResultHttpError -> {
                            infoBarManager.showError(
                                ErrorMessage.Resource(ErrorStrings.ERROR_HTTP, error.toErrorDetails())
                            )
                        }
                        is ApiResultCodeError -> {
                            // The numeric code is formatted into ERROR_CODE as its decimal string,
                            // for example 500 becomes "500".
                            infoBarManager.showError(
                                ErrorMessage.Resource(ErrorStrings.ERROR_CODE, error.code.toString())
                            )
                        }
                        is ApiResultNetworkError,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiResultNoConnection,
                        is ApiResultTimeout,
                        is ApiError.MFAChallengeError -> infoBarManager.showError(null)
                        else -> Unit
                    }
                }
                execute {
                    // This uses the snapshot taken before loading began rather than
                    // mutableState.value, so edits made while the request runs do not change what
                    // is sent.
                    userSettingsService.enable2FA(currentState.password, currentState.code)
                }
                onSuccess {
                    // Stores true under TwoFaAuthEnabled before the confirmation and navigation.
                    preferencesManager[TruthPrefKey.TwoFaAuthEnabled] = true
                    infoBarManager.showMessage(ErrorStrings.TWO_FA_ENABLED)
                    navHandler.navigate(
                        SettingsEvent.Navigation.TwoFactorSettings,
                        true
                    )
                    // On success, isLoading is reset only after navigate has been called, while on
                    // failure it is reset at the start of onError.
                    mutableState.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
