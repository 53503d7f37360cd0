/*
 * Drives the screen shown after a username or password recovery email has been sent, and lets the
 * user resend it once a countdown runs out. The credential kind, email and starting countdown come
 * from the saved state, and everything the screen shows lives in one state flow. The countdown
 * loop sets canResend once it reaches zero. A resend turns canResend off until the request ends.
 * On success the countdown restarts from the server's rateLimitSeconds. On failure resend is
 * turned back on at once, and the error goes to the info bar as a message.
 */
package com.torletor.app.features.authenticator.signin.selnerel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.BaseError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.common.base.BaseViewModel
import com.torletor.app.data.api.service.selnerel.ApiException
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import app.selnerel.SelneRelService
import errormapping.ErrorMapper
import resources.R.string as ErrorKind
import infobar.InfoBarManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.errors.ResId
import app.errors.Str
import selnerel.SelneRelByEmailCompletedViewModelState as SelneRelByEmailCompletedState
import selnerel.SentCredentialState
import app.R.string as StringResources

internal class SelneRelByEmailCompletedViewModel(
    savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager,
    private val selneRelApiService: SelneRelService,
) : BaseViewModel<SentCredentialState, SelneRelByEmailCompletedState>() {

    /**
     * If the decoded argument is null, checkNotNull throws IllegalStateException, so the ViewModel
     * cannot be built without these arguments.
     */
    private val credential = Credential.fromName(checkNotNull(Uri.decode(savedStateHandle.get<String>("credential"))))
    private val email: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("email")))
    /**
     * A missing or non-numeric value such as "abc" falls back to 60; zero or negative values are
     * kept and handled by startCountdown.
     */
    private val rateLimitSeconds = savedStateHandle.get<String>("rateLimitSeconds")?.toIntOrNull() ?: 60

    private val state = MutableStateFlow(
        SelneRelByEmailCompletedState(
            credentialToRecover = credential,
            email = email,
            resendCountdownSeconds = rateLimitSeconds,
        )
    )

    override val stateFlow: MutableStateFlow<SelneRelByEmailCompletedState>
        get() = state

    init {
        startCountdown()
    }

    /**
     * Counts down once per second until zero, then sets canResend; this is called at init and
     * again after each successful resend.
     */
    private fun startCountdown() {
        // A start of zero or less (e.g. -5) is clamped to 0 and enables resend at once, without
        // starting a loop.
        if (state.value.resendCountdownSeconds <= 0) {
            state.update { it.copy(resendCountdownSeconds = 0, canResend = true) }
            return
        }
        launch {
            // The loop also stops if canResend becomes true some other way. With a start of 60,
            // the count reaches 0 after about 60 one-second ticks, and then resend is enabled.
            while (state.value.resendCountdownSeconds > 0 && !state.value.canResend) {
                delay(1_000)
                state.update { it.copy(resendCountdownSeconds = it.resendCountdownSeconds - 1) }
                if (state.value.resendCountdownSeconds == 0) {
                    state.update { it.copy(canResend = true) }
                    break
                }
            }
        }
    }

    fun resend() {
        // Ignores taps while the countdown runs or a request is in flight, so only one request
        // goes out per window.
        if (!state.value.canResend) return

        // canResend is set false before the request, so a second tap returns early until the
        // request succeeds or fails.
        state.update { it.copy(isLoading = true, resendCountdownSeconds = rateLimitSeconds, canResend = false) }

        when (credential) {
            Credential.Username -> {
                apiCalls {
                    onError { error ->
                        state.update { it.copy(isLoading = false, canResend = true) }
                        showResendError(error.error)
                    }

                    val response = callSync {
                        selneRelApiService.requestUsernames(email)
                    }

                    onSuccess {
                        // The server's rateLimitSeconds replaces the local start. If it is 0,
                        // startCountdown enables resend at once.
                        state.update { it.copy(isLoading = false, resendCountdownSeconds = response.rateLimitSeconds) }
                        infoBarManager.enqueueInfoBar(StringResources.recoverUsernameEmailResent)
                        startCountdown()
                    }
                }
            }

            Credential.Password -> {
                // Only ApiException is caught here; its baseError goes through the same display
                // path as the username branch.
                viewModelScope.launch {
                    try {
                        val response = selneRelApiService.requestPasswordReset(email)
                        state.update { it.copy(isLoading = false, resendCountdownSeconds = response.rateLimitSeconds) }
                        infoBarManager.enqueueInfoBar(StringResources.recoverPasswordEmailResent)
                        startCountdown()
                    } catch (e: ApiException) {
                        state.update { it.copy(isLoading = false, canResend = true) }
                        showResendError(e.baseError)
                    }
                }
            }
        }
    }

    private fun showResendError(baseError: BaseError) {
        // No error field or code is excluded when picking the error to show.
        val ignoredFields = LinkedHashSet<Any?>()
        val ignoredCodes = LinkedHashSet<Any?>()
        // Each error kind becomes an info bar message. A file size is divided by 1024 twice with
        // integer division, so 5_500_000 shows as 5. A rate limit shows retryAfter as text. Auth,
        // retry, other, MFA and new-device errors pass null for the default message.
        when (baseError) {
            is TruthErrors -> {
                // For a non-empty list, the first error that passes both filters is mapped and
                // shown; with empty filter sets that is always the first error.
                if (baseError.errors.isNotEmpty()) {
                    baseError.errors.firstOrNull {
                        !ignoredFields.contains(it.errorField) &&
                                !ignoredCodes.contains(it.errorCode)
                    }?.let { infoBarManager.showMessageDefault(ErrorMapper.map(it)) }
                } else {
                    // An empty error list still shows the default message rather than nothing.
                    infoBarManager.showMessageDefault(null)
                }
            }
            is ExceptionError -> infoBarManager.showMessageDefault(
                baseError.exception.message?.let { Str(it) }
            )
            is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
            is FileTooLargeError -> infoBarManager.showMessageDefault(
                ResId(ErrorKind.ErrorTypeNetwork, (baseError.size / 1024 / 1024).toString())
            )
            is RateLimitError -> infoBarManager.showMessageDefault(
                ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString())
            )
            is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
        }
    }
}
