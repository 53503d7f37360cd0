/*
 * Holds the password typed for account deletion in a state flow, sends it to the user settings
 * service and turns the outcome into UI state, info bar messages or navigation. deleteAccount
 * reads the current password, marks the state as loading and launches a request through
 * ViewModelScope with separate error and completion handlers. On failure, loading is cleared, a
 * password field message is stored when the error carries one, and a banner message is picked by
 * error kind. On success, loading is cleared and navigation moves to the completed screen.
 * updatePassword stores new input and drops any earlier password error.
 */
package com.torletor.app.features.usersettings.deleteaccount

import androidx.fragment.app.G0_2
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import formatting.formatHttpError
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mapping.ApiErrorMapper
import mapping.ErrorMessage
import models.DeleteAccountEvent
import models.DeleteAccountState
import navigation.NavHandler
import requests.ViewModelScope
import res.ErrorStrings
import results.ApiResult
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout
import routes.SettingsEvent
import services.UserSettingsService

class DeleteAccountConfirmViewModel(
    override var navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val userSettingsService: UserSettingsService
) : BaseViewModel<DeleteAccountEvent, DeleteAccountState>() {

    override val state: MutableStateFlow<DeleteAccountState> = MutableStateFlow(DeleteAccountState())

    fun deleteAccount() {
        // The password is captured before the request is launched, so edits made while it runs are
        // not sent.
        val password = state.value.password

        // Loading is raised here, and both the error handler and the completion handler lower it
        // again.
        state.update { it.copy(isLoading = true) }

        with(ViewModelScope) {
            launch {
                // Failure handling runs in two stages: first a message attached to the password
                // field, then a banner message chosen by the mapped error's type.
                onError { failure ->
                    state.update { it.copy(isLoading = false) }

                    val errorMapper = ApiErrorMapper(failure.error)

                    // A password error is shown on the field itself.
                    val errorField = ErrorField.Password
                    if (errorField != ErrorField.Unknown) {
                        (G0_2.i(errorMapper, errorField) as? ApiError.TruthErrors)?.errors
                            ?.firstOrNull { it.field == errorField }
                            ?.let { error -> errorMapper.getErrorMessage(error) }
                            ?.let { msg ->
                                state.update { it.copy(passwordError = msg) }
                            }
                    }

                    when (val err = errorMapper.getError()) {
                        is ApiError.TruthErrors -> {
                            // An error list with no entries still shows the info bar, but with a
                            // null message.
                            if (err.errors.isEmpty())  {
                                infoBarManager.show(null)
                            } else {
                                // Only the first error whose field is not in fieldErrorCodes and
                                // whose type is not in nonFieldTypes reaches the banner. For
                                // errors [password-field error, general error], the general one is
                                // shown. If every entry matches one of those sets, no banner
                                // appears.
                                err.errors.firstOrNull() {
                                    !errorMapper.fieldErrorCodes.contains(it.field) &&
                                            !errorMapper.nonFieldTypes.contains(it.type)
                                }?.let {
                                    infoBarManager.show(errorMapper.getErrorMessage(it))
                                }
                            }
                        }
                        is ApiResult.ApiResultFailure -> {
                            // If the exception has no message, null is passed to the info bar.
                            infoBarManager.show(err.exception.message?.let { ErrorMessage.Text(it) })
                        }

                        is ApiResultMessage -> {
                            infoBarManager.show(ErrorMessage.Text(err.message))
                        }

                        is ApiResultHttpError -> {
                            // HTTP errors use a resource string filled with the output of
                            // formatHttpError.
                            infoBarManager.show(ErrorMessage.Resource(ErrorStrings.httpError, formatHttpError(err)))
                        }

                        is ApiResultCodeError -> {
                            // The numeric code is converted to text as the resource argument, for
                            // example code 500 becomes "500".
                            infoBarManager.show(ErrorMessage.Resource(ErrorStrings.errorWithCode, err.code.toString()))
                        }

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> {
                            // These connectivity, rate-limit and challenge kinds all show the info
                            // bar without a specific message.
                            infoBarManager.show(null)
                        }
                    }
                }
                request {
                    userSettingsService.deleteAccount(password)
                }
                onComplete {
                    state.update { it.copy(isLoading = false) }
                    // Navigation happens only in the completion handler, after loading has been
                    // cleared.
                    navHandler.navigate(SettingsEvent.Navigate.Account.DeleteAccountCompleted)
                }
            }
        }
    }

    fun updatePassword(password: String) {
        // Clearing passwordError on every edit removes the field message as soon as the user types
        // again.
        state.update { it.copy(password = password, passwordError = null) }
    }
}
