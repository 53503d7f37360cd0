/*
 * Drives the screen where a user enters a verification code while changing their account email. It
 * takes the current address from the session and an optional new address from saved state. With no
 * new address, a code is requested for the current one at creation; typing stores the code and
 * whether it is six digits, and confirming verifies it for the new or current address. Success on
 * the current address opens new-email entry, while success on the new one logs out and resets to
 * sign-in. Both network paths update one state flow and map errors to info-bar messages.
 */
package com.torletor.app.features.usersettings.changeemail.emailverificationscreen

import B5.BaseViewModel
import B7.UpdateEmailService
import Ga.navigateTo
import Ga.resetTo
import Ia.SettingsEvent
import L6.ApiResult
import L6.ApiResultCodeError
import L6.ApiResultHttpError
import L6.ApiResultNetworkError
import L6.ApiResultMessage
import L6.ApiResultNoConnection
import L6.ApiResultOffline
import L6.ApiResultRateLimited
import L6.ApiResultTimeout
import Q6.ViewModelScope
import app.session.SessionManager
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.features.startup.AuthStateManager
import i6.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import t6.ApiErrorMapper
import t6.ErrorMessage
import z5.ErrorStrings
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.network.data.HttpCode
import ia.EmailVerificationEvent
import ia.EmailVerificationState
import P7.describe

/**
 * The new address arrives through the saved-state key new_email; its presence decides which step
 * of the change this screen serves.
 */
class EmailVerificationViewModel(
    override val sessionManager: SessionManager,
    private val infoBarManager: InfoBarManager,
    private val emailApiService: UpdateEmailService,
    private val truthAppAuthStateManager: AuthStateManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<EmailVerificationEvent, EmailVerificationState>() {

    /**
     * email falls back to an empty string when the session, its account or its email is null, so
     * later calls always receive a non-null current address.
     */
    override val state: MutableStateFlow<EmailVerificationState> = MutableStateFlow(
        EmailVerificationState(
            email = sessionManager.sessionDataFlow.value?.account?.email.orEmpty(),
            newEmail = savedStateHandle["new_email"]
        )
    )

    init {
        // The request in this block runs only here and in requestNewEmailCode, so a screen opened
        // with a new address sends no code until that method is called.
        if (state.value.newEmail == null) {
            // No new address given: send the code to the current one right away
            requestEmailCode(state.value.email, state.value.newEmail)
        }
    }

    /**
     * Validity is recomputed on every change, so isCodeValid always matches the stored code.
     */
    fun onCodeChange(code: String) {
        state.update { currentState ->
            currentState.copy(
                code = code,
                isCodeValid = isCodeValid(code)
            )
        }
    }

    fun onConfirmClicked() {
        confirmEmailCode()
    }


    /**
     * onError is attached before the call is issued, and both it and onSuccess read state.value
     * rather than captured values, so they see the code and address current when they run.
     */
    private fun confirmEmailCode() {
        // Add a loading state to the UI
        state.update { it.copy(loadingState = LoadingState.LOADING) }
        with(ViewModelScope) {
            launchCall {
                onError { error ->
                    val apiError = error.apiError
                    // Handle 422 error with specific message
                    if (error.httpCode == HttpCode.UnprocessableEntity) {
                        infoBarManager.showError(ErrorStrings.invalidVerificationCode)
                    } else {
                        // ApiErrorMapper turns the raw error into one of the result types matched
                        // below; the when lists each type so every mapped result produces a
                        // message or an explicit null.
                        val errorMapper = ApiErrorMapper(apiError)
                        // Display the error message from the API response
                        when (val mapped = errorMapper.result) {
                            is ApiError.TruthErrors -> {
                                // An error list with nothing in it still shows a message, passing
                                // null to showErrorMessage.
                                if (mapped.errors.isEmpty()) {
                                    infoBarManager.showErrorMessage(null)
                                } else {
                                    // Shows only the first error whose detail and code are both
                                    // outside the ignored sets; for errors [ignoredA, B, C] only B
                                    // is shown, and if every entry is ignored no message appears
                                    // at all.
                                    mapped.errors.firstOrNull {
                                        !(errorMapper.ignoredDetails.contains(it.detail) ||
                                                errorMapper.ignoredCodes.contains(it.code))
                                    }?.let {
                                        infoBarManager.showErrorMessage(errorMapper.toErrorMessage(it))
                                    }
                                }
                            }
                            is ApiResult.Failure ->
                                infoBarManager.showErrorMessage(mapped.exception.message?.let { ErrorMessage.Text(it) })
                            is ApiResultMessage ->
                                infoBarManager.showErrorMessage(ErrorMessage.Text(mapped.message))
                            is ApiResultHttpError ->
                                infoBarManager.showErrorMessage(
                                    ErrorMessage.Resource(ErrorStrings.httpErrorDetails, mapped.describe())
                                )
                            is ApiResultCodeError ->
                                infoBarManager.showErrorMessage(
                                    ErrorMessage.Resource(ErrorStrings.errorWithCode, mapped.code.toString())
                                )
                            is ApiResultTimeout, is ApiResultNetworkError, is ApiResultOffline,
                            is ApiResultRateLimited, is ApiResultNoConnection,
                            is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError ->
                                infoBarManager.showErrorMessage(null)
                        }
                    }
                    // Failure clears the typed code after the message, so the confirm action sees
                    // an invalid empty code and the user must type it again.
                    state.update { it.copy(loadingState = LoadingState.FAILED) }
                    resetCode()
                }
                // A blank new address counts as absent here, unlike init, which checks only for
                // null; an empty new_email value therefore verifies against the current address.
                if (!state.value.newEmail.isNullOrBlank()) {
                    // Verification Code entered was for the new email.
                    call {
                        emailApiService.verifyCode(
                            state.value.code,
                            state.value.newEmail
                        )
                    }
                } else {
                    // Verification Code entered was for current email.
                    call {
                        emailApiService.verifyCode(state.value.code, null)
                    }
                }
                // The code is cleared before navigation so a screen returned to later does not
                // keep the used code.
                onSuccess {
                    resetCode()
                    if (state.value.newEmail.isNullOrBlank()) {
                        // Current email confirmed: go on to entering the new one
                        navigator.navigateTo(SettingsEvent.ChangeEmail.EnterNewEmail())
                    } else {
                        // New email confirmed: log out the user
                        infoBarManager.showSuccess(ErrorStrings.emailChanged)
                        // Logout runs before the navigation reset; the false argument is passed to
                        // resetTo as shown, and the sign-in screen becomes the destination.
                        truthAppAuthStateManager.logout()
                        navigator.resetTo(SettingsEvent.Auth.SignIn, false)
                    }
                    // SUCCEEDED is set after navigation on both branches, so it is the last state
                    // update for a confirmed code.
                    state.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                }
            }
        }
    }


    /**
     * newEmail is passed through unchanged, so a null value requests a code for email alone, and a
     * set value asks for a code tied to the new address.
     */
    private fun requestEmailCode(email: String, newEmail: String?) {
        // Add a loading state to the UI
        state.update { it.copy(loadingState = LoadingState.LOADING) }

        with(ViewModelScope) {
            launchCall {
                onError { error ->
                    val apiError = error.apiError
                    // Here the loading state turns FAILED before the message is shown, and the
                    // typed code is left untouched, unlike the confirm path.
                    state.update { it.copy(loadingState = LoadingState.FAILED) }
                    val errorMapper = ApiErrorMapper(apiError)
                    // Same mapping as in confirmEmailCode, but with no special case for HTTP 422
                    // ahead of it.
                    when (val mapped = errorMapper.result) {
                        is ApiError.TruthErrors -> {
                            if (mapped.errors.isEmpty()) {
                                infoBarManager.showErrorMessage(null)
                            } else {
                                mapped.errors.firstOrNull {
                                    !(errorMapper.ignoredDetails.contains(it.detail) ||
                                            errorMapper.ignoredCodes.contains(it.code))
                                }?.let {
                                    infoBarManager.showErrorMessage(errorMapper.toErrorMessage(it))
                                }
                            }
                        }
                        is ApiResult.Failure ->
                            infoBarManager.showErrorMessage(mapped.exception.message?.let { ErrorMessage.Text(it) })
                        is ApiResultMessage ->
                            infoBarManager.showErrorMessage(ErrorMessage.Text(mapped.message))
                        is ApiResultHttpError ->
                            infoBarManager.showErrorMessage(
                                ErrorMessage.Resource(ErrorStrings.httpErrorDetails, mapped.describe())
                            )
                        is ApiResultCodeError ->
                            infoBarManager.showErrorMessage(
                                ErrorMessage.Resource(ErrorStrings.errorWithCode, mapped.code.toString())
                            )
                        is ApiResultTimeout, is ApiResultNetworkError, is ApiResultOffline,
                        is ApiResultRateLimited, is ApiResultNoConnection,
                        is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError ->
                            infoBarManager.showErrorMessage(null)
                    }
                }
                call {
                    emailApiService.requestCode(
                        email,
                        newEmail
                    )
                }
                // Only the loading state changes on success; no confirmation message is shown for
                // a sent code.
                onSuccess {
                    state.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                }
            }
        }
    }

    /**
     * Sends a fresh code using the addresses held in state, so a resend goes to the same target as
     * the first request.
     */
    fun requestNewEmailCode() {
        requestEmailCode(state.value.email, state.value.newEmail)
    }

    private fun resetCode() {
        state.update { currentState ->
            currentState.copy(
               code = "",
               isCodeValid = false
            )
        }
    }

    // A valid code is exactly six digits
    private fun isCodeValid(code: String): Boolean {
        // Length is checked first, so the empty string fails even though isDigitsOnly accepts it;
        // for example "123456" passes, while "12345a" and "1234567" fail.
        return code.length == 6 && TextUtils.isDigitsOnly(code)
    }
}
