/*
 * Backs the screen shown after a username recovery by phone, and lets the user send the request
 * again. The phone number and region code are read from saved navigation arguments, and their
 * formatted form seeds the state. resend sets isLoading, sends the raw number, and then clears
 * isLoading and reports the outcome in the info bar.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import api.RecoverCredentialApiService
import app.common.base.BaseViewModel
import errors.ApiErrorMapper
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import model.RecoverUsernameByPhoneCompletedAction
import model.RecoverUsernameByPhoneCompletedState
import phone.PhoneNumberFormatter
import request.ViewModelScope
import strings.ErrorStrings

class RecoverUsernameByPhoneCompletedViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager,
    private val selneRelApiService: RecoverCredentialApiService,
) : BaseViewModel<RecoverUsernameByPhoneCompletedAction, RecoverUsernameByPhoneCompletedState>() {

    /**
     * checkNotNull throws IllegalStateException during construction if the decoded argument is
     * null. The raw decoded number is kept for the API call.
     */
    private val phone = checkNotNull(Uri.decode(savedStateHandle.get<String>("phone")))
    private val regionCode = checkNotNull(Uri.decode(savedStateHandle.get<String>("regionCode")))

    /**
     * State holds only the display form of the number, built once from phone and regionCode.
     */
    override val state: MutableStateFlow<RecoverUsernameByPhoneCompletedState> = MutableStateFlow(
        RecoverUsernameByPhoneCompletedState(phone = PhoneNumberFormatter.formatAsPhoneNumber(phone, regionCode)),
    )

    fun resend() {
        // Loading is set before the request launches, and both the failure and success handlers
        // reset it.
        state.update { it.copy(isLoading = true) }

        with(ViewModelScope) {
            launchRequest {
                onFailure { failure ->
                    state.update { it.copy(isLoading = false) }
                    ApiErrorMapper(failure.apiError).showError(infoBarManager)
                }
                actionRequest {
                    selneRelApiService.recoverUsernameByPhone(phone = phone)
                }
                onSuccess {
                    state.update { it.copy(isLoading = false) }
                    infoBarManager.showMessage(ErrorStrings.recoverUsernameResent)
                }
            }
        }
    }
}
