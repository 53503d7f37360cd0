/*
 * Drives a screen that lists group posts for one hashtag. It loads the first page through the
 * interactors, then appends further pages by following the link header. A single MutableStateFlow
 * holds the feed items, loading state and relationship maps for the UI. The init block subscribes
 * to the user and group relationship caches and to the created/edited status stream, merges each
 * emission into that state, and then starts the first load. Both loaders share isFetching and
 * pagingInfo: the first load clears paging info and replaces the list, while the next-page load
 * needs a link stored by an earlier load and appends to the list. Join and leave calls go through
 * the interactors, publish group events and show info bars, and each failure path maps the error
 * to an info bar message in the same way.
 */
package app.groups.hashtag

import androidx.lifecycle.SavedStateHandle
import analytics.events.GroupEvent as GroupAnalyticsEvent
import app.api.deferred.ApiCalls.Companion.apiCalls
import relationships.UserRelationshipsCache
import app.common.base.LegacyTimelineViewModel
import app.data.GroupEvent
import app.data.GroupsUpdateService
import app.data.StatusCreatedEditedService
import errorkinds.ErrorKind
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage as toMessage
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.group.GroupRepository
import app.group.interactors.GroupHashTagTruthsInteractors
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.navigation.routes.GroupsGraph
import app.paging2.LinkHeader
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.strings.StringResources
import app.support2.getOrNull
import app.support2.onFailure as onError
import app.support2.onSuccess
import app.video.player.VideoPlayerManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import timeline.TimelineRepository
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The viewmodel that handles the hash tagged group truths
 * - this should also handle scrolling down for more
 * - also handle group membership changes
 *
 */
class GroupHashTagTruthsViewModel(
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val groupHashTagTruthsInteractors: GroupHashTagTruthsInteractors,
    private val groupsUpdateService: GroupsUpdateService,
    private val groupsRelationshipsCache: GroupRelationshipStore,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    savedStateHandle: SavedStateHandle,
    videoManager: VideoPlayerManager,
    private val groupsApiService: GroupRepository,
    infoBarManager: InfoBarController,
    private val timelineRepository: TimelineRepository
) : LegacyTimelineViewModel<GroupHashTagState, GroupHashTagViewModelState>(videoManager, infoBarManager) {
    // keeping paging info for hashtag feed
    private var pagingInfo: LinkHeader? = null

    // Route args extracted from the saved state
    private val routeArgs = GroupHashTagTruthsArgs(savedStateHandle)

    /**
     * The state starts with the route tag, LOADING, the base session id as ad scope key, and a
     * snapshot of both relationship caches as they are at construction; the collectors in init
     * merge in later cache emissions.
     */
    private val state = MutableStateFlow(
        GroupHashTagViewModelState(
            tag = routeArgs.tag,
            loadingState = LoadingState.LOADING,
            adScopeKey = sessionId,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            userRelationships = userRelationshipsCache.relationshipsFlow.value
        )
    )

    /**
     * Shared guard for both loaders: set true when a load starts and cleared on its success or
     * failure, so a second call while one is running returns at once instead of starting a
     * parallel request.
     */
    private var isFetching: Boolean = false

    /**
     * Exposes the same MutableStateFlow this class updates, so every state.update made here is
     * seen by observers of stateFlow.
     */
    override val stateFlow: MutableStateFlow<GroupHashTagViewModelState>
        get() = state

    init {
        launch {
            // Map plus keeps existing keys and lets the new emission win on a shared key: old
            // {a→x} with emission {a→y, b→z} gives {a→y, b→z}. This merge never removes entries.
            userRelationshipsCache.relationshipsFlow.collect { relationships ->
                state.update {
                    it.copy(
                        userRelationships = it.userRelationships.plus(relationships)
                    )
                }
            }
        }
        launch {
            // Same merge as above, applied to the group relationship map.
            groupsRelationshipsCache.relationshipsFlow.collect { relationships ->
                state.update {
                    it.copy(
                        groupRelationships = it.groupRelationships.plus(relationships)
                    )
                }
            }

        }
        // The first load starts only after the collectors are launched, so the view model begins
        // loading as it is created. Because the load sets isFetching, an early call to
        // getNextTruthsByGroupHashTag is ignored until it ends.
        getTruthsByGroupHashTag()
        launch {
            // Keeps already-loaded posts in step with statuses created or edited elsewhere. Only
            // an item whose status id matches is replaced, and a status that is not in the list
            // leaves the items as they were.
            statusCreatedEditedService.statusFlow.collect { status ->
                state.update { state ->
                    val newItems = state.feedItems.toMutableList()

                    // if the status exists in the list, make sure to update the overlay relationships and
                    // replace it
                    val changedIndex = newItems.indexOfFirst { item ->
                        val truthItem = item as? TruthStatusState
                        // Items that are not TruthStatusState give null here, so their statusId is
                        // null and they never match.
                        val homeFeedCombinedItem = truthItem as AdResultItem?
                        val statusId = homeFeedCombinedItem?.status?.id
                        statusId == status.id
                    }

                    // indexOfFirst gives -1 when no item matches; otherwise only the first
                    // matching item is replaced.
                    if (changedIndex != -1) {
                        // replace and update overlay relationships
                        val newItem = AdResultItem(status).apply {
                            // The replacement gets overlay state from the current cache values,
                            // not from the relationship maps held in the state flow.
                            OverlayStateHelper.applyOverlayStates(
                                this,
                                userRelationships = userRelationshipsCache.relationshipsFlow.value,
                                groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                            )
                        }
                        // A group attached to the edited status is also written to the group cache
                        // through the interactors.
                        newItem.status.group?.let { groupHashTagTruthsInteractors.updateGroupCache.updateGroup(it.toGroupViewData()) }
                        newItems[changedIndex] = newItem
                    }

                    // This copy runs on every emission, even when no item matched; the new list
                    // then holds the same items.
                    state.copy(
                        feedItems = newItems
                    )
                }
            }
        }
    }

    /**
     * Resets showMuteSubscribedGroupDialog to null, undoing any group id set by onGroupChanged.
     */
    override fun onPostInit() {
        state.update { old ->
            old.copy(
                showMuteSubscribedGroupDialog = null
            )
        }
    }

    /**
     * True only when the cache has an entry for the group, the user is a member, and notifying is
     * exactly true. A null notifying counts as false, so a member with notifying null gives false.
     */
    override fun isGroupIntentEnabled(groupId: String): Boolean {
        val relationship = groupsRelationshipsCache.relationshipsFlow.value[groupId]
        return relationship != null && relationship.isMember && relationship.notifying == true
    }

    /**
     * Sets the dialog id and display name only when the group appears on a loaded post; a group id
     * not found in the feed leaves the state unchanged.
     */
    override fun onGroupChanged(groupId: String) {
        findGroupById(groupId)?.let {
            state.update { old ->
                old.copy(
                    showMuteSubscribedGroupDialog = groupId,
                    groupDisplayName = it.displayName
                )
            }
        }
    }

    /**
     * Scans the loaded feed items in order and returns the group of the first post whose groupId
     * matches, or null when no post carries that group.
     */
    private fun findGroupById(groupId: String): TruthGroup? {
        return state.value.feedItems
            .filterIsInstance<TruthStatusState>()
            .mapNotNull {
                (it as AdResultItem).status.group
            }.firstOrNull {
                it.groupId == groupId
            }
    }

    /**
     * Pagination
     * This will manage paginations so call it whenever you need load more feed item
     */
    fun getNextTruthsByGroupHashTag() {
        // if currently fetching then return
        if (isFetching) return
        // we need paging info so return if paging info is null
        val nextPage = pagingInfo ?: return

        // Get the url for next page
        val url = nextPage.next ?: return
        // The flag is set before the request, so a repeated trigger returns at the guard above;
        // the onError and onSuccess blocks below clear it.
        isFetching = true
        apiCalls {

            // Each branch turns the failure into a message for the info bar; cases with nothing
            // specific pass null.
            onError { failed ->
                // Fetching failed so reset it
                isFetching = false

                val error = failed.error
                // Both sets start empty and nothing is added to them, so the first entry of
                // error.errors passes the check below.
                val baseErrors = mutableSetOf<String>()
                val customErrors = mutableSetOf<String>()

                when (error) {
                    is TruthErrors -> {
                        // update state with error
                        error.errors.firstNotNullOfOrNull { customError ->
                            when {
                                // Picks the first error whose field and code are not in those
                                // sets. If errors is empty, showMessage gets null through the
                                // elvis branch.
                                customError.errorField.toString() !in baseErrors && customError.errorCode.toString() !in customErrors -> customError
                                else -> null
                            }
                        }?.let {
                            infoBarManager.showMessage(it.toMessage())
                        }  ?: infoBarManager.showMessage(null)
                    }

                    is ExceptionError -> {
                        // update state with error
                        infoBarManager.showMessage(error.exception.message?.let { Str(it) })
                    }

                    is GenericError -> infoBarManager.showMessage(Str(error.message))
                    is FileTooLargeError -> {
                        // Integer division turns bytes into whole megabytes and truncates:
                        // 52428800 gives 50, and 1572864 gives 1.
                        infoBarManager.showMessage(ResId(ErrorKind.fileTooLarge, (error.maxSizeInBytes / 1024 / 1024).toString()))
                    }

                    is RateLimitError -> infoBarManager.showMessage(ResId(ErrorKind.rateLimited, error.retryAfter.toString()))

                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is MFAChallengeError,
                    is NewDeviceDetectedError -> infoBarManager.showMessage(null)
                }

            }

            // The page is fetched from the URL taken from the link header, not built from the tag
            // and group id.
            val resp = callSync {
                groupsApiService.getStatusesPage(url)
            }

            // userNamesOfAll on the page payload gives the list passed to getRelationships in the
            // next call.
            val userIds = resp.payload.userNamesOfAll()
            // get user relationships
            callAsync {
                accountsApiService.getRelationships(userIds)
            }

            // get the groups
            val groups = resp.payload.groupNamesOfAll()
            // get relationship for the groups
            groupHashTagTruthsInteractors.getGroupRelationships(groups)
                .onError { error ->
                    val baseErrors = mutableSetOf<String>()
                    val customErrors = mutableSetOf<String>()
                    // Uses the same mapping as the onError block above, but the message is built
                    // first and shown once; error types not listed fall to else and give null.
                    val errorMessage = when (error) {
                        is TruthErrors -> {
                            error.errors.firstNotNullOfOrNull { customError ->
                                when {
                                    customError.errorField.toString() !in baseErrors && customError.errorCode.toString() !in customErrors -> customError
                                    else -> null
                                }
                            }?.toMessage()
                        }

                        is ExceptionError -> error.exception.message?.let { Str(it) }

                        is GenericError -> Str(error.message)
                        is FileTooLargeError -> {
                            ResId(ErrorKind.fileTooLarge, (error.maxSizeInBytes / 1024 / 1024).toString())
                        }

                        is RateLimitError -> ResId(ErrorKind.rateLimited, error.retryAfter.toString())
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is MFAChallengeError,
                        is NewDeviceDetectedError -> null
                        else -> null
                    }

                    // A failure here only shows a message; it does not touch isFetching or the
                    // feed, which the onSuccess block handles.
                    infoBarManager.showMessage(errorMessage)
                }


            onSuccess {
                // The stored link replaces the old one. When a page has no next URL, later calls
                // stop at the guard that reads nextPage.next.
                pagingInfo = resp.link
                // Each post is wrapped, given overlay state from the current caches, and its group
                // is written to the group cache.
                val newFeeds = resp.payload.map { item ->
                    AdResultItem(item).apply {
                        OverlayStateHelper.applyOverlayStates(
                            this,
                            userRelationships = userRelationshipsCache.relationshipsFlow.value,
                            groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                        )
                        status.group?.let { group -> groupHashTagTruthsInteractors.updateGroupCache.updateGroup(group.toGroupViewData()) }
                    }
                }

                // store the new feed items in the timeline repository
                timelineRepository.upsertFeedItems(newFeeds)

                // keep only the last 1000 feed items
                state.update {
                    // New items are appended and the list is trimmed from the front. For example,
                    // 990 items plus a page of 20 gives 1010; takeLast keeps the last 1000 and
                    // drops the first 10.
                    it.copy(
                        feedItems = it.feedItems.plus(newFeeds).takeLast(1000),
                    )
                }
                // Only the newly loaded page is reported as viewed, not the items already in the
                // list.
                onTruthsViewed(newFeeds)
                // fetching completed so reset it
                isFetching = false

            }
        }
    }
    /**
     * Loads the first page and replaces the feed; isRefreshing only chooses REFRESHING instead of
     * LOADING as the loading state.
     */
    fun getTruthsByGroupHashTag(isRefreshing: Boolean = false) {
        // if currently fetching then return
        if (isFetching) return

        // The guard is set and the old link cleared before the request, so no next-page load can
        // follow a link from the previous list while this load runs.
        isFetching = true
        // reset the link header
        pagingInfo = null

        state.update { old ->
            old.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
        }
        launch {
            // The first page is requested by group id and tag from the route arguments.
            val result = groupHashTagTruthsInteractors.getGroupTagsTimeline(routeArgs.groupId, routeArgs.tag)
            // loading failed so show the error
            result.onError { throwable ->
                // loading failed so allow fetching again
                isFetching = false
                // The state goes to FAILED and the previously loaded feed items stay in place.
                state.update { it.copy(loadingState = LoadingState.FAILED) }

                val baseErrors = mutableSetOf<String>()
                val customErrors = mutableSetOf<String>()
                // Uses the same error-to-message mapping as the other handlers; a null result is
                // passed to showMessage unchanged.
                val messageDisplay = when (throwable) {
                    is TruthErrors -> {
                        throwable.errors.firstNotNullOfOrNull { customError ->
                            when {
                                customError.errorField.toString() !in baseErrors && customError.errorCode.toString() !in customErrors -> customError
                                else -> null
                            }
                        }?.toMessage()
                    }

                    is ExceptionError -> throwable.exception.message?.let { Str(it) }
                    is GenericError -> Str(throwable.message)
                    is FileTooLargeError -> {
                        ResId(ErrorKind.fileTooLarge, (throwable.maxSizeInBytes / 1024 / 1024).toString())
                    }

                    is RateLimitError -> ResId(ErrorKind.rateLimited, throwable.retryAfter.toString())
                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is MFAChallengeError,
                    is NewDeviceDetectedError -> null
                    else -> null
                }

                infoBarManager.showMessage(messageDisplay)
            }

            // return on failure
            if (result.isFailure) return@launch

            // the paged truths of the result
            val data = result.getOrNull() ?: return@launch
            // store the link header into paging info
            pagingInfo = data.link
            // Uses the same wrapping as for later pages: overlays come from the current caches,
            // and each post's group is written to the group cache.
            val newFeedIds = data.payload.map { item ->
                AdResultItem(item).apply {
                    OverlayStateHelper.applyOverlayStates(
                        this,
                        userRelationships = userRelationshipsCache.relationshipsFlow.value,
                        groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                    )
                    status.group?.let { group -> groupHashTagTruthsInteractors.updateGroupCache.updateGroup(group.toGroupViewData()) }
                }
            }
            // store the feed items in the timeline repository
            timelineRepository.upsertFeedItems(newFeedIds)

            // Replaces the whole list rather than appending, and marks the load SUCCEEDED.
            state.update { old ->
                old.copy(
                    feedItems = newFeedIds,
                    loadingState = LoadingState.SUCCEEDED
                )
            }
            onTruthsViewed(newFeedIds)


            // The flag is cleared before the group relationship request below, so paging can start
            // while that request is still running.
            isFetching = false

            // Group relationships for the groups on the first page are requested after the feed is
            // set; a failure only shows a message.
            val groups = data.payload.groupNamesOfAll()
            groupHashTagTruthsInteractors.getGroupRelationships(groups)
                .onError {throwable ->
                    val baseErrors = mutableSetOf<String>()
                    val customErrors = mutableSetOf<String>()
                    val messageDisplay = when (throwable) {
                        is TruthErrors -> {
                            throwable.errors.firstNotNullOfOrNull { customError ->
                                when {
                                    customError.errorField.toString() !in baseErrors && customError.errorCode.toString() !in customErrors -> customError
                                    else -> null
                                }
                            }?.toMessage()
                        }

                        is ExceptionError -> {
                            throwable.exception.message?.let { Str(it) }
                        }

                        is GenericError -> Str(throwable.message)
                        is FileTooLargeError -> {
                            ResId(ErrorKind.fileTooLarge, (throwable.maxSizeInBytes / 1024 / 1024).toString())
                        }

                        is RateLimitError -> ResId(ErrorKind.rateLimited, throwable.retryAfter.toString())
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is MFAChallengeError,
                        is NewDeviceDetectedError -> null
                        else -> null
                    }

                    infoBarManager.showMessage(messageDisplay)
                }

        }
    }

    /**
     * Joins through the interactors; isPublic is passed on as given and defaults to null.
     */
    fun handleJoinGroupIntent(groupId: String, isPublic: Boolean? = null) {
        launch {
            groupHashTagTruthsInteractors.joinGroup(groupId, isPublic)
                .onSuccess { result ->
                    // update the state in global storage
                    groupsUpdateService.sendEvent(GroupEvent.JoinedGroup(groupId))
                    // The cache is read after the join. If the group has no entry, no info bar or
                    // analytics event follows, though JoinedGroup has already been sent.
                    groupsRelationshipsCache.relationshipsFlow.value[groupId]?.let {
                        when {
                            // Membership wins over a pending request when both are true, because
                            // the when takes the first match.
                            it.isMember -> {
                                // The info bar action opens the joined group's profile route.
                                infoBarManager.enqueueInfoBar(
                                    message = StringResources.TSL_DIC_YOURE_IN,
                                    onAction = {
                                        navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(groupId), null)
                                    }
                                )
                                groupsUpdateService.sendEvent(GroupEvent.JoinedGroup(groupId))
                                analytics.track(GroupAnalyticsEvent(5))
                            }

                            // A pending request shows the request-sent bar and sends
                            // RequestedGroupAccess instead.
                            it.requested -> {
                                infoBarManager.enqueueInfoBar(
                                    message = StringResources.TSL_GROUPS_REQUEST_SENT_MSG
                                )
                                groupsUpdateService.sendEvent(GroupEvent.RequestedGroupAccess(groupId))
                                analytics.track(GroupAnalyticsEvent(4))
                            }
                        }
                    }
                }.onError { error ->
                    val baseErrors = mutableSetOf<String>()
                    val customErrors = mutableSetOf<String>()
                    // Maps the failure to an info bar message the same way as the loaders do.
                    val errorMessage = when (error) {
                        is TruthErrors -> {
                            error.errors.firstNotNullOfOrNull { customError ->
                                when {
                                    customError.errorField.toString() !in baseErrors && customError.errorCode.toString() !in customErrors -> customError
                                    else -> null
                                }
                            }?.toMessage()
                        }

                        is ExceptionError -> error.exception.message?.let { Str(it) }

                        is GenericError -> Str(error.message)
                        is FileTooLargeError -> {
                            ResId(ErrorKind.fileTooLarge, (error.maxSizeInBytes / 1024 / 1024).toString())
                        }

                        is RateLimitError -> ResId(ErrorKind.rateLimited, error.retryAfter.toString())
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is MFAChallengeError,
                        is NewDeviceDetectedError -> null
                        else -> null
                    }

                    infoBarManager.showMessage(errorMessage)
                }

        }
    }

    /**
     * Leaves through the interactors. The outcome may be null, in which case only the first
     * LeftGroup event is sent and no bar is shown.
     */
    fun handleLeaveGroupIntent(groupId: String) {
        launch {
            groupHashTagTruthsInteractors.leaveGroup(groupId)
                .onSuccess { outcome ->
                    // update the state in global storage
                    groupsUpdateService.sendEvent(GroupEvent.LeftGroup(groupId))

                    outcome?.let {
                        // The left-group bar shows only when the returned relationship says the
                        // user is no longer a member.
                        if (!it.isMember) {
                            infoBarManager.showInfoBar(
                                StringResources.TSL_GROUPS_LEFT_GROUP
                            )
                        }
                        // update the state in global storage
                        groupsUpdateService.sendEvent(GroupEvent.LeftGroup(groupId))
                    }
                }.onError { error ->
                    val baseErrors = mutableSetOf<String>()
                    val customErrors = mutableSetOf<String>()
                    val errorMessage = when (error) {
                        is TruthErrors -> {
                            error.errors.firstNotNullOfOrNull { customError ->
                                when {
                                    customError.errorField.toString() !in baseErrors && customError.errorCode.toString() !in customErrors -> customError
                                    else -> null
                                }
                            }?.toMessage()
                        }

                        is ExceptionError -> {
                            error.exception.message?.let { Str(it) }
                        }

                        is GenericError -> Str(error.message)
                        is FileTooLargeError -> {
                            ResId(ErrorKind.fileTooLarge, (error.maxSizeInBytes / 1024 / 1024).toString())
                        }

                        is RateLimitError -> ResId(ErrorKind.rateLimited, error.retryAfter.toString())
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is MFAChallengeError,
                        is NewDeviceDetectedError -> null
                        else -> null
                    }
                    // Shows the mapped message, or null for the cases that have none.
                    infoBarManager.showMessage(errorMessage)
                }
        }
    }
}
