/*
 * Drives a multi-step flow for changing the signed-in user's email address, holding every screen
 * value in one ChangeEmailUiState flow that each handler replaces through copy. The user first
 * proves identity by a code sent to the current email, an SMS code to a phone number, or an
 * authenticator code. Then they enter a new address and confirm a code for it. Request helpers run
 * through launchRequest, mirror loading into isLoading and show failures in the info bar. A
 * success moves the step forward through nextStep, and the back handlers step backward through
 * previousStep.
 */
package com.torletor.app.features.usersettings.changeemail

import android.telephony.PhoneNumberUtils
import base.BaseViewModel
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.data.models.CreateAccountRequirements
import com.torletor.core.data.models.MfaStatusResponse
import com.torletor.app.features.startup.AuthStateManager
import createaccount.CreateAccountApi
import emailapi.EmailApiService
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mfa.MfaMethod
import request.RequestScope.Companion.launchRequest
import app.session.SessionManager
import settingsapi.UserSettingsService
import utils.CountryUtils
import utils.EmailValidator
import java.text.Normalizer

class ChangeEmailViewModel(
    override var sessionManager: SessionManager,
    private val truthAppAuthStateManager: AuthStateManager,
    private val emailApiService: EmailApiService,
    private val infoBarManager: InfoBarManager,
    private val userSettingsService: UserSettingsService,
    private val createAccountApi: CreateAccountApi,
): BaseViewModel<ChangeEmailEvent, ChangeEmailUiState>() {

    /**
     * Has no initializer here, so it is assigned in the init block, which reads the session user
     * and the default country.
     */
    override val uiState: MutableStateFlow<ChangeEmailUiState>

    /**
     * Holds the full country list from the account requirements. It stays empty until
     * getRequirements succeeds, and the query filter always starts from this list.
     */
    private val countries: MutableList<CountryInfo> = mutableListOf()

    /**
     * Sorts by name, groups by the first character with accents removed, and orders the groups by
     * key, so "Österreich" lands under "O". Every name must be non-empty, because first() throws
     * on an empty string.
     */
    private fun groupCountriesByInitial(
        countryList: List<CountryInfo>
    ): Map<String, List<CountryInfo>> =
        countryList.sortedBy { it.name }.groupBy {
            val firstLetter = it.name.first()
            // Strip combining marks so accented initials share their base letter's group
            Normalizer.normalize(firstLetter.toString(), Normalizer.Form.NFD)
                .replace("\\p{Mn}+".toRegex(), "")
        }.toSortedMap()

    fun onMfaCodeChanged(mfaCode: String) {
        uiState.update {
            // The code is valid only with exactly six digit characters: "123456" passes, while
            // "12345" and "12a456" fail.
            it.copy(mfaCode = mfaCode, isMfaCodeValid = isSixDigitCode(mfaCode))
        }
    }

    fun openCountryPicker() {
        uiState.update {
            it.copy(step = ChangeEmailStep.CountryPicker)
        }
    }

    fun onCountrySelected(countryInfo: CountryInfo) {
        uiState.update {
            it.copy(
                countryName = CountryUtils.getCountryName(countryInfo.code),
                country = countryInfo,
                countryQuery = ""
            )
        }
        // Resets the filter so the picker shows the full grouped list the next time it opens.
        onCountryQueryChanged("")
        // From CountryPicker, previousStep gives Sms, so choosing a country returns to the phone
        // entry step.
        retreatStep()
    }

    fun onCountryQueryChanged(query: String) {
        // A query that is blank after trimming yields all countries. Otherwise a country matches
        // if its name contains the text or its code starts with it, ignoring case, so "de" keeps
        // codes beginning with DE.
        val filteredCountries =
            query
                .trim()
                .takeIf { it.isNotEmpty() }
                ?.let { trimmed -> countries.filter {
                    it.name
                        .startsWith(trimmed, ignoreCase = true)
                            || it.name
                        .contains(trimmed, ignoreCase = true)
                            || it.code
                        .startsWith(trimmed, ignoreCase = true)
                } }
                ?: countries
        uiState.update { it.copy(
            groupedCountries = groupCountriesByInitial(filteredCountries),
            countryQuery = query,
        ) }
    }

    fun onEmailChanged(email: String) {
        val isEmailValid = EmailValidator.isValid(email)
        uiState.update {
            it.copy(
                newEmail = email,
                isEmailValid = isEmailValid,
            )
        }
    }

    fun onPhoneChanged(phone: String) {
        // Parses and validates the number against the selected country's code, so changing the
        // country changes what counts as valid.
        val country = uiState.value.country

        val parsed = CountryUtils.parsePhoneNumber(
            phone,
            country.code
        )
        val isValid = CountryUtils.isValidPhoneNumber(
            parsed,
            country.code
        )

        uiState.update {
            it.copy(
                phone = phone,
                isPhoneValid = (phone.isNotEmpty() && isValid)
            )
        }
    }

    init {
        uiState = MutableStateFlow(ChangeEmailUiState(
            step = ChangeEmailStep.Start,
            currentEmail = sessionManager.currentUser.value?.source?.email ?: "",
            countryName = CountryUtils.getCountryName(d1.c.a.C().a().a.country),
            country = CountryUtils.getCountryInfo(d1.c.a.C().a().a.country),
            maskedPhone = sessionManager.currentUser.value?.source?.phoneLastDigits?.let { "***-***-" + it } ?: "",
            isEmailVerified = sessionManager.currentUser.value?.source?.emailVerified == true
        ))
        // Queues the MFA status and requirements requests, in that order, as soon as the model is
        // created.
        launch {
            getMfaState()
            getRequirements()
        }
    }

    fun onMethodSelected(newMethod: MfaMethod) {
        uiState.update { it.copy(method = newMethod) }
    }

    private fun setCountries(countries: List<String>) {
        this.countries.clear()
        countries.forEach { this.countries.add(CountryUtils.getCountryInfo(it)) }
        uiState.update { it.copy(groupedCountries = groupCountriesByInitial(this.countries)) }
    }

    /**
     * The step check comes first, so on EmailCode the new address is confirmed whatever method was
     * chosen. On other steps the chosen method decides which backend call checks the code, and
     * with no method nothing happens.
     */
    fun onConfirmCode() {
        val currentMethod = uiState.value.method
        if (uiState.value.step is ChangeEmailStep.EmailCode) {
            confirmEmailCode(true)
        } else if (currentMethod is MfaMethod.Email) {
            confirmEmailCode(false)
        } else if (currentMethod is MfaMethod.Sms) {
            confirmSMSCode()
        } else if (currentMethod is MfaMethod.Mfa) {
            confirmMFACode()
        }
    }

    fun onSubmitNewEmail() {
        val state = uiState.value
        if (state.newEmail != null) {
            // Sends no current email, only the new one. On success the step goes from Email to
            // EmailCode.
            requestEmailCode(email = null, newEmail = state.newEmail)
        }
    }

    fun onSubmitPhone() {
        requestSMSCode()
    }

    fun onContinue() {
        val state = uiState.value
        // Only the email method needs a request before moving on. SMS first moves to phone entry,
        // and MFA moves straight to code entry, because no code has to be sent.
        when (state.method) {
            is MfaMethod.Email -> requestEmailCode(email = state.currentEmail, newEmail = null)
            is MfaMethod.Sms -> advanceStep()
            is MfaMethod.Mfa -> advanceStep()
            null -> {}
        }
    }

    // From the start step the next step depends on the chosen verification method
    private fun nextStep(currentStep: ChangeEmailStep?): ChangeEmailStep = when (currentStep) {
        // With no method chosen the flow stays on Start.
        ChangeEmailStep.Start -> when (uiState.value.method) {
            is MfaMethod.Sms -> ChangeEmailStep.Sms
            is MfaMethod.Email -> ChangeEmailStep.CurrentEmailCode
            is MfaMethod.Mfa -> ChangeEmailStep.Mfa
            null -> ChangeEmailStep.Start
        }
        ChangeEmailStep.CountryPicker -> ChangeEmailStep.Sms
        ChangeEmailStep.Sms -> ChangeEmailStep.SmsCode
        // All three identity checks lead to entering the new email.
        ChangeEmailStep.Mfa, ChangeEmailStep.SmsCode, ChangeEmailStep.CurrentEmailCode -> ChangeEmailStep.Email
        ChangeEmailStep.Email -> ChangeEmailStep.EmailCode
        ChangeEmailStep.EmailCode -> ChangeEmailStep.Done
        ChangeEmailStep.Done -> ChangeEmailStep.Start
        null -> ChangeEmailStep.Start
    }

    /**
     * A null result means there is no earlier step inside this flow.
     */
    private fun previousStep(currentStep: ChangeEmailStep?): ChangeEmailStep? = when (currentStep) {
        null -> null
        ChangeEmailStep.Start -> null
        ChangeEmailStep.CountryPicker -> ChangeEmailStep.Sms
        // Each identity step goes back to Start, so the user can pick a different method.
        ChangeEmailStep.CurrentEmailCode, ChangeEmailStep.SmsCode, ChangeEmailStep.Mfa, ChangeEmailStep.Sms -> ChangeEmailStep.Start
        ChangeEmailStep.Email -> ChangeEmailStep.Start
        ChangeEmailStep.EmailCode -> ChangeEmailStep.Email
        ChangeEmailStep.Done -> ChangeEmailStep.EmailCode
    }

    fun onBackPressed(): Boolean {
        // Returns false on Start or a null step, so the caller can handle back itself, for example
        // by closing the screen.
        previousStep(uiState.value.step)?.let { retreatStep(); return true }
        return false
    }

    /**
     * Resends keep the current step, because isResend stops the helper from advancing. For
     * EmailCode both addresses are sent, while the first submission of the new email sends only
     * newEmail.
     */
    fun onResendCode(step: ChangeEmailStep?) {
        when (step) {
            is ChangeEmailStep.CurrentEmailCode -> {
                requestEmailCode(
                    email = uiState.value.currentEmail,
                    newEmail = null,
                    isResend = true
                )
            }
            is ChangeEmailStep.EmailCode -> {
                requestEmailCode(
                    email = uiState.value.currentEmail,
                    newEmail = uiState.value.newEmail,
                    isResend = true
                )
            }
            is ChangeEmailStep.SmsCode -> {
                requestSMSCode(isResend = true)
            }
            else -> {}
        }
    }

    private fun advanceStep() = this.uiState.update {
        it.copy(step = nextStep(it.step))
    }

    private fun retreatStep() = this.uiState.update {
        it.copy(step = previousStep(it.step))
    }

    private fun getRequirements() {
        launchRequest {
            // Failures are ignored without a message, so the country list and picker stay empty.
            onError { }
            val requirements: CreateAccountRequirements by execute { createAccountApi.getRequirements() }
            onSuccess { setCountries(requirements.countries) }
        }
    }

    private fun getMfaState() {
        launchRequest {
            onLoading { isLoading -> uiState.update { it.copy(isLoading = isLoading) } }
            onError { error -> infoBarManager.showError(error) }
            val result: MfaStatusResponse by execute { emailApiService.getMfaState() }
            // Keeps the whole status response in state for the screen to read.
            onSuccess { uiState.update { it.copy(mfaStatus = result) } }
        }
    }

    private fun isSixDigitCode(code: String): Boolean = code.length == 6 && code.all {
            char -> char.isDigit()
    }

    private fun confirmEmailCode(isNewEmail: Boolean) {
        launchRequest {
            onLoading { isLoading -> uiState.update { it.copy(isLoading = isLoading) } }
            // Clears the entered code on failure, which also resets isMfaCodeValid, so a wrong
            // code must be typed again.
            onError { error ->
                clearMfaCode()
                infoBarManager.showError(error)
            }
            execute {
                emailApiService.confirmEmailCode(
                    code = uiState.value.mfaCode,
                    isNewEmail = isNewEmail
                )
            }
            onSuccess { advanceStep() }
        }
    }

    private fun requestEmailCode(email: String?, newEmail: String?, isResend: Boolean = false) {
        launchRequest {
            onLoading { isLoading -> uiState.update { it.copy(isLoading = isLoading) } }
            onError { error -> infoBarManager.showError(error) }
            execute {
                emailApiService.requestEmailCode(
                    email = email,
                    newEmail = newEmail
                )
            }
            // A first request moves the flow forward, and a resend only sends the code again.
            onSuccess { if (!isResend) advanceStep() }
        }
    }

    private fun requestSMSCode(isResend: Boolean = false) {
        launchRequest {
            onLoading { isLoading -> uiState.update { it.copy(isLoading = isLoading) } }
            onError { error -> infoBarManager.showError(error) }
            // Formats the raw input as E.164 using the selected country's code before it is sent.
            val phone = PhoneNumberUtils.formatNumberToE164(
                uiState.value.phone,
                uiState.value.country.code
            )
            execute { userSettingsService.requestSms(phone) }
            onSuccess { if (!isResend) advanceStep() }
        }
    }

    private fun clearMfaCode() {
        // Keeps the validity flag in step with the now-empty code.
        uiState.update { it.copy(mfaCode = "", isMfaCodeValid = false) }
    }

    private fun confirmMFACode() {
        launchRequest {
            onLoading { isLoading -> uiState.update { it.copy(isLoading = isLoading) } }
            onError { error ->
                clearMfaCode()
                infoBarManager.showError(error)
            }
            // Sends the code from the shared mfaCode field, which onMfaCodeChanged fills for every
            // code step.
            execute { userSettingsService.confirmMfa(uiState.value.mfaCode) }
            onSuccess { advanceStep() }
        }
    }

    private fun confirmSMSCode() {
        launchRequest {
            onLoading { isLoading -> uiState.update { it.copy(isLoading = isLoading) } }
            onError { error ->
                clearMfaCode()
                infoBarManager.showError(error)
            }
            execute { userSettingsService.confirmSms(uiState.value.mfaCode) }
            // On Mfa or SmsCode, nextStep gives Email, so a confirmed code opens the new email
            // step.
            onSuccess { advanceStep() }
        }
    }

}
