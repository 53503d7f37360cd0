/*
 * Backs the alerts settings screen with a single state flow, exposed through uiState. The state is
 * built in LOADING and immediately moved to SUCCEEDED by init during construction. Because of
 * that, any collector that subscribes after the view model exists sees SUCCEEDED first.
 */
package com.torletor.app.features.alerts

import base.BaseViewModel
import video.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import state.AlertsSettingsEvent
import state.AlertsSettingsUiState
import repository.AlertsRepository
import domain.AlertsInteractors
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import relationships.UserRelationshipsCache
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import ads.AdImpressionManager
import infobar.InfoBarManager
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import rumble.RumbleApiService

class AlertsSettingsViewModel(
    private val interactors: AlertsInteractors,
    private val alertsRepository: AlertsRepository,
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
    private val statusUpdateService: StatusUpdateService
    ) : BaseViewModel<AlertsSettingsEvent, AlertsSettingsUiState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors
) {

    override val uiState: MutableStateFlow<AlertsSettingsUiState>
        get() = _uiState
    /**
     * The LOADING value here is replaced before the constructor returns.
     */
    private val _uiState = MutableStateFlow(AlertsSettingsUiState(UiLoadingState.LOADING))

    /**
     * Must follow the _uiState declaration, since Kotlin initializes in source order and uiState
     * reads that field. update applies the change atomically to the current value.
     */
    init {
        uiState.update {
            it.withLoadingState(UiLoadingState.SUCCEEDED)
        }
    }
}
