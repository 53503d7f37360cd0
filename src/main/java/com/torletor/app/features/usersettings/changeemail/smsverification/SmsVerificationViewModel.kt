/*
 * Drives the SMS step of changing an account email. On creation it builds state from the signed-in
 * user plus the phone number and region passed through saved state, then at once asks the server
 * to send a code. The screen feeds typed codes in, which are checked locally. Confirm and resend
 * start network requests that move the shared loading state through LOADING to SUCCEEDED or
 * FAILED.
 */
package com.torletor.app.features.usersettings.changeemail.smsverification

import B5.BaseViewModel
import B7.EmailApiService
import Ga.navigate
import Ia.SettingsEvent
import Q6.ViewModelScope
import Zc.MutableStateFlow
import Zc.update
import app.session.SessionManager
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.network.data.HttpCode
import i6.InfoBarManager
import ma.SmsVerificationEvent
import ma.SmsVerificationState
import r2.SavedStateHandle
import t6.ApiErrorMapper
import z5.ErrorStrings

class SmsVerificationViewModel(
    override val sessionManager: SessionManager,
    private val infoBarManager: InfoBarManager,
    private val emailApiService: EmailApiService,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SmsVerificationEvent, SmsVerificationState>() {

    companion object {
        private const val SMS_CODE_LENGTH = 6
    }

    override val _uiState: MutableStateFlow<SmsVerificationState>

    init {
        // A missing user or source counts as not verified.
        val isPhoneVerified = sessionManager.currentUser.value?.source?.isPhoneVerified == true
        // Only the last digits of the stored phone number are shown
        val maskedPhone = sessionManager.currentUser.value?.source?.lastFourDigits?.let { "\"***-***-$it\"" }.orEmpty()
        // Missing arguments fall back to empty strings rather than null.
        val phoneNumber = savedStateHandle.get<String>("phoneNumber").orEmpty()
        val countryRegion = savedStateHandle.get<String>("countryRegion").orEmpty()
        _uiState = MutableStateFlow(
            SmsVerificationState(
                countryRegion = countryRegion,
                isPhoneVerified = isPhoneVerified,
                maskedPhone = maskedPhone,
                phoneNumber = phoneNumber
            )
        )
        // Must run after _uiState is assigned, since the request reads the phone number and region
        // from it.
        requestSmsCode()
    }

    /**
     * Validity is recomputed on every change, so the flag always matches the current text.
     */
    fun onMfaCodeChanged(mfaCode: String) {
        _uiState.update {
            it.copy(mfaCode = mfaCode, isValidCode = isValidCode(mfaCode))
        }
    }

    /**
     * Sends the code as typed; no length or digit check is applied here.
     */
    fun onConfirmClick() {
        confirmSmsCode()
    }

    fun onResendClick() {
        requestSmsCode()
    }

    /**
     * Length is checked first, so an empty string is rejected; for example "123456" passes, while
     * "12345" and "12a456" fail.
     */
    private fun isValidCode(code: String): Boolean {
        if (code.length != SMS_CODE_LENGTH) {
            return false
        }
        return TextUtils.isDigitsOnly(code)
    }

    private fun requestSmsCode() {
        _uiState.update { it.copy(loadingState = LoadingState.LOADING) }

        with(ViewModelScope) {
            launchRequest {
                onFailure { failure ->
                    val error = failure.error
                    _uiState.update { it.copy(loadingState = LoadingState.FAILED) }
                    ApiErrorMapper(error).showError(infoBarManager)
                }

                // The number is converted to E.164 form using the region, both read from the
                // current state when the request is built.
                val e164Phone = PhoneNumberUtils.formatNumberToE164(_uiState.value.phoneNumber, _uiState.value.countryRegion)
                execute {
                    emailApiService.sendSmsCode(e164Phone)
                }

                onSuccess {
                    _uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                }
            }
        }
    }

    private fun confirmSmsCode() {
        _uiState.update { it.copy(loadingState = LoadingState.LOADING) }

        with(ViewModelScope) {
            launchRequest {
                onFailure { failure ->
                    val error = failure.error
                    // A 422 response gets the specific invalid-code message; every other failure
                    // goes through the generic error mapper.
                    if (failure.code == HttpCode.UnprocessableEntity) {
                        infoBarManager.showMessage(ErrorStrings.invalid_sms_code)
                    } else {
                        ApiErrorMapper(error).showError(infoBarManager)
                    }
                    _uiState.update { it.copy(loadingState = LoadingState.FAILED) }
                    // The typed code is cleared on failure as well as success, so each new attempt
                    // starts from an empty, invalid field.
                    clearMfaCode()
                }

                execute {
                    emailApiService.verifySmsCode(_uiState.value.mfaCode)
                }

                onSuccess {
                    _uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                    clearMfaCode()
                    // Navigation happens only after the server accepts the code.
                    navigator.navigate(SettingsEvent.Navigation.EmailVerified())
                }
            }
        }
    }

    private fun clearMfaCode() {
        _uiState.update { it.copy(mfaCode = "", isValidCode = false) }
    }
}
