/*
 * A view model for the screen that starts two-factor enabling. Building it starts a fetch of
 * backup codes, which are joined into one text block in state when the call succeeds. Calling
 * setup2FA requests TOTP setup and, on success, navigates to the setup destination with the
 * returned secret and uri. Both coroutines register the same error handler before their request:
 * it clears their own state flag, maps the failure through ApiErrorMapper and chooses an info bar
 * message by error type. All changes to the screen go through the single state flow.
 */
package com.torletor.app.features.usersettings.twofactorauth.enable

import apierror.ApiResult
import apierror.ApiResultCodeError
import apierror.ApiResultHttpError
import apierror.ApiResultMessage
import apierror.ApiResultNetworkError
import apierror.ApiResultNoConnection
import apierror.ApiResultOffline
import apierror.ApiResultRateLimited
import apierror.ApiResultTimeout
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import enable2fa.Enable2FAAction
import enable2fa.Enable2FAState
import errorformat.toDetailsText
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import navigation.NavHandler
import resources.ErrorStrings
import scope.ViewModelScope
import services.UserSettingsService
import settings.SettingsEvent

/**
 * Both the backup-code flow and setup2FA use the navigation handler, info bar manager and settings
 * service passed in here.
 */
class Enable2FAStartViewModel(
    override var navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val userSettingsService: UserSettingsService,
) : BaseViewModel<Enable2FAAction, Enable2FAState>() {
    /**
     * The state starts as a default Enable2FAState and changes only through update with copy, so
     * each flow changes just its own fields.
     */
    override val state: MutableStateFlow<Enable2FAState> =
        MutableStateFlow(Enable2FAState())

    init {
        // Runs once at construction, so the codes load without any call from the screen; nothing
        // in this class retries the fetch.
        getMfaBackupCodes()
    }

    private fun getMfaBackupCodes() {
        with(ViewModelScope) {
            launch {
                // isLoading is cleared before any branch runs, so even the silent else branch
                // leaves the screen out of its loading state.
                onError { failure ->
                    state.update { state ->
                        state.copy(isLoading = false)
                    }
                    val errorDetails = ApiErrorMapper(failure.error)
                    when (val error = errorDetails.error) {
                        is ApiError.TruthErrors -> {
                            // A TruthErrors with no entries has nothing specific to show, so the
                            // info bar gets null instead of a message.
                            if (error.errors.isEmpty()) {
                                infoBarManager.showError(null)
                                return@onError
                            }

                            // Picks the first entry whose code and field are both not ignored. For
                            // example, with [code A (ignored), code B on field x], only code B is
                            // shown. If every entry is ignored, the result is null and nothing is
                            // shown.
                            val errorsToDisplay = error.errors.firstOrNull { apiError ->
                                !errorDetails.ignoredCodes
                                    .contains(apiError.code) && !errorDetails.ignoredFields
                                    .contains(apiError.field)
                            }

                            errorsToDisplay?.let {
                                infoBarManager.showError(
                                    errorDetails.toErrorMessage(
                                        it
                                    )
                                )
                            }
                        }

                        is ApiResult.ApiResultFailure ->
                            infoBarManager.showError(error.throwable.message?.let { ErrorMessage.Text(it) })

                        is ApiResultMessage ->
                            infoBarManager.showError(ErrorMessage.Text(error.message))

                        is ApiResultHttpError -> {
                            // HTTP failures show the shared http_error string, with the details
                            // taken from toDetailsText.
                            infoBarManager.showError(
                                ErrorMessage.Formatted(
                                    errorMessage = ErrorStrings.http_error,
                                    errorDetails = error.toDetailsText()
                                )
                            )
                        }

                        is ApiResultCodeError -> infoBarManager.showError(
                            ErrorMessage.Formatted(
                                errorMessage = ErrorStrings.status_code_error,
                                errorDetails = error.code.toString()
                            )
                        )

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError,
                        -> infoBarManager.showError(null)

                        else -> {
                            // Error types not matched above show nothing; only the isLoading reset
                            // has happened.
                            return@onError
                        }
                    }
                }
                // The handler above is registered before this request, inside the same launch
                // block.
                val codes = request { userSettingsService.getBackupCodes() }
                onSuccess {
                    state.update {
                        // Both isLoading and backupCodes change in one copy. Codes ["a1", "b2"]
                        // become "a1\nb2", one code per line.
                        it.copy(
                            isLoading = false,
                            backupCodes = codes.backupCodes.joinToString("\n")
                        )
                    }
                }
            }
        }
    }

    /**
     * Public entry point for the screen. It shares its error handling with getMfaBackupCodes, but
     * its failure path clears isSetupStarted instead of isLoading.
     */
    fun setup2FA() {
        state.update {
            // The flag is set before the coroutine starts and cleared on the failure path and
            // after navigating on success.
            it.copy(isSetupStarted = true)
        }
        with(ViewModelScope) {
            launch {
                onError { failure ->
                    state.update { state ->
                        state.copy(isSetupStarted = false)
                    }
                    val errorDetails = ApiErrorMapper(failure.error)
                    // The dispatch below matches getMfaBackupCodes branch for branch, so a change
                    // to one usually needs the same change in the other.
                    when (val error = errorDetails.error) {
                        is ApiError.TruthErrors -> {
                            if (error.errors.isEmpty()) {
                                infoBarManager.showError(null)
                                return@onError
                            }

                            val errorsToDisplay = error.errors.firstOrNull { apiError ->
                                !errorDetails.ignoredCodes
                                    .contains(apiError.code) && !errorDetails.ignoredFields
                                    .contains(apiError.field)
                            }

                            errorsToDisplay?.let {
                                infoBarManager.showError(
                                    errorDetails.toErrorMessage(
                                        it
                                    )
                                )
                            }
                        }

                        is ApiResult.ApiResultFailure ->
                            infoBarManager.showError(error.throwable.message?.let { ErrorMessage.Text(it) })

                        is ApiResultMessage ->
                            infoBarManager.showError(ErrorMessage.Text(error.message))

                        is ApiResultHttpError -> {
                            infoBarManager.showError(
                                ErrorMessage.Formatted(
                                    errorMessage = ErrorStrings.http_error,
                                    errorDetails = error.toDetailsText()
                                )
                            )
                        }

                        is ApiResultCodeError -> infoBarManager.showError(
                            ErrorMessage.Formatted(
                                errorMessage = ErrorStrings.status_code_error,
                                errorDetails = error.code.toString()
                            )
                        )

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError,
                        -> infoBarManager.showError(null)

                        else -> {
                            return@onError
                        }
                    }
                }
                // The TOTP response supplies both values passed to the setup destination.
                val totpResponse = request { userSettingsService.setupTotp() }
                onSuccess {
                    // Navigation happens first, and the flag is cleared after it, still inside the
                    // success block.
                    navHandler.navigate(
                        SettingsEvent.Security.TwoFactor.Setup(

                            secret = totpResponse.secret,
                            uri = totpResponse.uri,
                        ),
                    )
                    // Clearing the flag lets setup2FA start again if the user comes back to this
                    // screen.
                    state.update {
                        it.copy(isSetupStarted = false)
                    }
                }
            }
        }
    }
}
