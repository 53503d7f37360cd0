/*
 * Runs the app-integrity step of account creation. A state flow holds this step's progress page
 * and a loading flag. continueToNextStep asks the repository to verify integrity inside an
 * apiCalls block. A success navigates to the step the repository returns; a failure shows an error
 * bar and reports the error. Analytics events record when the view model is created and each
 * outcome.
 */
package app.authenticator.createaccount

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.navhost.NavHandler
import com.torletor.app.data.repository.CreateAccountRepository
import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import analytics.events.FirebaseMixpanelEvent.FirebaseCreateAccountAppIntegrityVerificationFailure
import analytics.events.FirebaseMixpanelEvent.FirebaseCreateAccountAppIntegritySuccess
import analytics.events.TrackingEventProvider.AppIntegrityVerificationFailure
import analytics.events.TrackingEventProvider.AppIntegritySuccess
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CreateAccountAppIntegrityViewModel(
    // Not stored here; navigation goes through the base view model's handler.
    navHandler: NavHandler,
    private val createAccountRepository: CreateAccountRepository,
    private val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<AccountPageState, CreateAccountAppIntegrityViewModelState>() {
    /**
     * The progress page is read once, at construction, for the APP_INTEGRITY step, and isLoading
     * starts false.
     */
    private val state = MutableStateFlow(
        CreateAccountAppIntegrityViewModelState(
            pageOf = createAccountRepository.getStepProgress(CreateAccountRepository.Step.APP_INTEGRITY)
        )
    )
    /**
     * This returns the same backing flow each time, so every update made here is what the base
     * class observes.
     */
    override val stateFlow: MutableStateFlow<CreateAccountAppIntegrityViewModelState> get() = state

    init {
        // This event fires once per view model instance, when the view model is created.
        analytics.track(FirebaseMixpanelEvent.OnCreateAccount)
    }

    fun continueToNextStep() {
        // The loading flag is raised before the request, and both outcome blocks lower it again.
        state.update { it.copy(isLoading = true) }
        apiCalls {
            // The failure block is declared ahead of the call; baseError and code come from the
            // apiCalls scope. It reports the error with the verify endpoint path.
            onFailure {
                state.update { it.copy(isLoading = false) }
                infoBarManager.showErrBar(baseError)
                CreateAccountErrorReporter.reportCreateAccountError(
                    error = baseError,
                    code = code,
                    endPointPath = "/api/v2/pepe/verify_realuser/request"
                )
                analytics.track(AppIntegrityVerificationFailure)
                analytics.track(FirebaseCreateAccountAppIntegrityVerificationFailure)
            }
            // The value returned by the repository names the next step, and the success block
            // navigates to its route.
            val nextStep = callSync {
                createAccountRepository.verifyIntegrity()
            }
            onSuccess {
                // Navigation happens before the loading flag is cleared.
                navHandler.navigateTo(nextStep.route, null)
                state.update { it.copy(isLoading = false) }
                analytics.track(AppIntegritySuccess)
                analytics.track(FirebaseCreateAccountAppIntegritySuccess)
            }
        }
    }
}
