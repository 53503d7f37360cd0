/*
 * Drives a password-recovery screen where the user enters a username and requests an SMS code.
 * onUsernameChanged keeps the field text starting with "@" and writes it to the state flow.
 * onSendSMS strips that prefix, sends the username to the recovery API and holds isLoading until a
 * result arrives. On success the stripped username is saved through the repository and the screen
 * navigates to the SMS code destination. On failure the error appears either on the username field
 * or in an info bar.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import analytics.Analytics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import api.RecoverCredentialApiService
import app.common.base.BaseViewModel
import com.torletor.app.core.common.error.ErrorField
import errormapping.ApiErrorMapper
import errormapping.handleApiErrors
import events.AnalyticsEvent
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.navhost.NavHandler
import recoverpassword.RecoverPasswordByPhoneEvent
import recoverpassword.RecoverPasswordByPhoneState
import request.ViewModelScope
import resetpassword.ResetPasswordRepository
import routes.Destination

internal class RecoverPasswordByPhoneViewModel(
    navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val resetPasswordRepository: ResetPasswordRepository,
    private val selneRelApiService: RecoverCredentialApiService,
    private val analytics: Analytics,
) :
    BaseViewModel<RecoverPasswordByPhoneEvent, RecoverPasswordByPhoneState>() {
    override val navigator: NavHandler = navHandler
    override val state = MutableStateFlow(RecoverPasswordByPhoneState())

    fun onSendSMS() {
        state.update { it.copy(isLoading = true) }
        // The API gets the name without the "@" that onUsernameChanged adds, so "@abc" is sent as
        // "abc".
        val username = state.value.username.text.removePrefix("@")
        with(ViewModelScope) {
            launch {
                onError { result ->
                    val error = result.error()
                    // Failure clears the loading flag before the error is routed, so the screen
                    // leaves its loading state whichever handler shows the message.
                    state.update { it.copy(isLoading = false) }
                    handleApiErrors(
                        mapper = ApiErrorMapper(error),
                        field = ErrorField.AccountUsername,
                        onFieldError = { message ->
                            state.update {
                                it.copy(
                                    error = message,
                                )
                            }
                        },
                        onGenericError = { message ->
                            infoBarManager.show(
                                message = message,
                            )
                        }
                    )
                }
                execute { selneRelApiService.sendSms(username = username) }
                onSuccess {
                    analytics.logEvent(AnalyticsEvent(13))
                    // The same stripped value is stored and passed to the destination, so later
                    // steps never see the "@".
                    resetPasswordRepository.savePhone(username)
                    navigator.navigate(
                        Destination.RecoverPassword.SmsCodeDestination(username)
                    )
                    // On success, loading is cleared only after the save and the navigation
                    // request.
                    state.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    fun onUsernameChanged(username: TextFieldValue) {
        var newUsername = username
        val value = username.text
        // The check is case-sensitive and skips empty text, so clearing the field leaves it empty
        // instead of "@". Typing "a" with the cursor at 1 gives "@a" with the cursor at 2.
        if (value.isNotEmpty() && !value.startsWith("@", false)) {
            // Prefix the "@" and shift the selection so the cursor stays after the typed text.
            newUsername = TextFieldValue(
                text = "@$value",
                selection = TextRange(username.selection.start + 1, username.selection.end + 1),
            )
        }
        state.update {
            it.copy(
                username = newUsername,
                error = if (it.username.text != newUsername.text) null else it.error,
            )
        }
    }
}
