/*
 * Drives the screen shown after usernames were requested for a phone number, with a countdown
 * before another request may be sent. Navigation arguments supply the phone, its region and the
 * first wait; the state holds the formatted phone for display while the raw value goes to the
 * service. resend() is accepted only while canResend is true, calls the service, and on success
 * restarts the countdown from the server's wait, while on failure it re-enables resend and shows a
 * message chosen by error type.
 */
package selnerel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.common.base.BaseViewModel
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import app.selnerel.SelneRelService
import app.errors.ResId
import app.errors.Str
import infobar.InfoBarController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import errormapping.ErrorMapper
import app.contact.PhoneNumbers
import app.R.string as StringResources
import resources.R.string as ErrorStrings

class RecoverUsernameByPhoneCompletedViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarController,
    private val selneRelApiService: SelneRelService,
) : BaseViewModel<RecoverUsernameByPhoneCompletedUiState, RecoverUsernameByPhoneCompletedViewModelState>() {

    /**
     * checkNotNull throws IllegalStateException during construction when the decoded argument is
     * null.
     */
    private val phone = checkNotNull(Uri.decode(savedStateHandle.get<String>("phone")))
    private val regionCode = checkNotNull(Uri.decode(savedStateHandle.get<String>("regionCode")))
    /**
     * Missing or non-numeric values fall back to 60, e.g. "abc" gives 60 and "45" gives 45; this
     * seeds the first countdown and the value shown while a resend loads.
     */
    private val rateLimitSeconds = savedStateHandle.get<String>("rateLimitSeconds")
        ?.toIntOrNull()
        ?: 60

    override val stateFlow = MutableStateFlow(
        RecoverUsernameByPhoneCompletedViewModelState(
            phone = PhoneNumbers.format(phone, regionCode),
            resendCountdownSeconds = rateLimitSeconds,
        ),
    )

    init {
        startCountdown()
    }

    fun resend() {
        // Taps while loading or counting down are ignored, since both keep canResend false.
        if (!stateFlow.value.canResend) return
        // Clearing canResend blocks repeat taps during the request; no countdown loop is running
        // here, because the previous one ended when canResend became true.
        stateFlow.update { it.copy(isLoading = true, resendCountdownSeconds = rateLimitSeconds, canResend = false) }
        apiCalls {
            onError {
                val baseError = it.error
                // Resend is re-enabled at once without restarting the countdown, so the user can
                // retry right after a failure.
                stateFlow.update { it.copy(isLoading = false, canResend = true) }
                val ignoredFields = emptySet<com.torletor.core.common.error.ErrorField>() // no field of this screen shows an error inline
                val errorItemDisplayed = mutableSetOf<Any>()
                // Each error type maps to one info bar message; for FileTooLargeError the size is
                // integer-divided to whole megabytes, e.g. 5,500,000 bytes shows 5.
                when (baseError) {
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is MFAChallengeError,
                    is NewDeviceDetectedError,
                    -> infoBarManager.showMessageDefault(null)

                    is TruthErrors -> {
                        // Only display the first error whose field is not ignored and that was not displayed yet.
                        val error =
                            baseError.errors.firstOrNull { e -> e.errorField !in ignoredFields && e.errorCode !in errorItemDisplayed }
                        // A matching error shows its mapped message, an empty list shows the
                        // default message, and otherwise nothing is shown.
                        if (error != null) {
                            infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(error))
                        } else if (baseError.errors.isEmpty()) {
                            infoBarManager.showMessageDefault(null)
                        }
                    }

                    is ExceptionError -> infoBarManager.showMessageDefault(baseError.exception.message?.let { message -> Str(message) })
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(
                            ErrorStrings.ErrorTypeNetwork,
                            (baseError.size / 1024 / 1024).toString(),
                        ),
                    )

                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(
                            ErrorStrings.ErrorTypeRateLimit,
                            baseError.retryAfter.toString(),
                        ),
                    )
                }
            }
            // The raw decoded phone is sent, not the formatted display string.
            val response = callSync {
                selneRelApiService.requestUsernames(phoneNumber = phone)
            }
            onSuccess {
                // canResend is still false from the start of resend(), which the new countdown
                // loop needs in order to run; the server's rateLimitSeconds, e.g. 90, replaces the
                // wait.
                stateFlow.update { it.copy(isLoading = false, resendCountdownSeconds = response.rateLimitSeconds) }
                infoBarManager.enqueueInfoBar(StringResources.resendSuccessMessage)
                // Must follow the update above so the countdown reads the server value; a value of
                // 0 enables resend immediately.
                startCountdown()
            }
        }
    }

    /** Countdown before the user can press resend again. */
    private fun startCountdown() {
        // Zero or negative waits are clamped to 0 and enable resend without launching a coroutine.
        if (stateFlow.value.resendCountdownSeconds <= 0) {
            stateFlow.update { it.copy(resendCountdownSeconds = 0, canResend = true) }
            return
        }
        launch {
            // The loop also stops if canResend turns true elsewhere, such as in the error handler.
            while (stateFlow.value.resendCountdownSeconds > 0 && !stateFlow.value.canResend) {
                delay(1000)
                stateFlow.update { it.copy(resendCountdownSeconds = it.resendCountdownSeconds - 1) }
                // E.g. starting at 3, ticks give 2, 1, 0 over about three seconds, then resend is
                // enabled and the loop exits.
                if (stateFlow.value.resendCountdownSeconds == 0) {
                    stateFlow.update { it.copy(canResend = true) }
                    break
                }
            }
        }
    }
}
