/*
 * Drives the welcome screen's create-account button. A tap records an analytics event, sets a
 * loading flag in the state flow and starts a create-account session on an application-wide
 * coroutine scope. On success the app navigates to the returned step's route, tracks a start event
 * and clears the flag 200 ms later. On error the flag is cleared, an info bar message is chosen by
 * error type, and the failure is reported with its response code.
 */
package app.authenticator.welcome

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.authenticator.createaccount.CreateAccountErrorReporter
import app.common.base.BaseViewModel
import app.errors.ResId
import app.errors.Str as PlainText
import app.navhost.NavHandler
import app.paging2.ApiResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.splash.SplashScreenHelper
import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import analytics.events.TrackingEventProvider
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.errors.toErrorMessage as toInfoBarMessage
import resources.R.string

class WelcomeViewModel(
    val splashScreenHelper: SplashScreenHelper,
    navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker,
    @ApplicationScope
    private val externalScope: CoroutineScope,
) : BaseViewModel<WelcomeUiState, WelcomeViewModelState>() {

    /**
     * Only isLoadingCreateAccount is changed in this class; isVerifyingIntegrity keeps its default
     * of false.
     */
    override val stateFlow = MutableStateFlow(WelcomeViewModelState())

    init {
        splashScreenHelper.disableAnimation()
    }

    fun onCreateAccount() {
        analytics.track(FirebaseMixpanelEvent.CreateAccountTapped)
        createAccountSession()
    }

    private fun createAccountSession() {
        stateFlow.update {
            it.copy(isLoadingCreateAccount = true)
        }

        // Runs on externalScope rather than a view-model scope, so the request and its handlers
        // carry on after this view model is cleared. The loading flag set above is reset only by
        // one of the two handlers.
        externalScope.apiCalls {
            onError {
                handleCreateAccountResult(it)
            }
            // The step returned here is the one the success handler navigates with.
            val step = with(createAccountRepository) { startCreateAccountSession() }

            onSuccess {
                navigateAfterCreateAccount(step)
            }
        }
    }

    private suspend fun handleCreateAccountResult(response: ApiResponse.Error)  {
        val apiError = response.error
        val responseCode = response.code
        // Resets the loading flag before any message is chosen, so it is cleared for every error
        // type.
        clearIntegrityVerificationState()

        val vpnFields: Set<ErrorField> = emptySet()
        val vpnCodes: Set<ErrorCode> = setOf(ErrorCode.VpnDetected)

        // A VPN error is always shown on its own; the remaining errors are filtered below.
        val vpnError = (apiError as? TruthErrors)?.errors?.firstOrNull { it.errorCode == ErrorCode.VpnDetected }
        vpnError?.let { infoBarManager.showMessageDefault(it.toInfoBarMessage()) }

        when (apiError) {
            is TruthErrors -> {
                if (apiError.errors.isEmpty()) {
                    infoBarManager.showMessageDefault(null)
                } else {
                    // With vpnFields empty, only the code filter applies. For errors [VpnDetected,
                    // EmailTaken], the info bar gets the VPN message above and then EmailTaken.
                    // For [VpnDetected] alone, nothing more is shown.
                    apiError.errors.firstOrNull { it.errorField !in vpnFields && it.errorCode !in vpnCodes }
                        ?.let { infoBarManager.showMessageDefault(it.toInfoBarMessage()) }
                }
            }

            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry -> infoBarManager.showMessageDefault(null)

            is ExceptionError -> infoBarManager.showMessageDefault(apiError.exception.message?.let { PlainText(it) })
            is GenericError -> infoBarManager.showMessageDefault(PlainText(apiError.message))
            is FileTooLargeError -> infoBarManager.showMessageDefault(ResId(string.ErrorTypeNetwork, (apiError.size / 1024 / 1024).toString()))
            is RateLimitError -> infoBarManager.showMessageDefault(ResId(string.ErrorTypeRateLimit, apiError.retryAfter.toString()))
            is MFAChallengeError -> infoBarManager.showMessageDefault(null)
            is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
        }

        // Every error type is reported, after its message is shown, against the same fixed
        // registration path.
        CreateAccountErrorReporter.reportCreateAccountError(
            error = apiError,
            code = responseCode,
            endPointPath = "/api/v1/pepe/registrations"
        )
    }

    private suspend fun navigateAfterCreateAccount(step: CreateAccountRepository.Step) {
        navHandler.navigateTo(step.route)
        analytics.track(TrackingEventProvider.CreateAccountStart)

        // Keeps the loading flag true for 200 ms after navigation starts.
        delay(200)
        stateFlow.update {
            it.copy(isLoadingCreateAccount = false)
        }
    }

    private fun clearIntegrityVerificationState() {
        stateFlow.update {
            it.copy(isLoadingCreateAccount = false)
        }
    }
}
