/*
 * Drives the one-time-code step of account creation. All screen data lives in one
 * MutableStateFlow, seeded at construction from the repository's step progress, the saved phone
 * number and the resend cooldown, and exposed read-only as stateFlow. Typing goes through
 * updateOtp, while resendOtp and verifyOtp run repository calls inside apiCalls blocks with
 * onError and onSuccess handlers. Failures pass through a per-call handler to showErrorMessage and
 * reportCreateAccountError. startCountdown ticks the resend cooldown down once per second and sets
 * canResend at zero, and a successful resend restarts it with the server's cooldown.
 */
package app.authenticator.createaccount

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.authenticator.createaccount.CreateAccountEnterOtpViewModelState as OtpViewModelState
import app.common.base.BaseViewModel
import app.contact.PhoneNumbers
import resources.R.string
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.navhost.NavHandler
import app.paging2.ApiResponse
import app.result.ApiError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import analytics.events.TrackingEventProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreateAccountEnterOtpViewModel(
    navHandler: NavHandler,
    private val repository: CreateAccountRepository,
    private val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker
) : BaseViewModel<OtpUiState, OtpViewModelState>() {

    /**
     * Assigned once in init. Every change goes through update so that collectors of stateFlow see
     * each copy.
     */
    private val state: MutableStateFlow<OtpViewModelState>

    override val stateFlow: StateFlow<OtpViewModelState> get() = state

    // The phone number shown on screen is rebuilt from the saved phone and country, if any.
    init {
        val initialPage = repository.getStepProgress(CreateAccountRepository.Step.ENTER_OTP)
        val phoneAndCountry = repository.getPhoneAndCountry()
            ?.let { PhoneNumbers.format(it.first, it.second.regionCode) }
        // A value of zero or less makes the resend button usable at once, because startCountdown
        // returns early.
        val initialCooldown = repository.getResendCooldown()

        state = MutableStateFlow(
            OtpViewModelState(
                pageOf = initialPage,
                phoneNumber = phoneAndCountry,
                resendCountdownSeconds = initialCooldown
            )
        )

        analytics.track(FirebaseMixpanelEvent(4))
        // Start countdown for resend button
        startCountdown()
    }

    /**
     * The error is cleared only when the text really changes. If "1234" was rejected,
     * updateOtp("1234") keeps the error, but updateOtp("12345") clears it.
     */
    fun updateOtp(otp: String) {
        state.update {
            it.copy(
                otp = otp,
                otpError = if (it.otp != otp) null else it.otpError
            )
        }
    }

    fun resendOtp() {
        // While the countdown runs, canResend is false, so taps do nothing and no second request
        // starts.
        if (!state.value.canResend)
            return

        // isLoading is reset either in onSuccess or in handleResendError.
        state.update { it.copy(isLoading = true) }

        apiCalls {
            onError { e ->
                handleResendError(e)
            }

            // Get new rate limit cooldown
            val rateLimitSeconds = callSync { repository.resendOtp() }

            onSuccess {
                // Update cooldown with new rate limit value, not current countdown
                state.update {
                    // canResend must be false before startCountdown, because its loop only runs
                    // while canResend is false. Left true, the countdown would never tick.
                    it.copy(
                        isLoading = false,
                        resendCountdownSeconds = rateLimitSeconds,
                        canResend = false
                    )
                }
                // Restart countdown with new value
                startCountdown()
            }
        }
    }

    private fun handleResendError(e: ApiResponse.Error) {
        state.update { it.copy(isLoading = false) }

        // baseErrors stays empty here, so showErrorMessage puts the first field error of a
        // TruthErrors response in the info bar.
        val baseErrors = mutableSetOf<ErrorField>()
        showErrorMessage(e.error, baseErrors)
        reportCreateAccountError(
            error = e.error,
            statusCode = e.code,
            uri = "/api/v1/pepe/verify_sms/request",
        )
    }

    /**
     * Sends whatever state.value.otp holds when the call runs. Unlike resend, there is no guard
     * against repeated calls.
     */
    fun verifyOtp() {
        analytics.track(FirebaseMixpanelEvent(12))
        state.update { it.copy(isLoading = true) }

        apiCalls {
            onError { e ->
                handleVerifyError(e)
            }

            val nextStep = callSync { repository.verifyOtp(state.value.otp) }

            onSuccess {
                analytics.track(TrackingEventProvider(3))
                navHandler.navigateTo(
                    nextStep.route,
                    null
                )

                // Loading is cleared only after navigation to the step the server returned.
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun handleVerifyError(e: ApiResponse.Error) {
        state.update { it.copy(isLoading = false) }

        val baseErrors = mutableSetOf<ErrorField>()
        val field = ErrorField.Code
        if (field != ErrorField.Unknown) {
            // Adding Code keeps showErrorMessage from repeating the code error in the info bar,
            // which shows it inline as otpError instead. With errors [Code, Phone], Code appears
            // under the field and Phone in the info bar. With only [Code], the info bar stays
            // silent.
            baseErrors.add(field)
            (e.error as? TruthErrors)?.errors?.firstOrNull { it.errorField == field }
                ?.let { apiError ->
                    ErrorMapper.map(apiError)?.let { message ->
                        state.update { it.copy(otpError = message) }
                    }
                }
        }

        showErrorMessage(e.error, baseErrors)
        reportCreateAccountError(
            error = e.error,
            statusCode = e.code,
            uri = "/api/v1/pepe/verify_sms/confirm"
        )
    }

    /**
     * The when expression covers each error type with its own message form. A null message is
     * handed to showMessageDefault for the generic cases.
     */
    private fun showErrorMessage(error: ApiError, baseErrors: Set<ErrorField>) {
        when (error) {
            // Generic error message
            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> {
                infoBarManager.showMessageDefault(message = null)
            }

            is TruthErrors -> {
                val errors = error.errors
                if (errors.isEmpty()) {
                    // Generic error message when no specific error fields
                    infoBarManager.showMessageDefault(message = null)
                } else {
                    // Skips fields already shown inline. If every error is in baseErrors, nothing
                    // is shown here.
                    val otherError = errors.firstOrNull { it.errorField !in baseErrors }
                    if (otherError != null) {
                        // ErrorMapper.map can return null, and that null is passed on just as in
                        // the generic calls above.
                        infoBarManager.showMessageDefault(ErrorMapper.map(otherError))
                    }
                }
            }

            is ExceptionError ->
                infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })

            is GenericError ->
                infoBarManager.showMessageDefault(Str(error.message))

            is FileTooLargeError -> {
                // Integer division truncates: 5,767,168 bytes gives 5767168 / 1024 / 1024 = 5, not
                // 5.5.
                val sizeMb = error.size / 1024 / 1024
                infoBarManager.showMessageDefault(
                    ResId(
                        string.ErrorTypeNetwork,
                        sizeMb.toString()
                    )
                )
            }

            is RateLimitError -> {
                infoBarManager.showMessageDefault(
                    ResId(
                        string.ErrorTypeRateLimit,
                        error.retryAfter.toString()
                    )
                )
            }
        }
    }

    private fun startCountdown() {
        // A negative cooldown such as -5 is clamped to 0 and resend is enabled without launching a
        // loop.
        if (state.value.resendCountdownSeconds <= 0) {
            state.update { it.copy(resendCountdownSeconds = 0, canResend = true) }
            return
        }
        launch {
            // The loop stops when the count reaches zero or canResend turns true. Starting from 3,
            // it shows 2, 1, 0 at about one-second steps, then enables resend.
            while (state.value.resendCountdownSeconds > 0 && !state.value.canResend) {
                delay(1000)
                state.update {
                    it.copy(resendCountdownSeconds = it.resendCountdownSeconds - 1)
                }
                // Setting canResend here also ends the loop on its next condition check.
                if (state.value.resendCountdownSeconds == 0)
                    state.update { it.copy(canResend = true) }
            }
        }
    }
}
