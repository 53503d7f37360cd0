/*
 * Runs the OTP-entry step of account creation. It builds the first UI state from the repository's
 * step info and a formatted phone number, tracks the typed code, and runs the resend and verify
 * requests. Both requests set isLoading before they launch and clear it in their success and
 * failure handlers. Failures go through ApiErrorMapper to the info bar and are logged with their
 * endpoint path. Verify failures may also put a message on the code field, and a successful verify
 * navigates to the route of the step the repository returns.
 */
package com.torletor.app.features.authenticator.createaccount

import analytics.Analytics
import analyticsevents.AnalyticsEvent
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
import com.google.firebase.analytics.ParametersBuilder
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.ErrorField
import com.torletor.app.data.repository.CreateAccountRepository
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import httperrors.ErrorDetails
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import navigation.NavHandler
import phoneformat.PhoneNumberFormatter
import requests.RequestScope
import signup.ApiLogger
import signup.CreateAccountEnterOtpEvent
import signup.CreateAccountEnterOtpUiState
import strings.ErrorStrings
import viewmodel.BaseViewModel

class CreateAccountEnterOtpViewModel(
    override val navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarManager,
    private val analytics: Analytics
) : BaseViewModel<CreateAccountEnterOtpEvent, CreateAccountEnterOtpUiState>() {

    override val uiState: MutableStateFlow<CreateAccountEnterOtpUiState>

    init {
        uiState = MutableStateFlow(
            CreateAccountEnterOtpUiState(
                stepInfo = createAccountRepository.stepInfo(CreateAccountRepository.Step.ENTER_OTP),
                maskedPhoneNumber = createAccountRepository.phoneAndCountry()?.let { (phoneNumber, country) ->
                    PhoneNumberFormatter.format(phoneNumber, country.dialCode())
                }
            )
        )

        // Tracked once each time the view model is created.
        analytics.track(AnalyticsEvent(4))
    }

    fun updateOtp(otp: String) {
        uiState.update { state ->
            state.copy(
                otp = otp,
                error = if (state.otp != otp) null else state.error
            )
        }
    }

    fun resendOtp() {
        // The spinner is raised before the request launches; the success and failure handlers
        // below both lower it again.
        uiState.update { it.copy(isLoading = true) }

        with(RequestScope) {
            launchRequest {
                onFailure { failure ->
                    uiState.update { it.copy(isLoading = false) }
                    // Resend failures go only to the info bar and never set a field error, unlike
                    // verify failures.
                    showErrorInfoBar(ApiErrorMapper(failure.error))
                    ApiLogger.log(failure.error, failure.httpCode, "/api/v1/pepe/verify_sms/request")
                }

                request { createAccountRepository.requestOtp() }

                onSuccess {
                    uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    fun verifyOtp() {
        analytics.track(AnalyticsEvent(10))
        uiState.update { it.copy(isLoading = true) }

        with(RequestScope) {
            launchRequest {
                onFailure { failure ->
                    uiState.update { it.copy(isLoading = false) }

                    val error = failure.error
                    val mapper = ApiErrorMapper(error)

                    // The field message is set before the info bar is shown, so the code input and
                    // the info bar can both report the same failure.
                    updateErrorMessageFor(field = ErrorField.Code, mapper = mapper)
                    showErrorInfoBar(mapper)
                    ApiLogger.log(failure.error, failure.httpCode, "/api/v1/pepe/verify_sms/confirm")
                }

                // The code is read from the current state when the request runs, so it is whatever
                // the last updateOtp call stored. The returned step is used for navigation on
                // success.
                val step = request { createAccountRepository.verifyOtp(uiState.value.otp) }

                onSuccess {
                    firebaseAnalytics.logEvent("sign_up_phone_verified", ParametersBuilder().bundle)
                    // Navigation happens before isLoading is cleared.
                    navHandler.navigate(step.route)
                    uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    // Puts the message of the first error reported for the given field into the UI state.
    private fun updateErrorMessageFor(field: ErrorField, mapper: ApiErrorMapper) {
        // Unknown returns early without consulting the mapper.
        if (field == ErrorField.Unknown) return
        // Only a TruthErrors result is used. Any other result, or a list with no entry for this
        // field, leaves the current error untouched.
        val fieldError = (G0_2.i(mapper, field) as? ApiError.TruthErrors)
            ?.errorList
            ?.firstOrNull { it.field == field }
            ?: return
        // If the mapper yields no message, the state is not changed.
        val message = mapper.toErrorMessage(fieldError) ?: return
        uiState.update { it.copy(error = message) }
    }

    // Shows the error in the info bar; errors already handled by the mapper and unknown results show nothing.
    private fun showErrorInfoBar(mapper: ApiErrorMapper) {
        when (val result = mapper.result()) {
            is ApiError.TruthErrors -> {
                // Only the first entry whose field and code are both outside the mapper's ignored
                // sets is shown. If every entry is ignored, nothing is shown, while an empty list
                // shows the info bar with a null message.
                if (result.errorList.isNotEmpty()) {
                    result.errorList
                        .firstOrNull { it.field !in mapper.ignoredFields && it.code !in mapper.ignoredCodes }
                        ?.let { infoBarManager.show(mapper.toErrorMessage(it)) }
                } else {
                    infoBarManager.show(null)
                }
            }
            is ApiResult.ApiResultFailure -> infoBarManager.show(result.exception.message?.let { ErrorMessage.Text(it) })
            is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message))
            is ApiResultHttpError -> infoBarManager.show(
                ErrorMessage.Resource(
                    resId = ErrorStrings.httpErrorMessage,
                    ErrorDetails.fromHttpError(result)
                )
            )
            is ApiResultCodeError -> infoBarManager.show(
                ErrorMessage.Resource(
                    resId = ErrorStrings.errorCodeMessage,
                    result.code.toString()
                )
            )
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)

            else -> Unit
        }
    }
}
