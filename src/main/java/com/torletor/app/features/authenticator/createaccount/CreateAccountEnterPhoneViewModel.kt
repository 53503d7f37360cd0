/*
 * Runs the phone-number step of account creation. Screen state lives in one MutableStateFlow,
 * which starts from the repository's signup URL and country code and then changes as the user
 * picks a country, edits the number or ticks the checkbox. verifyPhone checks the number locally,
 * then sends a verification request through RequestScope and tracks analytics when it starts,
 * succeeds or fails. On success it navigates to the route of the step the repository returns. On
 * failure it clears the loading flag, may put an inline error on the phone field, shows a general
 * message in the info bar and then logs the request.
 */
package com.torletor.app.features.authenticator.createaccount

import androidx.fragment.app.G0_2
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import analytics.Analytics
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.data.models.CountryInfo
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.app.data.repository.CreateAccountRepository.Step
import errordetails.ErrorDetails
import infobar.InfoBarManager
import input.PhoneNumber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import messages.ApiErrorMapper
import messages.ErrorMessage
import navigation.NavHandler
import phone.PhoneHelper
import request.RequestScope
import resources.ErrorStrings
import signup.EnterPhoneEvent
import signup.EnterPhoneState
import signup.RequestLogger
import tracking.AnalyticsEvent

class CreateAccountEnterPhoneViewModel(
    private val navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarManager,
    private val analytics: Analytics
) : BaseViewModel<EnterPhoneEvent, EnterPhoneState>() {

    override val navigator: NavHandler
        get() = navHandler

    /**
     * The initial state reads the repository once, when the view model is built, and turns the
     * stored country code into a CountryInfo through PhoneHelper.
     */
    private val uiState = MutableStateFlow(
        EnterPhoneState(
            signupUrl = createAccountRepository.signupUrl(Step.ENTER_PHONE),
            country = PhoneHelper.country(createAccountRepository.countryCode())
        )
    )

    override val state: MutableStateFlow<EnterPhoneState>
        get() = uiState

    fun selectCountry(countryCode: CountryInfo) {
        // The phone is rebuilt for the new country so the number matches the selection, and any
        // existing error is kept.
        uiState.update {
            it.copy(
                country = countryCode,
                phone = PhoneHelper.phoneFor(it.phone, countryCode)
            )
        }
    }

    fun setChecked(checked: Boolean) {
        uiState.update { it.copy(checked = checked) }
    }

    fun updatePhoneNumber(phoneNumber: PhoneNumber) {
        uiState.update {
            // For example, if the edited number has the same country-code part as before, the old
            // error stays; if that part changes, the error becomes null.
            val phone = PhoneHelper.phoneFor(phoneNumber, it.country)
            // If the text change but not the country code don't reset the error
            val error = if (it.phone.details.countryCode == phone.details.countryCode) {
                it.error
            } else {
                null
            }
            it.copy(phone = phone, error = error)
        }
    }

    fun verifyPhone() {
        // Loading is set before validation runs, so the invalid-input branch below has to clear it
        // again.
        uiState.update { it.copy(loading = true) }
        val phone =
            PhoneHelper.validate(uiState.value.phone, uiState.value.country)
                ?: run {
                    uiState.update { it.copy(loading = false) }
                    return
                }
        // The failure handler is registered before the request runs; the success handler after it
        with(RequestScope) {
            launch {
                onFailure { handleVerifyPhoneFailure(it.error, it.httpCode) }
                val nextStep = execute {
                    analytics.track(AnalyticsEvent(10))
                    // The country is read from the current state when the request runs, not
                    // captured when verifyPhone was called.
                    createAccountRepository.requestPhoneVerification(phone, uiState.value.country)
                }
                // The route comes from the step the request returned, and loading is cleared only
                // after navigation is requested.
                onSuccess {
                    analytics.track(AnalyticsEvent(12))
                    navigator.navigate(nextStep.route)
                    uiState.update { it.copy(loading = false) }
                }
            }
        }
    }

    private fun handleVerifyPhoneFailure(error: ApiError, httpCode: HttpCode?) {
        analytics.track(AnalyticsEvent(11))
        // Loading is cleared before any error handling, so it is reset whichever branch follows.
        uiState.update { it.copy(loading = false) }
        val mapper = ApiErrorMapper(error)
        val field = ErrorField.Phone
        if (field != ErrorField.Unknown) {
            // Only a TruthErrors result is used here: the first entry whose field is Phone becomes
            // a message on state.error, which is shown inline.
            when (val fieldError = G0_2.i(mapper, field)) {
                is ApiError.TruthErrors -> {
                    fieldError.errors
                        ?.firstOrNull { field == it.field }
                        ?.let { ApiErrorMapper.toMessage(mapper, it) }
                        ?.let {
                            uiState.update { state ->
                                state.copy(error = it)
                            }
                        }
                }
                else -> Unit
            }
        }
        // This second pass chooses the info bar message, and each result type maps to a text, a
        // string resource or null.
        when (val result = mapper.result) {
            is ApiError.TruthErrors -> if (result.errors.isEmpty()) {
                infoBarManager.show(null)
            } else {
                // The first error that is in neither the ignored fields nor the ignored codes is
                // shown; if every error is ignored, the info bar is not called.
                result.errors.firstOrNull {
                    it.field !in ApiErrorMapper.ignoredFields(mapper) && it.code !in ApiErrorMapper.ignoredCodes(mapper)
                }?.let {
                    infoBarManager.show(ApiErrorMapper.toMessage(mapper, it))
                }
            }

            is ApiResult.Failure -> infoBarManager.show(result.error.message?.let(ErrorMessage::Text))
            is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message))
            is ApiResultHttpError -> infoBarManager.show(ErrorMessage.Res(ErrorStrings.httpError, details = ErrorDetails.fromHttpError(result)))
            is ApiResultCodeError -> infoBarManager.show(ErrorMessage.Res(resId = ErrorStrings.codeError, result.code.toString()))
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiResultNetworkError,
            is ApiResultNoConnection,
            is ApiResultTimeout,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
        }
        // Logging happens after the UI has been updated, and it records the error and HTTP code
        // against the verification endpoint path.
        RequestLogger.log(error, httpCode, "/api/v1/pepe/verify_sms/request")
    }
}
