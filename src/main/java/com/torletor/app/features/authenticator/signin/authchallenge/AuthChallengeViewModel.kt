/*
 * Drives a sign-in challenge screen where the user types a code, which is sent to the login API
 * along with the `mfaToken` read from saved navigation state. The typed code, loading flag and
 * field error all live in one `MutableStateFlow`. On success, the login result is stored through
 * the account manager and handed to the caller's callback. On failure, the handler does three
 * things: it puts a field-level server message under the input, shows an info bar chosen by the
 * error's type, and logs a failed `mfa_challenge` analytics event.
 */
package com.torletor.app.features.authenticator.signin.authchallenge

import viewmodel.BaseViewModel
import login.LoginResult
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import errordetails.ErrorDetails
import coroutine.ViewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import account.AccountManager
import android.net.Uri
import androidx.fragment.app.G0_2
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.analytics.ktx.logEvent
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import state.AuthChallengeEvent
import state.AuthChallengeUiState
import infobar.InfoBarManager
import api.LoginApiService
import mapping.ApiErrorMapper
import mapping.ErrorMessage
import resources.ErrorStrings

class AuthChallengeViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager,
    private val loginApiService: LoginApiService,
    private val accountManagerWrapper: AccountManager,
) :
    BaseViewModel<AuthChallengeEvent, AuthChallengeUiState>() {

    /**
     * `checkNotNull` makes construction throw `IllegalStateException` when the decoded token is
     * null, so every later request has a non-null token.
     */
    private val mfaToken: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("mfaToken")))

    private val mutableUiState = MutableStateFlow(AuthChallengeUiState())

    override val uiState: MutableStateFlow<AuthChallengeUiState>
        get() = mutableUiState

    fun updateCode(code: String) {
        mutableUiState.update {
            // Each edit clears the previous error, so a stale server message never stays under a
            // changed code.
            it.copy(code = code, error = null)
        }
    }

    fun submitAuthChallenge(onAuthenticated: (LoginResult) -> Unit) {
        // The code is read once here, before launching, so edits made while the request runs do
        // not change what is sent.
        val code = mutableUiState.value.code
        // `isLoading` is reset in both the error handler and the result handler, so the flag
        // returns to false on either outcome.
        mutableUiState.update { it.copy(isLoading = true) }

        with(ViewModelScope) {
            launch {
                // The error handler is declared before `execute` inside the same `launch` block.
                onError {
                    val httpError = error
                    val statusCode = httpCode
                    mutableUiState.update { it.copy(isLoading = false) }

                    // Show the server's message for the code field under the input
                    val errorMapper = ApiErrorMapper(httpError)
                    val field = ErrorField.Code
                    if (field != ErrorField.Unknown) {
                        // The safe cast yields null for any error that is not `TruthErrors`, and
                        // in that case no field message is set.
                        val fieldError = (G0_2.i(errorMapper, field) as? ApiError.TruthErrors)
                            ?.errors
                            ?.firstOrNull { it.field == field }
                        val serverMessage = fieldError?.let { errorMapper.messageFor(it) }
                        // When no matching field error or message is found, the `error` value in
                        // state is left unchanged.
                        if (serverMessage != null) {
                            mutableUiState.update { it.copy(error = serverMessage) }
                        }
                    }

                    when (val castedError = errorMapper.error) {
                        is ApiError.TruthErrors -> {
                            if (castedError.errors.isEmpty()) {
                                // An empty error list still shows the info bar, passing null as
                                // its message.
                                infoBarManager.show(null)
                            } else {
                                // First error that is not ignored by field or by code
                                val visibleError = castedError.errors.firstOrNull {
                                    // For example, with errors [A with an ignored field, B], B is
                                    // shown. If every error is ignored by field or by code, no
                                    // info bar is shown.
                                    it.field !in errorMapper.ignoredFields && it.code !in errorMapper.ignoredCodes
                                }
                                if (visibleError != null) {
                                    infoBarManager.show(errorMapper.messageFor(visibleError))
                                }
                            }
                        }

                        is ApiResult.ApiResultFailure -> {
                            // If the throwable has no message, the info bar is shown with null.
                            infoBarManager.show(castedError.throwable.message?.let { ErrorMessage.Text(it) })
                        }

                        is ApiResultMessage -> {
                            infoBarManager.show(ErrorMessage.Text(castedError.message))
                        }

                        is ApiResultHttpError -> {
                            infoBarManager.show(ErrorMessage.Resource(ErrorStrings.HTTP_ERROR, ErrorDetails.fromHttpError(castedError)))
                        }

                        is ApiResultCodeError -> {
                            infoBarManager.show(ErrorMessage.Resource(ErrorStrings.CODE_ERROR, castedError.code.toString()))
                        }

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError,
                            -> {
                            infoBarManager.show(null)
                        }
                    }

                    analytics.logEvent("mfa_challenge") {
                        param("success", "false")
                        // The status code is sent as a string parameter alongside the fixed
                        // failure flag.
                        param("http_status_code", statusCode.code.toString())
                    }
                }
                val loginResult = execute {
                    loginApiService.login(code = code, mfaToken = mfaToken)
                }
                onResult {
                    // The callback receives the value returned by `store`, not the raw
                    // `loginResult`, and it runs before loading is cleared.
                    onAuthenticated(accountManagerWrapper.store(loginResult))
                    mutableUiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
