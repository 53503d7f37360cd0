/*
 * Drives the screen where the user types an emailed one-time code, keeping all screen state in one
 * flow seeded with the email decoded from the saved navigation arguments. A countdown ticks once a
 * second and gates resending; resendOtp asks the server for a new code and restarts the countdown
 * with the returned seconds. verifyOtp confirms the code, refreshes the session's user, tracks
 * analytics and leaves the verification graph. Failures of either call clear the loading flag and
 * show an info bar.
 */
package com.torletor.app.features.verifyemail

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.auth.AuthApi
import app.common.base.BaseViewModel
import app.data.email.VerificationService
import app.errors.showInfoBarErrorOnUnhandledCodes
import app.extension.getDataOrNull
import app.navhost.NavHandler
import app.navigation.routes.VerifyEmailGraph
import app.R.string as StringResources
import app.verifyemail.VerifyEmailUiState as PendingRequestsEvent
import app.session.SessionManager
import analytics.AnalyticsTracker
import analytics.events.Event
import com.torletor.core.common.error.ErrorField
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VerifyEmailEnterOtpViewModel(
    savedStateHandle: SavedStateHandle,
    override val sessionManager: SessionManager,
    override val navHandler: NavHandler,
    private val infoBarManager: InfoBarController,
    private val updateEmailService: VerificationService,
    private val loginApiService: AuthApi,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<PendingRequestsEvent, VerifyEmailUiState>() {

    /**
     * Construction fails with IllegalStateException when the decoded value is null.
     */
    private val email: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("email")))

    private val _uiState = MutableStateFlow(
        VerifyEmailUiState(
            email = email,
        ),
    )

    override val stateFlow: MutableStateFlow<VerifyEmailUiState>
        get() = _uiState

    // Update OTP input
    fun updateOtp(otp: String) {
        // The error is cleared only when the text actually changes, so re-entering the same code
        // keeps the current message visible.
        _uiState.update /*atomically*/ {
            it.copy(
                otp = otp,
                error = if (it.otp != otp) null else it.error,
            )
        }
    }

    // Countdown mechanism
    private fun startCountdown() {
        // A zero or negative countdown is clamped to 0 and marked finished at once, which enables
        // resending without launching a loop.
        if (_uiState.value.countdown <= 0) {
            _uiState.update { it.copy(countdown = 0, countdownFinished = true) }
            return
        }
        launch {
            // Each pass waits a second, then decrements, so a countdown of 3 sets
            // countdownFinished on the third tick, about three seconds later; the loop also exits
            // if countdownFinished becomes true elsewhere.
            while (_uiState.value.countdown > 0 && !_uiState.value.countdownFinished) {
                delay(1000L)
                _uiState.update { it.copy(countdown = it.countdown - 1) }

                if (_uiState.value.countdown == 0) {
                    _uiState.update { it.copy(countdownFinished = true) }
                }
            }
        }
    }

    // Resend OTP
    fun resendOtp() {
        // Taps during a running countdown are ignored.
        if (!_uiState.value.countdownFinished) return

        _uiState.update { it.copy(isLoading = true) }

        apiCalls {
            setOnErrorFunc { result ->
                val baseError = result.error
                _uiState.update { it.copy(isLoading = false) }

                baseError.showInfoBarErrorOnUnhandledCodes(
                    infoBarManager = infoBarManager,
                )
            }

            // The returned seconds become the new countdown, so 60 blocks the next resend for
            // about sixty ticks.
            val rateLimitSeconds = callSync {
                updateEmailService.requestEmailVerificationWithRateLimit(email = email)
            }

            setOnSuccessFunc {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        countdownFinished = false,
                        countdown = rateLimitSeconds,
                    )
                }
                infoBarManager.enqueueInfoBar(StringResources.resendSuccessMessage)
                // Must follow the update above: with countdownFinished still true or countdown at
                // 0, the loop would not run.
                startCountdown()
            }
        }
    }

    // Verify OTP
    fun verifyOtp() {
        _uiState.update { it.copy(isLoading = true) }
        // The code is read when the call is built, so edits typed during the request do not change
        // what is submitted.
        val otp = _uiState.value.otp

        apiCalls {
            setOnErrorFunc { result ->
                val baseError = result.error
                _uiState.update { it.copy(isLoading = false) }

                // Errors tied to the code field are shown inline on the input when they carry a
                // message; other unhandled codes go to the info bar.
                baseError.showInfoBarErrorOnUnhandledCodes(
                    infoBarManager = infoBarManager,
                    specialErrorField = ErrorField.Code,
                    onSpecialErrorCodeFound = { errorMessage ->
                        if (errorMessage != null) {
                            _uiState.update { it.copy(error = errorMessage) }
                        }
                    },
                )
            }

            callSync {
                updateEmailService.confirmNewEmail(code = otp, newEmail = email)
            }

            setOnSuccessFunc {
                // The session user is refreshed before the graph is popped.
                reloadCurrentAccountData()
                infoBarManager.enqueueInfoBar(StringResources.verifySuccessMessage)
                analytics.track(Event.Email.EmailVerified(0))
                navHandler.popBackStack(
                    VerifyEmailGraph.VerifyEmailGraphInstance,
                    true,
                )
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    private suspend fun reloadCurrentAccountData() {
        // Without a token nothing is fetched, and a null or non-user result leaves the stored user
        // unchanged.
        val accessToken = sessionManager.authToken ?: return
        val result = loginApiService.fetchCurrentUser(accessToken)
        result?.getDataOrNull<TorleTorUser>()?.let { user ->
            sessionManager.setUser(user)
        }
    }

    /**
     * Placed after the property initializers so the flow exists when the first countdown reads it.
     */
    init {
        startCountdown()
    }
}
