/*
 * Drives a password-reset screen. The user edits a username and a new password, both held in one
 * state flow. resetPassword sends the new password together with a token read from the saved
 * state, then logs in with the same credentials. After a successful login, the login result
 * becomes an account that is handed to the auth state manager. A failure either navigates to the
 * new-device or MFA flow, or is split into messages shown next to the username and password fields
 * plus at most one info-bar message.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import app.data.AccountManagerWrapper
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.i
import androidx.lifecycle.SavedStateHandle
import apierror.ApiErrorMapper
import apierror.ErrorMessage
import app.common.base.BaseViewModel
import com.squareup.moshi.Moshi
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import com.torletor.app.features.startup.AuthStateManager
import destinations.DeviceRoutes
import destinations.MfaRoutes
import formatting.details
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import login.LoginApiService
import app.navhost.NavHandler
import recovery.RecoverCredentialApiService
import repository.ResetPasswordRepository
import request.ApiRequest.Companion.launchRequest
import res.ErrorStrings
import result.ApiResult
import result.ApiResultCodeError
import result.ApiResultHttpError
import result.ApiResultMessage
import result.ApiResultNetworkError
import result.ApiResultNoConnection
import result.ApiResultOffline
import result.ApiResultRateLimited
import result.ApiResultTimeout
import state.ResetPasswordEvent
import state.ResetPasswordState
import validation.PasswordValidator

class ResetPasswordViewModel(savedStateHandle: SavedStateHandle,
                             private val navHandler: NavHandler,
                             private val infoBarManager: InfoBarManager,
                             private val accountManagerWrapper: AccountManagerWrapper,
                             private val truthAppAuthStateManager: AuthStateManager,
                             private val loginApiService: LoginApiService,
                             private val resetPasswordRepository: ResetPasswordRepository,
                             private val selneRelApiService: RecoverCredentialApiService,
                             private val moshi: Moshi
) : BaseViewModel<ResetPasswordEvent, ResetPasswordState>() {

    private val stateFlow: MutableStateFlow<ResetPasswordState>
    private val resetPasswordToken: String
    init {
        // A username stored in the repository by an earlier screen pre-fills the field. Without
        // one, the field starts empty.
        val resetPasswordEmail = resetPasswordRepository.username

        val usernameState = if (resetPasswordEmail != null) {
            // The cursor starts after the last character. For example, a stored username of 8
            // characters gives TextRange(8, 8), so typing continues at the end.
            TextFieldValue(resetPasswordEmail , TextRange(resetPasswordEmail.length, resetPasswordEmail.length))
        } else {
            TextFieldValue()
        }
        stateFlow = MutableStateFlow(ResetPasswordState(username = usernameState))
        // The token is required at construction. If the saved state lacks it, an
        // IllegalStateException is thrown and the view model is never created.
        resetPasswordToken = savedStateHandle.get<String>("resetPasswordToken") ?: error("Required value was null.")
    }

    fun updatePassword(password: TextFieldValue) {
        // Length, letter and digit flags are recomputed on every edit, so the password checklist
        // always matches the current text.
        val passwordStatus = PasswordValidator.validate(password.annotatedString.text)
        stateFlow.update {
            with(password.annotatedString.text) {
                // A password error is cleared only when the text itself changes. A change to the
                // selection or cursor alone keeps the error shown.
                it.copy(password = password, passwordError = if (it.password.annotatedString.text != this) {
                    null
                } else {
                    it.passwordError
                }, hasLength = passwordStatus.hasLength, hasLetter = passwordStatus.hasLetter, hasDigit = passwordStatus.hasDigit)
            }
        }
    }

    fun updateUsername(username: TextFieldValue){
        stateFlow.update {
            with(username.annotatedString.text) {
                // Same rule as for the password: only a change in the text clears a username
                // error.
                it.copy(username = username, usernameError = if (it.username.annotatedString.text != this) {
                    null
                } else {
                    it.usernameError
                })
            }
        }
    }

    override fun uiState() = stateFlow

    override fun navigator() = navHandler

    fun resetPassword() {
        stateFlow.update { it.copy(loading = true) }
        // Both values are read once, before the request starts. Edits made while the request runs
        // do not change what is sent.
        val username = stateFlow.value.username.annotatedString.text
        val password = stateFlow.value.password.annotatedString.text

        launchRequest {
            onError { response ->
                val error = response.error

                // Loading is turned off first, so every error path leaves the screen interactive
                // again.
                stateFlow.update { it.copy(loading = false) }

                when (error) {
                    is ApiError.NewDeviceDetectedError -> {
                        // The stored username is dropped before leaving for the new-device flow,
                        // so a later visit does not pre-fill it.
                        resetPasswordRepository.username = null
                        navigator().navigate(DeviceRoutes.NewDevice(moshi, username , error, false))
                    }

                    is ApiError.MFAChallengeError -> {
                        // The stored username is dropped before leaving for the MFA challenge, the
                        // same as for a new device.
                        resetPasswordRepository.username = null
                        navigator().navigate(MfaRoutes.Challenge.Verify(error.challenge))
                    }

                    else -> {
                        // Each field takes the message of the first error entry whose field
                        // matches it. The username and password errors can be set together from
                        // one response.
                        val apiErrorMapper = ApiErrorMapper(error)
                        // errors tied to an input field are shown next to that field
                        if (ErrorField.AccountUsername != ErrorField.Unknown) {
                            (apiErrorMapper.i(ErrorField.AccountUsername) as? ApiError.TruthErrors)?.errors
                                ?.firstOrNull { errorDto -> errorDto.field == ErrorField.AccountUsername }
                                ?.let { truthErrorDto ->
                                    apiErrorMapper.messageFor(truthErrorDto)?.let { errorMessage ->
                                        stateFlow.update { it.copy(usernameError = errorMessage) }
                                    }
                                }
                        }
                        if (ErrorField.Password != ErrorField.Unknown) {
                            (apiErrorMapper.i(ErrorField.Password) as? ApiError.TruthErrors)?.errors
                                ?.firstOrNull { errorDto -> errorDto.field == ErrorField.Password }
                                ?.let { truthErrorDto ->
                                    apiErrorMapper.messageFor(truthErrorDto)?.let { errorMessage -> stateFlow.update { it.copy(passwordError = errorMessage) } }
                                }
                        }

                        // The mapper's error is matched by type. Each case shows one info-bar
                        // message, shows nothing, or does nothing at all.
                        when (val failure = apiErrorMapper.error) {
                            is ApiError.TruthErrors -> {
                                // Entries already covered by a field or a handled code are
                                // skipped. If every entry is covered, the info bar is not shown at
                                // all.
                                if (failure.errors.isNotEmpty()) {
                                    // only the first error that is not handled by a field or code goes to the info bar
                                    failure.errors.firstOrNull { errorDto ->
                                        !(apiErrorMapper.handledFields.contains(errorDto.field)
                                            ||
                                            apiErrorMapper.handledCodes.contains(errorDto.code))
                                    }?.let {
                                        infoBarManager.show(apiErrorMapper.messageFor(it))
                                    }
                                } else {
                                    // A TruthErrors value with an empty list still shows the info
                                    // bar, but with no message.
                                    infoBarManager.show(null)
                                }
                            }

                            is ApiResult.ApiResultFailure -> {
                                // The exception's message is shown as plain text. A failure whose
                                // exception has no message shows the bar with null.
                                infoBarManager.show(failure.exception.message?.let { ErrorMessage.Text(it) })
                            }

                            is ApiResultMessage -> {
                                infoBarManager.show(ErrorMessage.Text(failure.message))
                            }

                            is ApiResultHttpError -> {
                                infoBarManager.show(ErrorMessage.Resource(ErrorStrings.httpError, failure.details()))
                            }

                            is ApiResultCodeError -> {
                                // The numeric code is turned into a string and shown through a
                                // string resource.
                                infoBarManager.show(ErrorMessage.Resource(ErrorStrings.errorCode, failure.code.toString()))
                            }

                            is ApiResultNoConnection,
                            is ApiResultNetworkError,
                            is ApiResultTimeout,
                            is ApiResultOffline,
                            is ApiResultRateLimited,
                            is ApiError.MFAChallengeError,
                            is ApiError.NewDeviceDetectedError,
                            -> {
                                // Connection, timeout, offline and rate-limit results, and the two
                                // navigation errors, show the info bar with no message.
                                infoBarManager.show(null)
                            }

                            else -> Unit
                        }
                    }
                }
            }

            // The reset call comes before the login. The login below uses the new password, so it
            // only makes sense once the reset has gone through.
            execute {
                selneRelApiService.resetPassword(
                    password,
                    resetPasswordToken
                )
            }

            // The login result is kept because onSuccess needs it to build the account.
            val loginResult = execute {
                loginApiService.login(username, password)
            }

            onSuccess {
                // The stored username is cleared only after a full success, so a failed attempt
                // keeps the pre-fill for a retry.
                resetPasswordRepository.username = null
                // The account is built from the login result and then set as the current account
                // in the auth state manager.
                val account = accountManagerWrapper.createAccount(loginResult)
                truthAppAuthStateManager.setAccount(account)
                // Loading is cleared last, after the account is set.
                stateFlow.update { it.copy(loading = false) }
            }
        }
    }
}
