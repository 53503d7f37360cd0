/*
 * Drives the screen where a user picks how to recover a forgotten username or password. The
 * credential comes from the navigation argument and seeds the state flow. selectRecoveryMethod
 * records the user's choice in that same flow, and onNext reads it back to decide where to go.
 * Email and password-by-phone navigate at once, while username-by-phone first fetches
 * account-creation requirements so it can pass the user's country on, showing a loading state
 * during the call and reporting failures through the info bar.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import app.account2.AccountCreationApi
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import app.navigation.screens.SignInNavGraph as SignInNavDestinations
import app.errors.toErrorMessage as toInfoBarMessage
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.RateLimitError as LimitExceededError
import app.result.GenericError
import app.result.ApiErrorRetry as NetworkError
import app.result.ApiErrorOther as ServerError
import app.result.ApiErrorAuth as UnauthorizedError
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import app.errors.ResId as ResourceMessage
import app.errors.Str as TextMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.navhost.NavHandler
import selnerel.CredentialRecoveryMethodViewModelState
import selnerel.CredentialRecoveryUiState
import resources.R.string as ErrorStrings

public class CredentialRecoveryMethodViewModel(
    savedStateHandle: SavedStateHandle,
    navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val createAccountApiService: AccountCreationApi,
) : BaseViewModel<CredentialRecoveryUiState, CredentialRecoveryMethodViewModelState>() {

    /**
     * Read once at construction. checkNotNull throws IllegalStateException when the decoded
     * argument is null, and fromName throws when it is not an exact lowercase enum name, so
     * "username" yields Username but "Username" fails.
     */
    private val credential: Credential = run {
        val credentialStringRepresentation = checkNotNull(
            Uri.decode(savedStateHandle.get<String>("credential"))
        )
        Credential.fromName(credentialStringRepresentation)
    }

    /**
     * Starts with the parsed credential and whatever defaults the state class gives the other
     * fields; every later change goes through update, which applies each change atomically.
     */
    private val _uiState = MutableStateFlow(
        CredentialRecoveryMethodViewModelState(
            credentialToRecover = credential,
        )
    )

    /**
     * Exposes the backing flow itself, so readers see every update made in this class.
     */
    override val stateFlow: MutableStateFlow<CredentialRecoveryMethodViewModelState>
        get() = _uiState

    public fun onNext() {
        // With no method selected, the Elvis return makes this a no-op, so pressing next before
        // selectRecoveryMethod runs does nothing.
        when (_uiState.value.selectedRecoveryMethod ?: return) {
            RecoveryMethod.Email -> {
                navHandler.navigateTo(
                    SignInNavDestinations.SelneRelByEmailDestination.SelneRelByEmailRoute(credential),
                    null,
                )
            }

            RecoveryMethod.PhoneNumber -> {
                // Only the username-by-phone path needs server data; the password path navigates
                // immediately.
                when (credential) {
                    Credential.Password -> navHandler.navigateTo(
                        SignInNavDestinations.RecoverPasswordByPhoneDestination.RecoverPasswordByPhoneRoute,
                        null,
                    )
                    Credential.Username -> {
                        // Loading is set before the call and cleared on both the error path and
                        // the success path below.
                        _uiState.update {
                            it.copy(isLoading = true)
                        }
                        // apiCalls is declared on the ApiCalls companion as an extension of the view model
                        with(ApiCalls) {
                            apiCalls {
                                // The error handler is registered before callSync and onSuccess
                                // after it; the success block reads requirements, the value that
                                // callSync returned.
                                onError { failure ->
                                    val baseError = failure.error
                                    // Cleared first so the loading state ends whichever error
                                    // branch runs.
                                    _uiState.update {
                                        it.copy(isLoading = false)
                                    }
                                    // Errors listed here would be skipped; none are
                                    val ignoredCodes = mutableSetOf<ErrorCode>()
                                    val ignoredFields = mutableSetOf<ErrorField>()
                                    // Each error type becomes an info bar message, and show(null)
                                    // is used where there is no text to give. The file size is
                                    // divided by 1024 twice, and the retry delay is passed as a
                                    // string argument.
                                    when (baseError) {
                                        is TruthErrors -> {
                                            // When there are entries, the first one not excluded
                                            // by the ignore sets is shown, which with both sets
                                            // empty is always the first entry; an empty list falls
                                            // back to show(null).
                                            if (baseError.errors.isNotEmpty()) {
                                                val firstError = baseError.errors.firstOrNull {
                                                    it.errorCode !in ignoredCodes && it.errorField !in ignoredFields
                                                }
                                                if (firstError != null) {
                                                    infoBarManager.show(firstError.toInfoBarMessage())
                                                }
                                            } else {
                                                infoBarManager.show(null)
                                            }
                                        }
                                        is ExceptionError -> infoBarManager.show(
                                            baseError.exception.message?.let { TextMessage(it) }
                                        )
                                        is GenericError -> infoBarManager.show(TextMessage(baseError.message))
                                        is FileTooLargeError -> infoBarManager.show(
                                            ResourceMessage(
                                                ErrorStrings.fileTooLarge,
                                                (baseError.size / 1024 / 1024).toString(),
                                            )
                                        )
                                        is LimitExceededError -> infoBarManager.show(
                                            ResourceMessage(ErrorStrings.limitExceeded, baseError.retryAfter.toString())
                                        )
                                        is NetworkError,
                                        is ServerError,
                                        is UnauthorizedError,
                                        is MFAChallengeError,
                                        is NewDeviceDetectedError -> infoBarManager.show(null)
                                    }
                                }

                                // Runs getRequirements inside the apiCalls block and keeps its
                                // result for the success handler.
                                val requirements = callSync {
                                    createAccountApiService.getRequirements()
                                }
                                // Navigation passes the country from the requirements, and
                                // isLoading is cleared only after navigating.
                                onSuccess {
                                    navHandler.navigateTo(
                                        SignInNavDestinations.RecoverUsernameByPhoneDestination.RecoverUsernameByPhoneRoute(
                                            requirements.yourCountry
                                        ),
                                        null,
                                    )
                                    _uiState.update {
                                        it.copy(isLoading = false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the choice; nothing navigates until onNext is called.
     */
    public fun selectRecoveryMethod(selectedRecoveryMethod: RecoveryMethod) {
        _uiState.update {
            it.copy(
                selectedRecoveryMethod = selectedRecoveryMethod,
            )
        }
    }
}
