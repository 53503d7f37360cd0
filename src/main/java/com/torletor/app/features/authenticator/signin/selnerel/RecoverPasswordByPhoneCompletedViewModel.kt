/*
 * Handles the screen shown after a phone-based password reset request and lets the user ask for
 * the reset again. The username and phone number are read once from saved navigation arguments
 * when the view model is built. resend sets a loading flag in the state flow and calls the reset
 * service in the view model's coroutine scope. It then clears the flag and reports success, or an
 * ApiException's base error, through the info bar.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.GenericError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.RateLimitError
import app.common.base.BaseViewModel
import com.torletor.app.data.api.service.selnerel.ApiException
import com.torletor.core.common.error.ApiError
import app.selnerel.SelneRelService as SelneRelApiService
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import selnerel.RecoverPasswordByPhoneCompletedUiState
import selnerel.RecoverPasswordByPhoneCompletedViewModelState as RecoverPasswordByPhoneCompletedState
import app.R.string as StringResources
import errorkinds.ErrorKind

class RecoverPasswordByPhoneCompletedViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager,
    private val selneRelApiService: SelneRelApiService,
) :
    BaseViewModel<RecoverPasswordByPhoneCompletedUiState, RecoverPasswordByPhoneCompletedState>() {

    /**
     * Each argument is URL-decoded, and checkNotNull throws IllegalStateException during
     * construction if the decoded value is null, so the view model cannot exist without both
     * values.
     */
    private val username: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("username")))
    private val phoneNumber: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("phoneNumber")))

    private val _state: MutableStateFlow<RecoverPasswordByPhoneCompletedState> =
        MutableStateFlow(RecoverPasswordByPhoneCompletedState())
    override val stateFlow: MutableStateFlow<RecoverPasswordByPhoneCompletedState>
        get() = _state

    fun resend() {
        // The flag is raised before the coroutine starts, so the UI shows loading at once. It is
        // cleared again on success and when an ApiException is caught.
        _state.update { currentState ->
            currentState.copy(isLoading = true)
        }
        viewModelScope.launch {
            try {
                // The same decoded username is sent on every resend, to the same number.
                selneRelApiService.requestPasswordResetWithPhone(username = username, phoneNumber = phoneNumber)
                _state.update { currentState ->
                    currentState.copy(isLoading = false)
                }
                // The success message is shown only after the service call returns without
                // throwing.
                infoBarManager.showResource(StringResources.resendSuccessMessage)
            } catch (throwable: ApiException) {
                // Clearing the flag before choosing a message means every branch below ends with
                // the screen not loading.
                _state.update { it.copy(isLoading = false) }
                // The message depends on the error's runtime type. ExceptionError with no message
                // passes null. FileTooLargeError converts bytes to whole megabytes by integer
                // division, so 5242880 gives "5" and 1500000 gives "1". RateLimitError passes its
                // seconds as text.
                when (val result = throwable.baseError) {
                    is ApiError.TruthErrors -> {
                        val errors = result.errors
                        // An empty list shows an info bar with a null message (the default text).
                        if (errors.isEmpty()) {
                            infoBarManager.show(null)
                        } else {
                            // Show the first error (no code or message of this screen is ignored)
                            errors.firstOrNull()
                                ?.let { infoBarManager.show(it.toErrorMessage()) }
                        }
                    }

                    is ExceptionError -> infoBarManager.show(result.exception.message?.let(::Str))
                    is GenericError -> infoBarManager.show(Str(result.message))
                    is FileTooLargeError -> infoBarManager.show(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (result.sizeBytes / 1024 / 1024).toString()
                        )
                    )

                    is RateLimitError -> infoBarManager.show(
                        ResId(
                            ErrorKind.ErrorTypeRateLimit,
                            result.seconds.toString()
                        )
                    )

                    // No connection, timeouts, the MFA and new-device answers: the default message
                    else -> infoBarManager.show(null)
                }
            }
        }
    }
}
