package com.torletor.app.features.usersettings.changeemail.enternewemailscreen

import B5.BaseViewModel
import B7.UpdateEmailService
import F6.EmailValidator
import Ga.navigate
import Ia.SettingsEvent
import L6.ApiResult
import L6.ApiResultCodeError
import L6.ApiResultHttpError
import L6.ApiResultMessage
import L6.ApiResultNetworkError
import L6.ApiResultNoConnection
import L6.ApiResultOffline
import L6.ApiResultRateLimited
import L6.ApiResultTimeout
import P7.asArgs
import Q6.ViewModelScope
import T6.ApiResponse
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.network.data.HttpCode
import i6.InfoBarManager
import ja.EnterNewEmailEvent
import ja.EnterNewEmailState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import t6.ApiErrorMapper
import t6.ErrorMessage
import z5.ErrorStrings

/**
 * Holds the typed email and its validity; submit sends a verification code to that address, moves
 * to the code-entry screen on success, or shows an info-bar message on failure, with loadingState
 * tracking each stage.
 */
class EnterNewEmailViewModel(
    private val emailApiService: UpdateEmailService,
    private val infoBarManager: InfoBarManager
) : BaseViewModel<EnterNewEmailEvent, EnterNewEmailState>() {

    private val _uiState = MutableStateFlow(EnterNewEmailState())
    override val uiState: MutableStateFlow<EnterNewEmailState>
        get() = _uiState

    private fun requestEmailCode(email: String) {
        // Set before the request starts; onSuccess later replaces it with SUCCEEDED and
        // handleRequestFailure replaces it with FAILED, so every request leaves it in one of those
        // two states.
        _uiState.update { state -> state.copy(loadingState = LoadingState.LOADING) }

        with(ViewModelScope) {
            launchRequest {
                // Every failed response goes to handleRequestFailure, which both reports the error
                // and ends the loading state.
                onFailure { result ->
                    handleRequestFailure(result)
                }
                invokeWithResult {
                    emailApiService.requestEmailCode(null, email)
                }
                onSuccess {
                    _uiState.update { state -> state.copy(loadingState = LoadingState.SUCCEEDED) }
                    // The email passed on is the requestEmailCode argument, the address the code
                    // was sent to.
                    navHandler.navigate(SettingsEvent.ChangeEmail.NewEmailCodeScreen(email))
                }
            }
        }

    }

    /**
     * A 422 response skips the error mapper and shows a fixed email error; any other failure is
     * mapped to an error type that picks the message.
     */
    private fun handleRequestFailure(result: ApiResponse.Failure) {
        val code = result.code
        if (code == HttpCode.UnprocessableEntity) {
            infoBarManager.showInfoBar(ErrorStrings.unprocessableEmailError)
        } else {
            val mapper = ApiErrorMapper(result.error)
            when (val error = mapper.result()) {
                is ApiError.TruthErrors -> {
                    val errorResponse = error.errors
                    // An empty error list shows a null message. If every error has a hidden code
                    // or field, firstOrNull returns null and nothing is shown, but the state still
                    // becomes FAILED below.
                    if (errorResponse.isEmpty()) infoBarManager.showErrorMessage(null)
                    // Shows the first error whose code and field are not hidden
                    else errorResponse.firstOrNull {
                        !mapper.hideErrors.contains(it.code) && !mapper.hideFields.contains(
                            it.field
                        )
                    }?.let {
                        infoBarManager.showErrorMessage(mapper.toMessage(it))
                    }
                }
                is ApiResult.ApiResultFailure -> {
                    // When the throwable has no message, null is passed, the same as the
                    // empty-list case.
                    infoBarManager.showErrorMessage(error.throwable.message?.let { ErrorMessage.Text(it) })
                }
                is ApiResultMessage -> infoBarManager.showErrorMessage(ErrorMessage.Text(error.message))
                is ApiResultHttpError -> infoBarManager.showErrorMessage(
                    message = ErrorMessage.Resource(
                        ErrorStrings.httpError,
                        error.asArgs()
                    )
                )
                is ApiResultCodeError -> infoBarManager.showErrorMessage(
                    message = ErrorMessage.Resource(
                        ErrorStrings.errorWithCode, error.code.toString()
                    )
                )
                is ApiResultNoConnection, is ApiResultNetworkError, is ApiResultTimeout, is ApiResultOffline, is ApiResultRateLimited, is ApiError.MFAChallengeError -> {
                    // These connectivity, rate-limit and MFA cases all show a null message, except
                    // when the error is also a NewDeviceDetectedError; then nothing is shown.
                    if (error !is ApiError.NewDeviceDetectedError)
                        infoBarManager.showErrorMessage(null)
                }
            }
        }
        // Runs after every branch, including the 422 path, so the screen leaves LOADING even when
        // no message was shown.
        _uiState.update { state -> state.copy(loadingState = LoadingState.FAILED) }
    }

    fun updateEmail(newEmail: String) {
        // Validity is recomputed on each edit and stored next to the text, so isValid always
        // matches the stored email.
        val isValid = EmailValidator.isValidEmail(newEmail)
        _uiState.update { state -> state.copy(email = newEmail, isValid = isValid) }
    }

    fun submit() {
        // Sends whatever updateEmail last stored; this method does not check isValid itself.
        requestEmailCode(_uiState.value.email)
    }

}
