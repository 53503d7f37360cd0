/*
 * Keeps the followed-by screen state in one StateFlow and updates it from two streams that are
 * collected when the view model is created. One stream brings relationship updates from the user
 * relationships cache, and the other brings the followed users list from the relationship
 * interactors. Follow and unfollow run as coroutines through the same interactors and pass their
 * results to handleError. This class writes nothing to the state after follow or unfollow; it
 * relies on those two streams to emit again.
 */
package com.torletor.app.features.alerts

import ads.AdImpressionManager
import com.torletor.app.data.api.service.status.StatusApiService
import app.preferences.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import followedby.AlertsFollowedByEvent
import followedby.AlertsFollowedByUiState
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavHandler
import relationships.RelationshipInteractors
import rumble.RumbleApiService
import app.actions.EngagementActions as BaseTimelineInteractors
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import relationships.UserRelationshipsCache
import video.VideoManager
import base.BaseTimelineViewModel

/**
 * Most constructor parameters are only handed to BaseTimelineViewModel. The ones marked override
 * supply members that the base class declares, and interactors stays public.
 */
@HiltViewModel
class AlertsFollowedByViewModel @Inject constructor(
    val interactors: RelationshipInteractors,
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
    private val statusUpdateService: StatusUpdateService,
    override val preferencesManager: PreferencesManager,
    override val navHandler: NavHandler,
) : BaseTimelineViewModel<AlertsFollowedByEvent, AlertsFollowedByUiState>(
    statusApiService = statusApiService,
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    videoManager = videoManager,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupsUpdateService = groupsUpdateService,
    adImpressionManager = adImpressionManager,
    baseInteractors = baseTimelineInteractors
) {

    /**
     * Starts with an empty user list so the screen has a state before either stream emits.
     */
    override val uiState: MutableStateFlow<AlertsFollowedByUiState> =
        MutableStateFlow(AlertsFollowedByUiState(users = emptyList()))

    init {
        launch {
            // Each emission is added onto the relationships already in state with +, so earlier
            // entries stay instead of being replaced wholesale.
            userRelationshipsCache.relationships().collect { relationships ->
                uiState.update { state ->
                    state.copy(
                        relationships = state.relationships + relationships
                    )
                }
            }
        }
        launch {
            // Unlike relationships, each users emission replaces the whole list.
            interactors.followedUsers().users().collect { users ->
                uiState.update { state ->
                    state.copy(
                        users = users
                    )
                }
            }
        }
    }

    fun follow(id: String) {
        launch {
            // notify = true is passed only when following; unfollow sends no such flag.
            interactors.follow().execute(id, notify = true).handleError()
        }
    }

    fun unfollow(id: String) {
        launch {
            interactors.unfollow().execute(id).handleError()
        }
    }
}
