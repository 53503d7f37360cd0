/*
 * Drives the delete-account confirmation screen. The typed password, a loading flag and a password
 * error are kept in one state flow. deleteAccount sends the password to the user settings service
 * and, on success, navigates to the completed destination. On failure, a password error is written
 * into state by the private extension at the end of the file, and at most one other message is
 * shown in the info bar, chosen by the failure type.
 */
package app.deleteaccount

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.errors.toErrorMessage as getMessage
import app.result.ApiFailure
import com.torletor.core.common.error.ErrorField
import app.errors.ResId
import app.errors.Str
import app.navhost.NavHandler
import app.navigation.routes.PreferencesGraph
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
import com.torletor.core.common.error.ErrorCode
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DeleteAccountConfirmViewModel(
    navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val userSettingsService: UserSettingsService
) : BaseViewModel<DeleteAccountConfirmUiState, DeleteAccountConfirmViewModelState>() {
    override val stateFlow: MutableStateFlow<DeleteAccountConfirmViewModelState> =
        MutableStateFlow(DeleteAccountConfirmViewModelState())

    fun updatePassword(password: String) {
        // Clearing errorMessage on every edit removes a password error left from the last attempt
        // as soon as the user types.
        stateFlow.update { it.copy(password = password, errorMessage = null) }
    }

    fun deleteAccount() {
        // The password is read before the loading update, so the request uses the value present
        // when deletion was started.
        val currentState = stateFlow.value
        val password = currentState.password
        // The error and success handlers both set isLoading back to false.
        stateFlow.update { it.copy(isLoading = true) }
        apiCalls {
            setOnErrorFunc { response ->
                val error = response.error
                stateFlow.update { it.copy(isLoading = false) }
                // This returns an empty set or just Password, and it decides which errors the info
                // bar skips.
                val handledErrorFields = error.setPasswordErrorMessage(stateFlow)
                val handledErrorCodes = mutableSetOf<ErrorCode>()
                // Once all fields with errors and codes are extracted, our generic error handling can begin
                if (error is TruthErrors && error.errors.isNotEmpty()) {
                    // This picks the first entry whose field was not shown under the password
                    // field. handledErrorCodes is empty here, so only the field check filters
                    // entries.
                    val anyOtherError = error.errors.firstOrNull { truthError ->
                        return@firstOrNull !handledErrorFields.contains(truthError.errorField) &&
                                !handledErrorCodes.contains(truthError.errorCode)
                    }
                    anyOtherError?.let {
                        infoBarManager.showMessageDefault(it.getMessage())
                    }
                } else {
                    // This is reached for every non-TruthErrors failure, and for TruthErrors with
                    // an empty list.
                    when (error) {
                        is TruthErrors -> {
                            infoBarManager.showMessageDefault()
                        }

                        is ExceptionError -> {
                            // When the exception has no message, the info bar gets null and shows
                            // its default.
                            infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })
                        }

                        is FileTooLargeError -> {
                            // The size is divided by 1024 twice, so a size of 5242880 is shown as
                            // 5.
                            infoBarManager.showMessageDefault(
                                ResId(
                                    resId = app.R.string.file_too_large_error,
                                    param = (error.size / 1024 / 1024).toString()
                                )
                            )
                        }

                        is GenericError -> {
                            infoBarManager.showMessageDefault(Str(error.message))
                        }

                        is RateLimitError -> {
                            infoBarManager.showMessageDefault(
                                ResId(
                                    resId = app.R.string.rate_limit_error,
                                    param = error.retryAfter.toString()
                                )
                            )
                        }

                        is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther -> {
                            infoBarManager.showMessageDefault()
                        }

                        is MFAChallengeError, is NewDeviceDetectedError -> {
                            infoBarManager.showMessageDefault()
                        }
                    }
                }
            }
            callSync { userSettingsService.deleteAccount(password) }
            setOnSuccessFunc {
                stateFlow.update { it.copy(isLoading = false) }
                // Navigates through the navigation handler provided by the base view model
                navHandler.navigateTo(PreferencesGraph.DeleteAccountGraph.DeleteAccountCompletedRoute.DeleteAccountCompletedDestination, null)
            }
        }
    }
}

/**
 * Shows a password error of this failure under the password field, and returns the fields whose
 * errors are shown there, so the info bar leaves them out.
 */
private fun ApiFailure.setPasswordErrorMessage(
    stateFlow: MutableStateFlow<DeleteAccountConfirmViewModelState>
): Set<ErrorField> {
    // Failures other than TruthErrors, and lists with no Password entry, return an empty set and
    // leave the state unchanged.
    val passwordError = (this as? TruthErrors)?.errors?.firstOrNull { it.errorField == ErrorField.Password }
        ?: return emptySet()
    // When no message is found for the error, the name of its error code is shown instead.
    stateFlow.update { it.copy(errorMessage = passwordError.getMessage() ?: Str(passwordError.errorCode.name)) }
    return setOf(ErrorField.Password)
}
