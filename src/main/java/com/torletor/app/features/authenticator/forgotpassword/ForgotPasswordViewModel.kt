/*
 * Holds the forgot-password screen state and sends a reset request for the entered email.
 * updateEmail writes into the state flow; sendForgotPasswordRequest reads it and sets isLoading
 * through the request's start, failure and success callbacks, saving the email and setting
 * emailSent only on success.
 */
package com.torletor.app.features.authenticator.forgotpassword

import forgotpasswordstate.ForgotPasswordEvent
import forgotpasswordstate.ForgotPasswordState
import viewmodel.BaseViewModel
import infobar.InfoBarManager
import resetpasswordapi.ResetPasswordApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import networkrequest.NetworkRequest
import resetpasswordstore.ResetPasswordRepository

class ForgotPasswordViewModel(
    private val resetPasswordApiService: ResetPasswordApiService,
    private val resetPasswordRepository: ResetPasswordRepository,
    val infoBarManager: InfoBarManager
) : BaseViewModel<ForgotPasswordEvent, ForgotPasswordState>() {

    override val state = MutableStateFlow(ForgotPasswordState())

    fun updateEmail(email: String) {
        state.update { it.copy(email = email) }
    }

    fun sendForgotPasswordRequest() {
        // The trimmed value is captured once, so edits typed during the request change neither the
        // address sent nor the one saved.
        val email = state.value.email.trim()
        // Whitespace-only input such as "  " trims to empty and returns without starting a
        // request.
        if (email.isEmpty()) return
        NetworkRequest.launch(this) {
            onStart {
                state.update { it.copy(isLoading = true) }
            }
            onNetworkFailure {
                // Failure only clears loading; emailSent stays false, so the user can send again.
                state.update { it.copy(isLoading = false) }
                // String resource of the message shown when the request fails
                infoBarManager.show(2132017483)
            }
            request { resetPasswordApiService.requestReset(email) }
            onSuccess {
                resetPasswordRepository.saveEmail(email)
                state.update { it.copy(isLoading = false, emailSent = true) }
            }
        }
    }
}
