/*
 * Drives a screen that emails the user either their usernames or a password reset link, depending
 * on which credential the route argument names. The typed address lives in a state flow. Sending
 * reads it, marks loading, calls the service, and on success navigates to a completed route that
 * carries the response's rate-limit seconds. Failures clear loading and go through one error
 * mapper, which puts email-field errors under the field and sends what remains to an info bar.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.navhost.NavHandler
import app.navigation.screens.SignInNavGraph
import app.preferences.PreferencesHolder
import app.selnerel.SelneRelService
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import selnerel.SelneRelByEmailViewModelState
import selnerel.SelneRelUiState
import resources.R.string as StringKey
import analytics.AnalyticsTracker
import analytics.events.AuthAnalytics
import com.torletor.app.data.api.service.selnerel.ApiException
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelneRelByEmailViewModel(
    savedStateHandle: SavedStateHandle,
    navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val resetPasswordRepository: PreferencesHolder,
    private val selneRelApiService: SelneRelService,
    private val analytics: AnalyticsTracker
) : BaseViewModel<SelneRelUiState, SelneRelByEmailViewModelState>() {
    /**
     * Read from the "credential" saved-state argument after URI decoding; checkNotNull makes
     * construction fail if the decoded value is null.
     */
    private val credential: Credential =
        Credential.fromName(checkNotNull(Uri.decode(savedStateHandle.get<String>("credential"))))

    private val _uiState = MutableStateFlow(SelneRelByEmailViewModelState(credential))

    override val stateFlow: StateFlow<SelneRelByEmailViewModelState>
        get() = _uiState

    fun updateEmail(email: String) {
        // Clearing the field error on every edit keeps an old server message from staying under
        // changed input.
        _uiState.update { it.copy(email = email, emailErrorMessage = null) }
    }

    fun sendEmail() {
        // Loading is set before branching, and each success or error path below sets it back to
        // false.
        _uiState.update { it.copy(isLoading = true) }
        // Captured once, so the request and the completed route both use this value even if the
        // field changes while the call runs.
        val email = _uiState.value.email

        when (credential) {
            // The username request goes through the ApiCalls wrapper, with separate error and
            // success callbacks.
            Credential.Username -> ApiCalls.apiCalls(this) {
                setOnErrorFunc {
                    _uiState.update { it.copy(isLoading = false) }
                    showSendEmailError(it.error)
                }
                val response = callSync { selneRelApiService.requestUsernames(email) }
                setOnSuccessFunc {
                    navHandler.navigateTo(
                        SignInNavGraph.SelneRelByEmailCompletedDestination.SelneRelByEmailCompletedRoute(
                            credential = credential,
                            email = email,
                            rateLimitSeconds = response.rateLimitSeconds
                        ),
                        null
                    )
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
            // The password path runs in viewModelScope and catches only ApiException, so other
            // exceptions are not turned into a shown error here.
            Credential.Password -> viewModelScope.launch {
                try {
                    val response = selneRelApiService.requestPasswordReset(email)
                    // Tracking and storing the reset username happen only after
                    // requestPasswordReset returns without throwing.
                    analytics.track(AuthAnalytics.ResetPasswordEmailInputted())
                    resetPasswordRepository.updatePasswordResetUsername(email)
                    navHandler.navigateTo(
                        SignInNavGraph.SelneRelByEmailCompletedDestination.SelneRelByEmailCompletedRoute(
                            credential = credential,
                            email = email,
                            rateLimitSeconds = response.rateLimitSeconds
                        ),
                        null
                    )
                    _uiState.update { it.copy(isLoading = false) }
                } catch (e: ApiException) {
                    _uiState.update { it.copy(isLoading = false) }
                    showSendEmailError(baseError = e.baseError)
                }
            }
        }
    }

    private fun showSendEmailError(baseError: BaseError) {
        // Fields shown inline are added here so the info bar skips them; ignoreAuthCodes gets no
        // entries in this method.
        val ignoreFields = mutableSetOf<ErrorField>()
        val ignoreAuthCodes = mutableSetOf<ErrorCode>()

        // For TruthErrors, the first entry on the email field is mapped and shown under the input.
        ErrorField.Email.let { field ->
            if (field != ErrorField.Unknown) {
                ignoreFields += field
                (baseError as? TruthErrors)?.errors?.find { it.errorField == field }?.let { error ->
                    ErrorMapper.mapToErrorMessage(error)?.let { errorMessage ->
                        _uiState.update { it.copy(emailErrorMessage = errorMessage) }
                    }
                }
            }
        }
        // Auth, retry, other, MFA-challenge, new-device and unmatched types leave nothing for the
        // info bar.
        val remainingError = when (baseError) {
            is ApiErrorAuth -> null
            is ApiErrorRetry -> null
            is ApiErrorOther -> null
            is ExceptionError -> baseError.exception.message?.let { Str(it) }
            is FileTooLargeError -> ResId(StringKey.FileTooLarge, (baseError.sizeBytes / 1024 / 1024).toString())
            is GenericError -> Str(baseError.message)
            is RateLimitError -> ResId(StringKey.RateLimited, baseError.retryAfter.toString())
            is TruthErrors -> if (baseError.errors.isNotEmpty()) {
                // Errors that were all handled above leave nothing to show
                val error = baseError.errors.find { !ignoreFields.contains(it.errorField) && !ignoreAuthCodes.contains(it.errorCode) }
                    ?: return
                ErrorMapper.mapToErrorMessage(error)
            } else {
                null
            }
            is MFAChallengeError -> null
            is NewDeviceDetectedError -> null
            else -> null
        }

        // remainingError can be null here, which happens for every type mapped to null above.
        InfoBarController.showMessageDefault(infoBarManager, remainingError)
    }
}
