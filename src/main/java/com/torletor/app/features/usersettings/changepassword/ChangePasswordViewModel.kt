/*
 * Drives a change-password screen through one MutableStateFlow of UI state. The field handlers
 * copy typed text into that state, and the new password is also run through PasswordValidator to
 * set the rule flags. changePassword sets a loading flag and runs the service call in a
 * ViewModelScope launch block. Its error and success handlers both clear that flag. Failures go
 * through ApiErrorMapper to an info-bar message, while success shows a confirmation and navigates
 * back.
 */
package com.torletor.app.features.usersettings.changepassword

import A7.UserSettingsService
import B5.BaseViewModel
import F6.PasswordValidator
import Ga.NavHandler
import L6.ApiResult
import L6.ApiResultCodeError
import L6.ApiResultHttpError
import L6.ApiResultMessage
import L6.ApiResultNetworkError
import L6.ApiResultNoConnection
import L6.ApiResultOffline
import L6.ApiResultRateLimited
import L6.ApiResultTimeout
import P7.toDetailsText
import Q6.ViewModelScope
import T6.ApiResponse2
import Zc.MutableStateFlow
import Zc.update
import com.torletor.app.core.common.error.ApiError
import i6.InfoBarManager
import na.ChangePasswordEvent
import na.ChangePasswordUiState
import t6.ApiErrorMapper
import t6.ErrorMessage
import z5.ErrorStrings

class ChangePasswordViewModel(
    navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val userSettingsService: UserSettingsService,
) : BaseViewModel<ChangePasswordEvent, ChangePasswordUiState>() {
    override val nav: NavHandler = navHandler

    override val uiState: MutableStateFlow<ChangePasswordUiState> = MutableStateFlow(ChangePasswordUiState())

    fun updateCurrentPassword(currentPassword: String) {
        uiState.update { it.copy(currentPassword = currentPassword) }
    }

    fun updateNewPassword(newPassword: String) {
        // Validation runs on every change and lands in the same copy as the text, so the three
        // rule flags always describe the stored newPassword.
        val result = PasswordValidator.validate(newPassword)
        uiState.update {
            it.copy(
                newPassword = newPassword,
                hasMinLength = result.hasMinLength,
                hasUppercase = result.hasUppercase,
                hasDigit = result.hasDigit,
            )
        }
    }

    fun changePassword() {
        // The snapshot is read before isLoading is set, so the request sends the passwords as they
        // stood when changePassword was called, even if the fields change while the call runs.
        val currentState = uiState.value
        uiState.update { it.copy(isLoading = true) }

        with(ViewModelScope) {
            launch {
                onError {
                    uiState.update { it.copy(isLoading = false) }
                    showErrorMessage(it)
                }

                execute {
                    userSettingsService.updatePassword(
                        currentState.currentPassword,
                        currentState.newPassword,
                    )
                }

                onSuccess {
                    uiState.update { it.copy(isLoading = false) }
                    infoBarManager.show(successMessage = ErrorStrings.passwordChanged)
                    nav.navigateBack()
                }
            }
        }
    }

    private fun showErrorMessage(failure: ApiResponse2.Failure) {
        val mapper = ApiErrorMapper(failure.error)
        // Each failure kind becomes one info-bar message. The null argument is used for
        // connectivity, rate-limit, timeout and challenge failures and for an empty error list.
        // Any kind not listed reaches else and shows nothing.
        when (val error = mapper.error) {
            is ApiError.TruthErrors -> {
                if (error.errors.isEmpty()) {
                    infoBarManager.showError(null)
                } else {
                    // Show the first error that is not on the mapper's ignore lists
                    val shown = error.errors.firstOrNull {
                        !mapper.ignoredCodes.contains(it.code) && !mapper.ignoredAttributes.contains(it.attribute)
                    }
                    // If every entry is ignored, nothing is shown. For errors [A with an ignored
                    // code, B], B's message is shown.
                    if (shown != null) {
                        infoBarManager.showError(mapper.toMessage(shown))
                    }
                }
            }
            is ApiResult.ApiResultFailure -> {
                val message = error.throwable.message
                // A throwable without a message falls back to showError(null), the same as the
                // connectivity cases.
                infoBarManager.showError(if (message != null) ErrorMessage.Text(message) else null)
            }
            is ApiResultMessage -> infoBarManager.showError(ErrorMessage.Text(error.message))
            is ApiResultHttpError -> infoBarManager.showError(
                ErrorMessage.Resource(ErrorStrings.errorWithDetails, error.toDetailsText())
            )
            is ApiResultCodeError -> infoBarManager.showError(
                ErrorMessage.Resource(ErrorStrings.errorWithCode, error.code.toString())
            )
            is ApiResultRateLimited,
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultOffline,
            is ApiResultTimeout,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
            else -> {}
        }
    }
}
