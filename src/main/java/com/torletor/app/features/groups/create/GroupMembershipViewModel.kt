/*
 * Drives the screen where a group's visibility is chosen. It either creates a new group from the
 * repository's pending create model or re-submits an existing group loaded from the navigation
 * arguments. State lives in one GroupMembershipState flow, which is seeded from and kept merged
 * with the relationship cache. Both submit paths set the loading state to LOADING, then to
 * SUCCEEDED or FAILED. On success they log an analytics event and navigate to the GroupCreated
 * route. Failures go through handleError, which turns each ApiResult kind into an info bar
 * message.
 */
package com.torletor.app.features.groups.create

import B5.BaseViewModel
import Ca.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import Ga.NavHandler
import I7.GroupsRepository
import Ia.NavRoutes
import J3.NavDestinations
import L6.ApiResult
import L6.ApiResultCodeError
import L6.ApiResultHttpError
import L6.ApiResultMessage
import L6.ApiResultNetworkError
import L6.ApiResultNoConnection
import L6.ApiResultOffline
import L6.ApiResultRateLimited
import L6.ApiResultTimeout
import P7.ErrorDetails
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.analytics.ParametersBuilder
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import d7.AdImpressionManager
import i6.InfoBarManager
import i7.GroupRelationshipsCache
import i7.GroupsApiService
import j7.ImageProcessor
import j7.UriAccessor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l8.GroupMembershipNavArgs
import m8.GroupMembershipEvent
import m8.GroupMembershipState
import o8.GroupMembershipInteractors
import t6.ApiErrorMapper
import t6.ErrorMessage
import t6.htmlToPlainText
import t6.toUri
import u7.RumbleApiService
import z5.ErrorStrings

/**
 * ViewModel for group membership.
 */
class GroupMembershipViewModel(
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val navHandler: NavHandler,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val groupsRepository: GroupsRepository,
    val groupMembershipInteractors: GroupMembershipInteractors,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<GroupMembershipEvent, GroupMembershipState>(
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
    /**
     * Seeded with the cache's current relationships so the first state already holds them, before
     * the collector started in init emits anything.
     */
    override val uiState = MutableStateFlow(
        GroupMembershipState(
            relationships = groupRelationshipsCache.relationships.value
        )
    )

    /**
     * When groupId is absent, no group is loaded, currentGroup stays null, and updateGroup does
     * nothing.
     */
    private val navArgs = GroupMembershipNavArgs(savedStateHandle)
    /**
     * Only getCurrentGroup sets this. It is non-null only after a successful load and is reset to
     * null when the load fails.
     */
    private var currentGroup: TruthGroup? = null
    private var createGroupJob: Job? = null

    init {
        // Started in init so the state follows the relationship cache for as long as this view
        // model's coroutines run.
        subscribeGroupRelationships()
        navArgs.groupId?.let { groupId ->
            getCurrentGroup(groupId = groupId)
        }
    }

    /**
     * Loads the group named by the navigation arguments and copies its id and visibility into
     * state. If the group has no relationship, the relationship is requested separately.
     */
    private fun getCurrentGroup(groupId: String) {
        launch {
            val groupResult = groupMembershipInteractors.getMembersOnlyGroup.getGroup(groupId = groupId)

            // An error marks the screen FAILED and is reported. The value check below then decides
            // whether the rest of the coroutine continues.
            groupResult.errorOrNull()?.let { error ->
                currentGroup = null
                uiState.update { currentState ->
                    currentState.copy(
                        loadingState = UiLoadingState.FAILED
                    )
                }
                handleError(error)
            }

            // return@launch ends only this coroutine, so no state copy, relationship request or
            // analytics event follows a missing value.
            val group = groupResult.valueOrNull() ?: return@launch

            currentGroup = group

            // Visibility is taken from the server copy, so it overwrites any visibility chosen
            // through setGroupVisibility before the load finished.
            uiState.update { currentState ->
                currentState.copy(
                    groupId = group.id,
                    visibility = group.visibility,
                    loadingState = UiLoadingState.SUCCEEDED
                )
            }

            // load the relationship
            if (group.relationship == null) {
                // Only the error of this call is used here. Relationship data reaches uiState
                // solely through the cache collector in subscribeGroupRelationships.
                val result = groupMembershipInteractors.getGroupRelationships.getGroupRelationships(
                    groupIds = listOf(groupId)
                )
                result.errorOrNull()?.let { error ->
                    handleError(error)
                }
            }

            // Logged with success "true" even if the relationship request above failed, because
            // that failure is reported but does not stop the coroutine.
            firebaseAnalytics.logEvent(
                "group_created",
                ParametersBuilder().apply {
                    param("success", "true")
                }.bundle
            )
        }
    }

    private fun subscribeGroupRelationships() {
        launch {
            // Each emission is combined with the relationships already in state using plus instead
            // of replacing them, so entries held in state are kept across emissions.
            groupRelationshipsCache.relationships.collect { relationships ->
                uiState.update { currentState ->
                    currentState.copy(
                        relationships = currentState.relationships + relationships
                    )
                }
            }
        }
    }

    /**
     * Sets the group visibility.
     */
    fun setGroupVisibility(groupVisibility: GroupVisibility) {
        // Only local state changes. Nothing is sent until createGroup or updateGroup reads
        // uiState.value.visibility.
        uiState.update { currentState ->
            currentState.copy(visibility = groupVisibility)
        }
    }

    /**
     * Creates the group.
     */
    fun createGroup() {
        // When the repository has no pending create model, the call does nothing: the loading
        // state is not touched and no error is shown.
        groupsRepository.getCreateGroupModel()?.let { groupModel ->
            val group = groupModel.copy(
                visibility = uiState.value.visibility
            )
            // LOADING is set before the coroutine starts so the UI reflects the submit at once.
            uiState.update { currentState ->
                currentState.copy(
                    loadingState = UiLoadingState.LOADING
                )
            }

            createGroupJob = launch {
                // create the group
                val createGroupResult = groupMembershipInteractors.createGroup.createGroup(group = group)
                createGroupResult.errorOrNull()?.let { error ->
                    uiState.update { currentState ->
                        currentState.copy(
                            loadingState = UiLoadingState.FAILED
                        )
                    }
                    handleError(error)
                }
                // The destructured first component of the created result is used as the group id
                // for navigation.
                createGroupResult.valueOrNull()?.let { (groupId) ->
                    uiState.update { currentState ->
                        currentState.copy(
                            loadingState = UiLoadingState.SUCCEEDED
                        )
                    }
                    firebaseAnalytics.logEvent(
                        "group_created",
                        ParametersBuilder().apply {
                            param("success", "true")
                        }.bundle
                    )

                    // Pops back to the root route using NavDestinations.popInclusive, then opens
                    // GroupCreated with isNew = true.
                    navHandler.navigateTo(
                        route = NavRoutes.GroupsRoutes.GroupCreated(
                            groupId = groupId,
                            isNew = true
                        ),
                        navModifier = {
                            popUpTo(NavRoutes.rootRoute(), NavDestinations.popInclusive)
                        }
                    )
                }
            }
        }
    }

    /**
     * Updates the group.
     */
    fun updateGroup() {
        // Does nothing while no group has been loaded.
        currentGroup?.let { truthGroup ->
            uiState.update { currentState ->
                currentState.copy(
                    loadingState = UiLoadingState.LOADING
                )
            }

            // Only EveryoneApprovalRequired and MembersOnly count as private, and every other
            // visibility sends false. For example, MembersOnly gives isPrivate = true.
            val isPrivate = uiState.value.visibility == GroupVisibility.EveryoneApprovalRequired ||
                uiState.value.visibility == GroupVisibility.MembersOnly

            // Apart from privacy, every field is re-sent from the loaded group. The description is
            // converted from HTML to plain text, and each tag has "#" removed and is trimmed, with
            // blank results and null names dropped. For example, " #news " becomes "news", and "#"
            // is dropped.
            launch {
                // update the group
                val updateGroupResult = groupMembershipInteractors.updateGroup.updateGroup(
                    groupId = truthGroup.id,
                    title = truthGroup.title,
                    description = truthGroup.description.htmlToPlainText(),
                    isPrivate = isPrivate,
                    avatarUri = truthGroup.avatarStatic.toUri(),
                    headerUri = truthGroup.headerStatic.toUri(),
                    tags = truthGroup.tags.mapNotNull { tag ->
                        tag.name?.replace("#", "")?.trim()?.takeIf { it.isNotEmpty() }
                    }
                )
                updateGroupResult.errorOrNull()?.let { error ->
                    uiState.update { currentState ->
                        currentState.copy(
                            loadingState = UiLoadingState.FAILED
                        )
                    }
                    handleError(error)
                }
                // Unlike createGroup, isNew is not passed, so GroupCreated receives its default
                // for that argument.
                updateGroupResult.valueOrNull()?.let { (groupId) ->
                    uiState.update { currentState ->
                        currentState.copy(
                            loadingState = UiLoadingState.SUCCEEDED
                        )
                    }
                    firebaseAnalytics.logEvent(
                        "group_created",
                        ParametersBuilder().apply {
                            param("success", "true")
                        }.bundle
                    )

                    navHandler.navigateTo(
                        route = NavRoutes.GroupsRoutes.GroupCreated(
                            groupId = groupId
                        ),
                        navModifier = {
                            popUpTo(NavRoutes.rootRoute(), NavDestinations.popInclusive)
                        }
                    )
                }
            }
        }
    }

    /**
     * Shows the info bar message that matches the given API error.
     */
    private fun handleError(apiError: ApiResult) {
        // The mapper's error decides which branch below shows a message.
        val errorParser = ApiErrorMapper(apiError)
        when (val error = errorParser.error) {
            is ApiError.TruthErrors -> {
                // An empty error list shows the info bar with no message text, leaving the content
                // to InfoBarManager.
                if (error.errors.isEmpty()) {
                    infoBarManager.show(message = null)
                } else {
                    // Shows the first error whose code and message are both outside the mapper's
                    // ignore lists. For errors [A with an ignored code, B], B is shown. If every
                    // error is ignored, no info bar appears.
                    error.errors.firstOrNull { truthError ->
                        !errorParser.ignoredCodes.contains(truthError.code) &&
                            !errorParser.ignoredMessages.contains(truthError.message)
                    }?.let { truthError ->
                        infoBarManager.show(message = errorParser.toErrorMessage(truthError))
                    }
                }
            }

            is ApiResult.ApiResultFailure -> {
                // A throwable without a message leads to show(message = null).
                error.throwable.message.let { message ->
                    infoBarManager.show(message = message?.let {
                        ErrorMessage.Text(value = it)
                    })
                }
            }

            is ApiResultMessage -> {
                infoBarManager.show(message = ErrorMessage.Text(value = error.message))
            }

            is ApiResultHttpError -> {
                // The generic error string gets the formatted HTTP error details as its argument.
                infoBarManager.show(
                    message = ErrorMessage.Resource(
                        value = ErrorStrings.GENERIC,
                        arg1 = ErrorDetails.format(error)
                    )
                )
            }

            is ApiResultCodeError -> {
                // The numeric code is passed as text into the code error string.
                infoBarManager.show(
                    message = ErrorMessage.Resource(
                        value = ErrorStrings.CODE,
                        arg1 = error.code.toString()
                    )
                )
            }

            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> {
                // Connectivity, timeout, rate-limit, MFA and new-device errors all pass a null
                // message, leaving the text to InfoBarManager.
                infoBarManager.show(message = null)
            }
        }
    }
}
