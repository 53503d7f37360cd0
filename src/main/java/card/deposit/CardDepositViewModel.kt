/*
 * Reads the login name and card-adding flag from saved navigation state, then fetches an auth
 * token in viewModelScope. The screen reads loading, token and error fields from uiState and
 * collects depositEvents for one-off navigation. A token ends loading and is stored in the state.
 * A null token only ends loading, then a PopAfterFailure event is sent once something collects
 * depositEvents.
 */
package card.deposit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import app.predictions.cdna.CdnaAuthManager
import com.torletor.features.predictions.cdna.common.CdnaConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardDepositViewModel(
    savedStateHandle: SavedStateHandle,
    private val authManager: CdnaAuthManager,
    private val analytics: AnalyticsTracker,
    cdnaConfig: CdnaConfig,
    moshi: Moshi
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        CardDepositUiState(
            isLoading = true,
            memberLoginName = "",
            isAddingCard = false,
            authToken = null,
            depositSuccess = false,
            depositAmount = null,
            errorMessage = null
        )
    )
    val uiState: StateFlow<CardDepositUiState> = _uiState.asStateFlow()

    /**
     * No replay or buffer: an event waits until the screen collects, so it is neither lost nor
     * delivered twice.
     */
    private val _depositEvents = MutableSharedFlow<EventUpdate>()
    val depositEvents: SharedFlow<EventUpdate> = _depositEvents.asSharedFlow()

    init {
        // Read memberLoginName and isAddingCard from saved state
        val memberLoginName = savedStateHandle.get<String>("memberLoginName") ?: ""
        val isAddingCard = savedStateHandle.get<Boolean>("isAddingCard") ?: false
        
        // update swaps in the copy atomically, so other fields such as isLoading = true keep their
        // initial values.
        _uiState.update {
            it.copy(
                memberLoginName = memberLoginName,
                isAddingCard = isAddingCard
            )
        }
        analytics.track(FirebaseMixpanelEvent(6))
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // A null token is treated as failure; no error message is set in either branch.
            val authToken = authManager.getAuthToken()
            if (authToken != null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        authToken = authToken
                    )
                }
            } else {
                _uiState.update { it.copy(isLoading = false) }
                // A SharedFlow with no replay drops values emitted while nobody collects, so this
                // suspends until the screen subscribes.
                _depositEvents.subscriptionCount.first { it > 0 }
                _depositEvents.emit(EventUpdate.PopAfterFailure)
            }
        }
    }
}
