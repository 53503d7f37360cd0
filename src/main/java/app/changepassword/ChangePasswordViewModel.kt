/*
 * Drives the change-password screen. The update functions store each edit in vmState, and new
 * passwords are re-checked through PasswordValidator. changePassword then sends the stored
 * passwords to UserSettingsService through ApiCalls. vmState is the single mutable state, handed
 * to BaseViewModel through the stateFlow override, and ChangePasswordViewModelState.toUiState
 * derives the screen's view of it. A request sets isLoading first, and both the error and success
 * handlers clear it. The error handler then shows a message in the info bar, while the success
 * handler queues a confirmation and navigates up.
 */
package app.changepassword

import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.contact.PasswordValidator
import errorkinds.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.navhost.NavHandler
import app.R.string as StringResources
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.usersettings.UserSettingsService
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ChangePasswordViewModel(
    navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val userSettingsService: UserSettingsService
) : BaseViewModel<ChangePasswordUiState, ChangePasswordViewModelState>() {

    /**
     * Starts from the all-default state: empty passwords, every rule flag false, not loading.
     */
    private val vmState = MutableStateFlow(ChangePasswordViewModelState())

    override val stateFlow: MutableStateFlow<ChangePasswordViewModelState> get() = vmState


    fun changePassword() {
        // Snapshot taken before the loading update, so the request uses the passwords held when
        // changePassword was called.
        val currentState = vmState.value

        vmState.update { it.copy(isLoading = true) }

        ApiCalls.apiCalls(this) {
            setOnErrorFunc { error ->
                val apiError = error.error
                // Cleared first so that every error branch below ends with loading off, whatever
                // message it shows.
                vmState.update { it.copy(isLoading = false) }

                // Both sets start empty and nothing here adds to them, so the filter below keeps
                // every error and the first entry is the one shown.
                val errorsToIgnore = mutableSetOf<ErrorField>()
                // Error codes to skip when picking the error to show
                val errorCodesToIgnore = mutableSetOf<ErrorCode>()
                // Each branch picks what is passed to showMessageDefault, and an error type not
                // matched here shows nothing.
                when (apiError) {
                    is ApiErrorAuth, is ApiError.MFAChallengeError, is ApiErrorOther, is ApiError.NewDeviceDetectedError -> {
                        infoBarManager.showMessageDefault(null)
                    }

                    is ApiErrorRetry -> {
                        infoBarManager.showMessageDefault(null)
                    }

                    is ExceptionError -> {
                        infoBarManager.showMessageDefault(
                            apiError.exception.message?.let { Str(it) }
                        )
                    }

                    is GenericError -> {
                        infoBarManager.showMessageDefault(
                            Str(apiError.message)
                        )
                    }

                    is ApiError.TruthErrors -> {
                        if (apiError.errors.isEmpty()) {
                            // unknown error
                            infoBarManager.showMessageDefault(null)
                        } else {
                            val errorToDisplay = apiError.errors.firstOrNull {
                                !errorsToIgnore.contains(it.errorField) && !errorCodesToIgnore.contains(it.errorCode)
                            }

                            // This is null only when every error is filtered out; then no message
                            // appears, though loading is already off.
                            if (errorToDisplay != null) {
                                infoBarManager.showMessageDefault(
                                    ErrorMapper.toErrorMessage(errorToDisplay)
                                )
                            }
                        }
                    }

                    is FileTooLargeError -> {
                        // Dividing by 1024 twice scales the size down, for example 5242880 becomes
                        // "5", passed as text with ErrorKind.ErrorTypeNetwork.
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeNetwork,
                                (apiError.size / 1024 / 1024).toString()
                            )
                        )
                    }

                    is RateLimitError -> {
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeRateLimit,
                                apiError.retryAfter.toString()
                            )
                        )
                    }
                }
            }
            // Runs the update with the snapshot's passwords, not whatever vmState holds when the
            // call executes.
            callAsync {
                userSettingsService.updatePassword(
                    currentPassword = currentState.currentPassword,
                    newPassword = currentState.newPassword
                )
            }
            setOnSuccessFunc {
                vmState.update { it.copy(isLoading = false) }
                infoBarManager.enqueueInfoBar(StringResources.password_changed_message)
                // navHandler is a plain constructor parameter, kept reachable by this lambda
                // capturing it; the confirmation is queued before leaving the screen.
                navHandler.navigateUp()
            }
        }
    }

    /**
     * Stored without validation; toUiState only requires it to be non-empty.
     */
    fun updateCurrentPassword(currentPassword: String) {
        vmState.update {
            it.copy(
                currentPassword = currentPassword
            )
        }
    }

    fun updateNewPassword(newPassword: String) {
        // Re-checked on every edit so that the three flags always describe the newPassword stored
        // with them.
        val validated = PasswordValidator.validate(newPassword)

        vmState.update {
            it.copy(
                newPassword = newPassword,
                newPasswordHas8Chars = validated.has8Chars,
                newPasswordHasCapitalChar = validated.hasCapitalChar,
                newPasswordHasLowercaseChar = validated.hasLowercaseChar
            )
        }
    }
}
