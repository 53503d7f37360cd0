/*
 * Drives the alert-filter ordering settings screen. It holds one state flow that starts in
 * LOADING, with no filters and the stored marketing-alerts preference. Two collectors started in
 * init then keep that state current: one follows the preference and one follows the filters from
 * interactors.filterLoader. User actions go the other way: toggling, reordering, removing and
 * saving are handed to launchWithPreferences or to parts of interactors. This class does not write
 * the results of those actions into state itself.
 */
package com.torletor.app.features.alerts

import base.BaseViewModel
import video.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import navigation.showSnackbar
import messages.SnackbarMessage
import state.AlertsSettingsOrderEvent
import state.AlertsSettingsOrderUiState
import filters.AlertFilter
import repository.AlertsRepository
import domain.AlertsOrderInteractors
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import relationships.UserRelationshipsCache
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey
import com.torletor.app.features.preferences.PreferenceHost
import ads.AdImpressionManager
import infobar.InfoBarManager
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import appstate.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginApiService
import rumble.RumbleApiService
import lifecycle.AppStateManager

class AlertsSettingsOrderViewModel(
    val interactors: AlertsOrderInteractors,
    private val alertsRepository: AlertsRepository,
    override val loginApiService: LoginApiService,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val preferencesManager: PreferencesManager,
    statusUpdateService: StatusUpdateService,
    override val appStateManager: AppStateManager
) : BaseViewModel<AlertsSettingsOrderEvent, AlertsSettingsOrderUiState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors
), PreferenceHost {

    /**
     * Exposes the same flow object as _uiState. The getter is evaluated on each access, so it
     * works even though _uiState is declared below it.
     */
    override val uiState: MutableStateFlow<AlertsSettingsOrderUiState>
        get() = _uiState
    private val _uiState = MutableStateFlow(
        AlertsSettingsOrderUiState(
            UiLoadingState.LOADING,
            emptyList(),
            marketingAlertsEnabled = preferencesManager.get(TruthPrefKey.ReceiveMarketingMessageAlerts) as Boolean
        )
    )

    /**
     * Must stay below the _uiState declaration, because Kotlin runs property initializers and init
     * blocks in source order and the code here reads that field.
     */
    init {
        launch {
            // awaitState never returns
            appStateManager.awaitState(AppState.Ready) {
                // Runs once the app state reaches Ready; autoDismiss = false stops the snackbar
                // from closing on its own.
                showSnackbar(context(), SnackbarMessage.Alerts.Settings.AlertsUpdated, autoDismiss = false)
            }
        }

        launch {
            // collectLatest abandons unfinished handling of an older value when a new one arrives.
            // update swaps the state atomically, so this collector and the filter collector never
            // overwrite each other's fields.
            preferencesManager.observe(TruthPrefKey.ReceiveMarketingMessageAlerts)
                .collectLatest { enabled ->
                    _uiState.update { it.copy(marketingAlertsEnabled = enabled) }
                }
        }

        getAlertFilters()
    }

    private fun getAlertFilters() {
        launch {
            interactors.filterLoader.observeFilters().collectLatest { filters ->
                _uiState.update { it.copy(filters = filters) }
            }
        }
    }

    fun onShowMarketingAlertsToggled(isChecked: Boolean) {
        launchWithPreferences { prefs ->
            prefs.setMarketingAlertsEnabled(isChecked)
        }
    }

    fun saveListOrder() {
        launch {
            interactors.listOrderSaver.save().show()
        }
    }

    fun reorderFilters(fromIndex: Int, toIndex: Int) {
        // Only the interactor is told about the move; the new order reaches uiState only if the
        // flow collected in getAlertFilters later emits it.
        interactors.filterOrder.move(fromIndex, toIndex)
    }

    fun removeAlertFilter(item: AlertFilter) {
        interactors.filterRemover.remove(item)
    }
}
