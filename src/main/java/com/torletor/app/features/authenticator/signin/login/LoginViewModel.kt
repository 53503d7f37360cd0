/*
 * Runs the login form: uiState holds the fields, and updateUsername, updatePassword and
 * prefillUsername edit them, while attemptLogIn sends the trimmed username and password to the
 * login service. On success it logs an analytics event, saves the account through the account
 * manager and passes the result of saveLogin to the caller's callback. A new-device or MFA error
 * navigates to its own screen instead. Any other error is turned into field errors on uiState and
 * an info bar message. isLoading is set before the request and cleared on both the success and the
 * failure path.
 */
package com.torletor.app.features.authenticator.signin.login

import base.BaseViewModel
import navigation.NavHandler
import destinations.AuthNavEvent
import destinations.NavEvent
import results.ApiResult
import results.ApiResultCodeError
import results.ApiResultHttpError
import results.ApiResultMessage
import results.ApiResultNetworkError
import results.ApiResultNoConnection
import results.ApiResultOffline
import results.ApiResultRateLimited
import results.ApiResultTimeout
import details.ErrorDetails
import tracking.Analytics
import requests.RequestScope.Companion.launchRequest
import accounts.AccountManager
import uistate.LoginEvent
import uistate.LoginUiState
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import api.LoginApiService
import errors.ApiErrorMapper
import errors.ErrorMessage
import json.Moshi
import resources.ErrorStrings
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField

class LoginViewModel(
    override val navigator: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val loginApiService: LoginApiService,
    private val accountManagerWrapper: AccountManager,
    private val moshi: Moshi,
    private val analytics: Analytics
) : BaseViewModel<LoginEvent, LoginUiState>() {

    override val uiState: MutableStateFlow<LoginUiState> = MutableStateFlow(LoginUiState())

    fun attemptLogIn(onAuthenticated: (LoginEvent.Authenticated) -> Unit) {
        val username = uiState.value.username.trim()
        val password = uiState.value.password

        uiState.update { it.copy(isLoading = true) }

        launchRequest {
            // This failure handler is registered before execute runs the login call.
            onFailure { response ->
                uiState.update { it.copy(isLoading = false) }
                // A new-device or MFA error only navigates: the return skips the field errors, the
                // info bar and the failed-login analytics event.
                when (val result = response.error) {
                    is ApiError.NewDeviceDetectedError -> {
                        navigator.navigate(
                            NavEvent.NewDeviceDetected(
                                moshi = moshi,
                                username = username,
                                item = result,
                                loginWithForceIP = false
                            )
                        )
                        return@onFailure
                    }
                    is ApiError.MFAChallengeError -> {
                        navigator.navigate(AuthNavEvent.Mfa.Challenge(result.challenge))
                        return@onFailure
                    }
                    else -> Unit
                }
                // The field lookups and the info bar branch below both read the error through this
                // one mapper.
                val mapper = ApiErrorMapper(result = response.error)
                // Field errors stay on uiState until updateUsername or updatePassword clears them
                // on the next edit.
                errorMessageFor(mapper, ErrorField.AccountUsername)?.let { emailOrPhoneError ->
                    uiState.update { it.copy(usernameError = emailOrPhoneError)}
                }
                errorMessageFor(mapper, ErrorField.Password)?.let { passwordError ->
                    uiState.update { it.copy(passwordError = passwordError)}
                }
                when (val error = mapper.result) {
                    is ApiError.TruthErrors -> {
                        if (error.details.isNotEmpty()) {
                            // Shows at most one detail, the first whose field and code are both
                            // outside the mapper's handled sets, so an error already shown under
                            // an input is not repeated; if every detail is handled, no info bar
                            // appears.
                            error.details.firstOrNull { detail ->
                                detail.field !in mapper.handledFields &&
                                        detail.code !in mapper.handledCodes
                            }?.let { detail ->
                                infoBarManager.show(mapper.toMessage(detail))
                            }
                        } else {
                            // A TruthErrors result with no details still shows the info bar, with
                            // no message.
                            infoBarManager.show(null)
                        }
                    }

                    is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(error.message))
                    is ApiResultHttpError -> infoBarManager.show(
                        ErrorMessage.Resource(
                            ErrorStrings.httpErrorMessage,
                            ErrorDetails.from(error)
                        )
                    )

                    is ApiResult.ApiResultFailure -> infoBarManager.show(
                        error.exception.message?.let { ErrorMessage.Text(it) }
                    )
                    is ApiResultCodeError -> infoBarManager.show(
                        ErrorMessage.Resource(
                            ErrorStrings.errorCodeMessage,
                            error.code.toString()
                        )
                    )
                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
                    else -> {}
                }
                // Records the response code as a string, e.g. a code of 401 is logged as "401".
                firebaseAnalytics.logEvent("login") {
                    param("success", "false")
                    param("http_status_code", response.code.code.toString())
                }
            }
            // The call is wrapped in a suspend lambda so that execute runs it inside the request
            // scope.
            val loginAccount = suspend { loginApiService.login(username, password) }
            val result = execute(loginAccount)
            onSuccess {
                Firebase.analytics.logEvent("login") {
                    param("success", "true")
                }
                // saveLogin's result goes to the callback first; isLoading is cleared only after
                // the callback returns.
                onAuthenticated(accountManagerWrapper.saveLogin(result))
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun updatePassword(password: String) {
        // Typing a new password drops any server error shown for that field.
        uiState.update { it.copy(password = password, passwordError = null) }
    }

    fun updateUsername(username: String) {
        // Once prefillUsername has locked the username, later edits are ignored.
        if (uiState.value.usernameLocked) return
        uiState.update { it.copy(username = username, usernameError = null) }
    }

    fun prefillUsername(username: String?) {
        // A null or empty value leaves the state unchanged and the username stays editable.
        if (username.isNullOrEmpty()) return
        uiState.update { it.copy(username = username, usernameError = null, usernameLocked = true) }
    }

    // Message of the first error the server reported for the given input field, if any.
    private fun errorMessageFor(mapper: ApiErrorMapper, field: ErrorField): ErrorMessage? {
        // Unknown never maps to a field message.
        if (field == ErrorField.Unknown) return null
        // Gives no message when the mapper's result for this field is not a TruthErrors.
        val errors = mapper.resultFor(field) as? ApiError.TruthErrors ?: return null
        // Only the first detail naming this exact field is used; others for the same field are
        // ignored.
        val detail = errors.details.firstOrNull { it.field == field } ?: return null
        return mapper.toMessage(detail)
    }
}
