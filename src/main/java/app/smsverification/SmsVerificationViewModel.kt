/*
 * Drives a screen that sends an SMS verification code to a phone number and checks the code the
 * user types. All screen data lives in one MutableStateFlow that every method reads and updates,
 * and construction immediately requests a code and starts the resend countdown. Each network
 * request is an apiCalls block with an error handler, the call itself and a success handler;
 * errors become info bar messages and set the loading state to FAILED. A confirmed code navigates
 * to the new-email entry route, while resending is gated by canResend, which the countdown
 * coroutine sets once the delay reaches zero.
 */
package app.smsverification

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.data.email.VerificationService
import app.errors.ResId
import app.errors.Str
import app.navigation.routes.PreferencesGraph
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import errormapping.ErrorMapper
import errorkinds.ErrorKind
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.R.string as StringResources
import app.smsverification.SmsVerificationViewModelState as SmsVerificationState

class SmsVerificationViewModel(
    override val sessionManager: SessionManager,
    private val infoBarManager: InfoBarController,
    private val emailApiService: VerificationService,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<VerificationState, SmsVerificationState>() {

    private val state = MutableStateFlow(
        SmsVerificationState(
            countryRegion = savedStateHandle.get<String>("countryRegion") ?: "",
            isSmsEnabled = sessionManager.user.value?.source?.sms ?: false,
            phoneObfuscated = sessionManager.user.value?.source?.smsLastFour?.let { "\"***-***-$it\"" } ?: "",
            confirmPhone = savedStateHandle.get<String>("phoneNumber") ?: ""
        )
    )

    /**
     * The code is requested as soon as the screen's view model exists, so the user never has to
     * ask for the first SMS.
     */
    init {
        requestSmsCode()
        startCountdown()
    }

    override val stateFlow: MutableStateFlow<SmsVerificationState>
        get() = state

    private fun clearMfaCode() {
        state.update {
            it.copy(code = "", isCodeValid = false)
        }
    }

    private fun confirmSmsCode() {
        state.update { it.copy(loadingState = LoadingState.LOADING) }
        apiCalls {
            setOnErrorFunc { error ->
                if (error.code == HttpCode.UnprocessableEntity) {
                    infoBarManager.enqueueInfoBar(StringResources.invalidVerificationCode)
                } else {
                    when (val baseError = error.error) {
                        is TruthErrors -> {
                            val ignoredFields = mutableSetOf<ErrorField>()
                            val ignoredCodes = mutableSetOf<ErrorCode>()
                            if (baseError.errors.isNotEmpty()) {
                                // Only the first error entry outside the ignore sets is shown; if
                                // every entry is excluded, no message appears.
                                baseError.errors.firstOrNull {
                                    it.errorField !in ignoredFields && it.errorCode !in ignoredCodes
                                }?.let { infoBarManager.showMessageDefault(ErrorMapper.map(it)) }
                            } else {
                                infoBarManager.showMessageDefault(null)
                            }
                        }
                        is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                        is RateLimitError -> infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()))
                        is FileTooLargeError -> infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()))
                        is ExceptionError -> infoBarManager.showMessageDefault(if (baseError.exception.message != null) Str(baseError.exception.message!!) else null)
                        is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                        is MFAChallengeError, is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                    }
                }
                // Runs for every failure, so the typed code is always wiped and isCodeValid reset,
                // forcing the user to enter a fresh code.
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                clearMfaCode()
            }
            callAsync {
                // Sends whatever code is in state when the call runs, which onMfaCodeChanged keeps
                // current.
                emailApiService.confirmSmsVerification(state.value.code)
            }
            setOnSuccessFunc {
                // The code is cleared before navigating so the field is empty if the user returns
                // to this screen.
                state.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                clearMfaCode()
                navHandler.navigate(
                    PreferencesGraph.ChangeEmailEnterNewEmailRoute.ChangeEmailEnterNewEmailDestination(),
                    null
                )
            }
        }
    }

    /**
     * Requires exactly six characters that are all digits: "12345" fails on length and "12a456"
     * fails the digit check.
     */
    private fun isSixDigitCode(mfaCode: String): Boolean {
        return if (mfaCode.length != 6) {
            false
        } else {
            TextUtils.isDigitsOnly(mfaCode)
        }
    }

    private fun requestSmsCode(refreshing: Boolean = false) {
        // REFRESHING marks a user-triggered resend, while LOADING covers the first request from
        // init.
        state.update { it.copy(loadingState = if (refreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        apiCalls {
            setOnErrorFunc { error ->
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                when (val baseError = error.error) {
                    is TruthErrors -> {
                        val ignoredFields = mutableSetOf<ErrorField>()
                        val ignoredCodes = mutableSetOf<ErrorCode>()
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull {
                                it.errorField !in ignoredFields && it.errorCode !in ignoredCodes
                            }?.let { infoBarManager.showMessageDefault(ErrorMapper.map(it)) }
                        } else {
                            infoBarManager.showMessageDefault(null)
                        }
                    }
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is RateLimitError -> infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()))
                    is ExceptionError -> infoBarManager.showMessageDefault(if (baseError.exception.message != null) Str(baseError.exception.message!!) else null)
                    is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                    is MFAChallengeError, is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                }
            }
            // Combines the stored number with the region from navigation arguments to build the
            // E.164 form the service expects.
            val phoneNumberE164 = PhoneNumberUtils.formatNumberToE164(state.value.confirmPhone, state.value.countryRegion)
            val rateLimitSeconds = callSync {
                emailApiService.requestSmsVerificationWithRateLimit(phoneNumberE164!!)
            }
            setOnSuccessFunc {
                // The returned delay drives the resend gate: 30 starts a 30-second wait with
                // canResend false, while 0 or less lets the user resend at once.
                state.update { it.copy(loadingState = LoadingState.SUCCEEDED, resendCountdownSeconds = rateLimitSeconds, canResend = rateLimitSeconds <= 0) }
                // Only a resend shows the confirmation bar and restarts the countdown; the first
                // request relies on the countdown started in init.
                if (refreshing) {
                    infoBarManager.showTimedInfoBar(StringResources.verificationCodeSent)
                    startCountdown()
                }
            }
        }
    }

    // Counts the resend delay down once per second until it reaches zero.
    private fun startCountdown() {
        launch {
            // Does nothing unless a positive delay is pending and resending is still blocked.
            if (state.value.resendCountdownSeconds > 0 && !state.value.canResend) {
                delay(1000L)
                while (true) {
                    state.update { it.copy(resendCountdownSeconds = it.resendCountdownSeconds - 1) }
                    // With a delay of 3, the loop waits a second and then steps to 2, 1 and 0,
                    // setting canResend at 0 and stopping.
                    if (state.value.resendCountdownSeconds == 0) {
                        state.update { it.copy(canResend = true) }
                        break
                    } else if (state.value.resendCountdownSeconds <= 0 || state.value.canResend) {
                        break
                    } else {
                        delay(1000L)
                    }
                }
            } else {
                return@launch
            }
        }
    }

    fun onMfaCodeChanged(mfaCode: String) {
        // Validity is recomputed on every keystroke so the submit control can follow isCodeValid.
        state.update { it.copy(code = mfaCode, isCodeValid = isSixDigitCode(mfaCode)) }
    }

    fun submitSmsCode() {
        confirmSmsCode()
    }

    fun resendSmsCode() {
        // Ignores taps while the countdown is still running.
        if (!state.value.canResend) {
            return
        }
        requestSmsCode(true)
        // Blocks repeated taps, and because startCountdown only runs while canResend is false,
        // this must happen before it is called.
        state.update { it.copy(canResend = false) }
        startCountdown()
    }
}
