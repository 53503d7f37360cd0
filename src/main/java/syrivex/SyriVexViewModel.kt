/*
 * Builds a screen's state from saved navigation arguments, then fetches an auth token in the
 * background. The state starts as loading with placeholder values. Init replaces the name and
 * balance from the SavedStateHandle and logs an analytics event. It then launches a coroutine that
 * either stores the token or emits a one-off missing-token event for the screen to handle.
 */
package syrivex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.Moshi

import kotlinx.coroutines.launch

import app.predictions.cdna.CdnaAuthManager
import com.torletor.features.predictions.cdna.common.CdnaConfig

import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SyriVexViewModel(
    savedStateHandle: SavedStateHandle,
    private val authManager: CdnaAuthManager,
    private val analytics: AnalyticsTracker,
    cdnaConfig: CdnaConfig,
    @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        SyriVexUiState(
            isLoading = true,
            memberLoginName = "",
            availableBalance = "0.00",
            authToken = null,
            withdrawalSuccess = false,
            withdrawalAmount = null,
            withdrawalCardEnding = null,
            errorMessage = null
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _events = MutableSharedFlow<AuthTokenMissing>()
    val events = _events.asSharedFlow()

    init {
        // Missing arguments fall back to an empty name and a balance of "0.00", matching the
        // initial state.
        val memberLoginName = savedStateHandle.get<String>("memberLoginName") ?: ""
        val balanceStr = savedStateHandle.get<String>("availableBalance") ?: "0.00"

        _uiState.update { it.copy(memberLoginName = memberLoginName, availableBalance = balanceStr) }

        analytics.track(FirebaseMixpanelEvent(7))

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val authToken = authManager.getAuthToken()
            // Both branches clear isLoading, so loading ends whether or not a token was returned.
            if (authToken != null) {
                _uiState.update { it.copy(isLoading = false, authToken = authToken) }
            } else {
                _uiState.update { it.copy(isLoading = false) }
                _events.emit(AuthTokenMissing)
            }
        }
    }

}
