/*
 * Drives a screen where the user enters an email address to receive a verification code. On
 * creation it collects the current user flow and, once, fills the email field with the account's
 * address if the field is still empty. Text edits update the shared uiState and clear the field
 * error only when the text itself changes. onSend marks the state as sending and submits the email
 * through the update service. On success it navigates to code entry; on failure it clears the
 * sending flag, may set an email field message, and reports other errors through the info bar.
 */
package com.torletor.app.features.verifyemail

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.G0_2
import apicall.ApiCall
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import com.torletor.core.data.models.TorleTorUser
import details.ErrorDetails
import email.UpdateEmailService
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavHandler
import routes.Route
import app.session.SessionManager
import strings.ErrorStrings
import ui.VerifyEmailEnterEmailEvent
import ui.VerifyEmailEnterEmailUiState

class VerifyEmailEnterEmailViewModel(
    override val navHandler: NavHandler,
    override val sessionManager: SessionManager,
    private val infoBarManager: InfoBarManager,
    private val updateEmailService: UpdateEmailService
) :
    BaseViewModel<VerifyEmailEnterEmailEvent, VerifyEmailEnterEmailUiState>() {

    /**
     * All changes go through update, which applies each change atomically, so prefill writes and
     * user edits do not overwrite each other.
     */
    override val uiState: MutableStateFlow<VerifyEmailEnterEmailUiState> =
        MutableStateFlow(VerifyEmailEnterEmailUiState())
    /**
     * Keeps the prefill to at most one time even though the user flow may emit many times; it is
     * set only when a non-null email arrives.
     */
    private var emailPrefilled = false

    init {
        launch {
            // Later user emissions still reach the collector, but they are ignored once the
            // prefill flag is set.
            sessionManager.currentUser().collect(EmailPrefillCollector())
        }
    }

    fun onEmailChanged(email: TextFieldValue) {
        uiState.update {
            it.copy(
                email = email,
                // Clear email error only when the text content actually changed,
                // not when only the cursor position moved.
                emailError = if (email.text == it.email.text) it.emailError else null
            )
        }
    }

    fun onSend() {
        uiState.update { it.copy(sending = true) }
        // The address is captured before the call, so the request and the navigation route use the
        // same text even if the user keeps typing while the request is sending.
        val email = uiState.value.email.text
        ApiCall.execute(this) {
            onError { failure ->
                val error = failure.error
                // Sending is reset first, so the screen leaves the sending state whichever error
                // branch follows.
                uiState.update { it.copy(sending = false) }
                val apiErrorMapper = ApiErrorMapper(error)
                // If the value returned here is not TruthErrors, the cast gives null and the email
                // field error is left unchanged.
                val truthError = (G0_2.i(apiErrorMapper, ErrorField.Email) as? ApiError.TruthErrors)?.
                    errors?.firstOrNull { it.field == ErrorField.Email }
                if (truthError != null) {
                    // If the mapper has no message for this error, the field keeps its previous
                    // error.
                    apiErrorMapper.messageFor(truthError)?.let { message -> uiState.update { it.copy(emailError = message) } }
                }

                // The info bar receives null for empty truth errors and for connectivity, timeout,
                // rate-limit, MFA and new-device failures.
                when (val apiError = apiErrorMapper.failure) {
                    is ApiError.TruthErrors -> {
                        if (apiError.errors.isEmpty()) {
                            infoBarManager.show(null)
                        } else {
                            // For example, with errors [Email, Password] where Email is a handled
                            // field, Password's message is shown. If every error is handled, the
                            // info bar is not shown.
                            val field = apiError.errors.firstOrNull {
                                // skip errors whose field or code the mapper handles itself
                                !(apiErrorMapper.handledFields.contains(it.field) || apiErrorMapper.handledCodes.contains(it.code))
                            }
                            if (field != null) {
                                infoBarManager.show(apiErrorMapper.messageFor(field))
                            }
                        }
                    }

                    is ApiResult.Failure -> {
                        // A throwable that has no message still shows the info bar, with null.
                        apiError.throwable.message.let { message ->
                            infoBarManager.show(message?.let { ErrorMessage.Text(it) })
                        }
                    }

                    is ApiResultMessage -> {
                        infoBarManager.show(ErrorMessage.Text(apiError.message))
                    }

                    is ApiResultHttpError -> {
                        infoBarManager.show(
                            ErrorMessage.Resource(
                                ErrorStrings.httpError,
                                ErrorDetails.describe(apiError)
                            )
                        )
                    }

                    is ApiResultCodeError -> {
                        infoBarManager.show(
                            ErrorMessage.Resource(
                                ErrorStrings.codeError,
                                apiError.code.toString()
                            )
                        )
                    }

                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultTimeout,
                    is ApiResultOffline,
                    is ApiResultRateLimited,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
                }
            }
            // Sends the captured address, not the live field value.
            request { updateEmailService.updateEmail(email) }
            onSuccess {
                // Navigation happens before sending is cleared, so the flag stays true until the
                // route change has been requested.
                navHandler.navigate(
                    Route.VerifyEmail.EnterCode(email)
                )
                uiState.update { it.copy(sending = false) }
            }
        }
    }

    /**
     * An inner class, so it can read and set the view model's emailPrefilled and uiState.
     */
    private inner class EmailPrefillCollector : FlowCollector<TorleTorUser?> {
        override suspend fun emit(value: TorleTorUser?) {
            prefillEmail(value)
        }

        // Fills in the account's email once, unless the field already holds text.
        suspend fun prefillEmail(torleTorUser: TorleTorUser?) {
            if (emailPrefilled) return
            // A user that is null, has no source, or has no email leaves the flag unset, so a
            // later emission can still prefill the field.
            val email = torleTorUser?.source?.email
            if (email != null) {
                // The flag is set even when the field already holds text and nothing is written,
                // so typed input is never replaced later.
                emailPrefilled = true
                uiState.update {
                    if (it.email.text.isEmpty()) {
                        it.copy(email = TextFieldValue(email, TextRange(email.length, email.length)))
                    } else it
                }
            }
        }
    }
}
