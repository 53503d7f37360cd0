/*
 * Builds the state for a screen that shows partner onboarding in a web view. It uses three
 * navigation arguments and the current session user. On construction it reads eventId, contractId
 * and position from the saved state and copies them into the state flow. It then chooses the
 * screen state once: either a web view address built from the user's external account id and the
 * configured onboarding host, or an error event when that id is unusable. Nothing later in the
 * class changes the screen state again.
 */
package app.cdna.onboarding

import androidx.lifecycle.SavedStateHandle
import app.predictions.cdna.CdnaAuthManager
import base.BankAccountViewModel
import com.torletor.features.predictions.cdna.common.CdnaConfig
import com.torletor.features.predictions.cdna.common.CdnaUsernameManager
import com.squareup.moshi.Moshi
import com.torletor.features.predictions.cdna.auth.CDNAEnvironment
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cdna.CdnaInteractors
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.session.SessionManager

@HiltViewModel
class CdnaOnboardingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val sessionManager: SessionManager,
    val cdnaConfig: CdnaConfig,
    interactors: CdnaInteractors,
    cdnaAuthManager: CdnaAuthManager,
    cdnaUsernameManager: CdnaUsernameManager,
    environment: CDNAEnvironment,
    moshi: Moshi
) : BankAccountViewModel() {

    /**
     * Starts as Loading with empty arguments; the init block below replaces both.
     */
    override val state = MutableStateFlow(
        CdnaOnboardingViewModelState(
            state = Loading,
            isWebViewLoading = false,
            eventId = "",
            contractId = "",
            position = ""
        )
    )

    /**
     * Each argument must be in the saved state, or checkNotNull throws IllegalStateException and
     * construction fails.
     */
    val eventId: String = checkNotNull(savedStateHandle.get<String>("eventId"))
    val contractId: String = checkNotNull(savedStateHandle.get<String>("contractId"))
    val position: String = checkNotNull(savedStateHandle.get<String>("position"))

    /**
     * Runs after the property initializers above, so the three arguments are already read when
     * copied into state.
     */
    init {
        state.update {
            it.copy(
                eventId = eventId,
                contractId = contractId,
                position = position
            )
        }

        // A null user, null id or blank id all lead to the error event and no web view.
        val externalAccountId = sessionManager.user.value?.externalAccountId
        val cdnaPartnerId = if (!externalAccountId.isNullOrBlank()) {
            externalAccountId
        } else {
            state.update {
                it.copy(state = EventUpdate("Unable to load. Please try again later."))
            }
            null
        }

        // Runs only when an id was found, so the error event and the web view address never both
        // get set.
        cdnaPartnerId?.let {
            val url =
                "https://${cdnaConfig.environment.onboardingHost}/account-application-ui-service/html/b2b-onboarding.html?partnerMemberIdentifier=$it&partnerId=PARTNER_ID&isMobile=true"
            state.update { current -> current.copy(state = ShowOnboardingWebView(url)) }
        }
    }
}
