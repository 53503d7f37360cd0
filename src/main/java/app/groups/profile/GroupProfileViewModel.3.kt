/*
 * Drives a group profile screen: one GroupProfileViewModelState lives in a MutableStateFlow, and
 * the profile, timeline, media, members and topics loaders each fill their own part and their own
 * loading state. Startup in init subscribes to both relationship caches, group events, status
 * events and the group's timeline flow, then loadInitialData either fetches the group by id or
 * looks it up by slug. Both paths load the group first and only then start the per-tab loads. The
 * paging methods read cursors that the previous page left in private fields. Posts created or
 * edited elsewhere are held as pending ids and merged into the feed when the timeline emits, and
 * every failed request goes through reportFailure to the info bar.
 */
package app.groups.profile

import app.formatting.formatAccountHandle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import app.R
import appstate.AppStateManager
import app.common.base.LegacyTimelineViewModel
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag
import app.R as CommonR
import app.errors.toErrorMessage
import extension.ownerName
import app.extension.toGroupViewData
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import infobar.InfoBarController
import app.group.interactors.GroupProfileInteractors
import app.messaging.StatusPageCache
import app.errors.ResId
import app.errors.Str
import app.groups.actions.GroupModerationAction
import app.navhost.NavHandler
import app.lambdas.OverlayStateHelper
import app.paging2.LinkHeader
import app.chat.model.Identified as ItemLike
import app.data.GroupEvent
import app.support2.errorOrNull
import app.support2.getOrNull
import app.support2.onSuccess
import com.torletor.core.data.models.FeedItemType
import app.data.GroupsUpdateService
import app.data.StatusCreatedEditedService
import app.data.StatusEventEmitter
import relationships.UserRelationshipsCache
import app.video.player.VideoPlayerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.usecase.groups.FetchGroupTimeline
import kotlinx.coroutines.launch
import java.util.Comparator

/**
 * The opt-in is needed for flatMapLatest, which kotlinx.coroutines marks as experimental. The
 * class extends LegacyTimelineViewModel, which supplies sessionId, onTruthsViewed and
 * infoBarManager, all used below.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class GroupProfileViewModel(
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val appStateManager: AppStateManager,
    navHandler: NavHandler,
    private val interactors: GroupProfileInteractors,
    private val statusUpdateService: StatusEventEmitter,
    private val groupsUpdateService: GroupsUpdateService,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    private val mediaSourceSnapshotCache: StatusPageCache,
    savedStateHandle: SavedStateHandle,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarController
) : LegacyTimelineViewModel<GroupProfileUiState, GroupProfileViewModelState>(videoManager, infoBarManager) {

    /**
     * This copy of the group id is set only by refreshStatusList and reset to null by
     * applyPendingStatusUpdates. A non-null value together with a non-empty statuses list means a
     * pending-post merge is waiting to run.
     */
    private var groupId: String? = null
    /**
     * Each of the four cursors holds the link header of the last page loaded for its tab, and its
     * next link is where the matching Next method continues. A null cursor or a null next link
     * means no further page is requested.
     */
    private var timelineNextCursor: LinkHeader? = null
    private var mediaNextCursor: LinkHeader? = null
    private var membersNextCursor: LinkHeader? = null
    private var topicsNextCursor: LinkHeader? = null
    /**
     * Guards the topics tab so a first-page load and a next-page load never run at the same time.
     * It is set before the request is launched and cleared on both success and failure.
     */
    private var topicsLoading = false
    private val createdAtState = mutableStateOf(0L)
    /**
     * Holds the wall-clock time in milliseconds of the last status event. setLastRefreshed writes
     * it on each emission of statusUpdateService.
     */
    private val updatedAtState = mutableStateOf(0L)
    /**
     * A snapshot taken by refreshStatusList, which keeps only the feed's statuses that belong to
     * this group and are pending. applyPendingStatusUpdates consumes it and then empties it.
     */
    private var statuses: List<TruthStatus> = emptyList()
    /**
     * Ids of posts reported by statusCreatedEditedService. Being a set, it collapses repeated
     * events for the same post while keeping arrival order.
     */
    private val pendingStatusIds = linkedSetOf<String>()
    /**
     * Starts as true, so a reload before any scroll event still refreshes the timeline.
     */
    private var atTop = true
    private val savedArgs = GroupProfileArgs(savedStateHandle)
    /**
     * isNew is true only when the saved argument is exactly true, so a null argument gives false.
     * Both relationship maps are seeded from the caches' current values, so the state is filled
     * before the collectors in init first emit.
     */
    private val state = MutableStateFlow(
        GroupProfileViewModelState(
            groupId = savedArgs.groupId,
            isNew = savedArgs.isNew == true,
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            adScopeKey = sessionId
        )
    )
    private var scrollJob: Job? = null

    /**
     * Exposes the same flow instance to the base class, so updates made here are what the base
     * class observes.
     */
    override val stateFlow: MutableStateFlow<GroupProfileViewModelState>
        get() = state

    init {
        subscribeGroupUpdates()
        subscribeStatusUpdates()

        // Each cache emission replaces the whole relationship map in state rather than merging it.
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { groupRelationships ->
                state.update { it.copy(groupRelationships = groupRelationships) }
            }
        }

        launch {
            userRelationshipsCache.relationships.collect { userRelationships ->
                state.update { it.copy(userRelationships = userRelationships) }
            }
        }

        // Only the id is stored; the post itself reaches the feed later through the timeline flow,
        // and applyPendingStatusUpdates then reconciles it.
        launch {
            statusCreatedEditedService.statusFlow.collect { status ->
                pendingStatusIds.add(status.id)
            }
        }

        scrollJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        // New posts are merged into the feed whenever the group's own timeline emits (known once
        // the group id is, also when the group is looked up by its slug).
        scrollJob = launch {
            // distinctUntilChanged re-subscribes only when the id actually changes, not on every
            // other state update. flatMapLatest cancels the previous group's timeline subscription
            // when it does change. Each emission replaces feedItems wholesale, so pending posts
            // are merged again right after.
            state.map { it.groupId }.filterNotNull().distinctUntilChanged().flatMapLatest { id ->
                interactors.timelineEvents(FetchGroupTimeline.timelineId(id))
            }.collect { items ->
                state.update { it.copy(feedItems = items) }
                applyPendingStatusUpdates()
            }
        }

        // Runs after all subscriptions are in place, so events raised by the first loads are not
        // missed.
        loadInitialData()
    }

    private fun sortTags(tags: List<TruthGroupTag>): List<TruthGroupTag> {
        // The result is a new list; the input is not changed.
        return tags.sortedWith(TagComparator())
    }

    private fun partitionStatuses(items: List<ItemLike>): List<ItemLike> {
        // The partition is stable, so order is kept inside each half. Example: [A, P1, B, P2],
        // where P marks a pinned status, becomes [P1, P2, A, B].
        val (pinned, others) = items.partition { it is TruthStatusState && it.isPinned() }
        return pinned + others
    }

    private fun subscribeGroupUpdates() {
        launch {
            // Any group event, including the JoinedGroup and LeftGroup events this class sends
            // itself, triggers a full reload. reload does nothing while no group is displayed.
            groupsUpdateService.events.collect {
                reload()
            }
        }
    }

    private fun updateLastRefreshed() {
        setLastRefreshed(System.currentTimeMillis())
    }

    fun updateGroupTag(tagId: String, groupTagType: GroupTagType) {
        // Does nothing until the group has loaded into groupToDisplay.
        val group = state.value.groupToDisplay ?: return
        val groupId = group.groupId

        launch {
            val result = interactors.updateGroupTag(groupId, tagId, groupTagType)

            // Only the matching local tag is rewritten, found by the id of the returned tag, and
            // its new flags come from the requested type rather than from the response. PINNED
            // gives pinned and visible, HIDDEN gives neither, and NORMAL gives visible but not
            // pinned. The whole list is then sorted again. If no tag has that id, the state is
            // left as it was.
            result.onSuccess { updatedTag ->
                state.update { vmState ->
                    val index = vmState.topics.indexOfFirst { it.id == updatedTag.id }
                    if (index >= 0) {
                        val tags = vmState.topics.toMutableList()
                        val newTag = when (groupTagType) {
                            GroupTagType.PINNED -> TruthGroupTag.withPinnedAndVisible(tags[index], true, true)
                            GroupTagType.HIDDEN -> TruthGroupTag.withPinnedAndVisible(tags[index], false, false)
                            GroupTagType.NORMAL -> TruthGroupTag.withPinnedAndVisible(tags[index], false, true)
                        }
                        tags[index] = newTag
                        vmState.copy(topics = sortTags(tags))
                    } else {
                        vmState
                    }
                }
            }
            result.errorOrNull()?.let { error -> reportFailure(error) }
        }
    }

    // The list counts as scrolled to the top while the first item is still (almost) fully visible.
    fun onScrolled(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        // Examples: index 0 counts as the top at any offset, index 1 with offset 80 counts, index
        // 1 with offset 120 does not, and index 2 never does.
        atTop = firstVisibleItemIndex <= 1 && (firstVisibleItemIndex == 0 || firstVisibleItemScrollOffset < 100)
    }

    /**
     * Clears only the mute-subscribed-group dialog; the subscribe-to-muted dialog has its own
     * method below.
     */
    fun dismissActiveDialog() {
        state.update { current ->
            current.copy(showMuteSubscribedGroupDialog = null)
        }
    }

    fun dismissSubscribeToMutedGroupDialog() {
        state.update { current ->
            current.copy(showSubscribeToMutedGroupDialog = null)
        }
    }

    private fun refreshStatusList() {
        // The snapshot is taken before the new timeline request. applyPendingStatusUpdates later
        // compares it against whatever the feed holds at that moment.
        groupId = state.value.groupId
        statuses = state.value.feedItems
            .mapNotNull { (it as? TruthStatusState)?.status }
            .filter { it.id.isNotEmpty() && it.group?.groupId == groupId }
            .filter { pendingStatusIds.contains(it.id) }
    }

    private fun fetchGroupById(groupId: String) {
        // The profile loads first, and the tabs start only from its callback. loadGroupWithMembers
        // is suspending, so it gets its own coroutine in the outer scope. The other three loaders
        // launch their own coroutines and return at once.
        launch {
            val scope = this
            loadProfileForGroup(groupId, false) {
                scope.launch { loadGroupWithMembers() }
                getGroupTimeline()
                loadMediaForGroup()
                loadGroupTopics()
            }
        }
    }

    fun getGroupTimeline(isRefreshing: Boolean = false, fromReload: Boolean = false) {
        // A reload leaves the timeline alone while the user is scrolled away from the top. With
        // fromReload true, the loading state is also left unchanged, so no spinner is shown.
        if (fromReload && !atTop) return

        if (!fromReload) {
            state.update { vmState ->
                vmState.copy(
                    truthsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
                )
            }
        }
        // Must run before the request so the pending-post snapshot is armed when the cursor
        // arrives.
        refreshStatusList()

        launch {
            val groupId = state.value.groupId ?: return@launch
            // The page's items are not copied into state here. feedItems is written only by the
            // timeline collector in init and by addStatusToTimeline; this path stores the cursor
            // and the loading state.
            val result = interactors.fetchGroupTimeline(groupId)

            result.onSuccess { page ->
                timelineNextCursor = page.linkHeader
                applyPendingStatusUpdates()
                state.update { vmState ->
                    vmState.copy(truthsLoadingState = LoadingState.SUCCEEDED)
                }
            }
            result.errorOrNull()?.let { error ->
                state.update { vmState ->
                    vmState.copy(truthsLoadingState = LoadingState.FAILED)
                }
                reportFailure(error)
            }
        }
    }

    fun getGroupTimelineNext() {
        val group = state.value.groupToDisplay
        val groupRel = groupRelationshipsCache.relationshipsFlow.value[group?.groupId]

        // The page is loaded when no relationship is cached, when the user is a member, or when
        // the group is not MembersOnly. A null group also passes, because its visibility compares
        // as not MembersOnly.
        if (groupRel == null || groupRel.isMember || group?.groupVisibility != GroupVisibility.MembersOnly) {
            val nextCursor = timelineNextCursor?.next

            if (nextCursor != null) {
                launch {
                    // Only the cursor is kept from the result. The items are expected to arrive
                    // through the timeline flow collected in init, which is keyed by the same
                    // timeline id.
                    val result = interactors.fetchGroupTimelineNext(
                        nextCursor,
                        FetchGroupTimeline.timelineId(state.value.groupId ?: ""),
                        true,
                        true,
                        null,
                        state.value.groupId
                    )

                    result.onSuccess { page ->
                        timelineNextCursor = page.linkHeader
                    }
                    result.errorOrNull()?.let { error -> reportFailure(error) }
                }
            }
        }
    }

    fun getCreatedAt(): Long = createdAtState.value

    fun getUpdatedAt(): Long = updatedAtState.value

    /**
     * The inner coroutine is joined, so the caller suspends until the group is stored, the
     * callback has run and relationships are requested. With isRefreshing true the screen is not
     * put into LOADING first.
     */
    private suspend fun loadProfileForGroup(
        groupId: String,
        isRefreshing: Boolean = false,
        onGroupLoaded: suspend (TruthGroup) -> Unit = {}
    ) {
        if (!isRefreshing) {
            state.update { vmState ->
                vmState.copy(uiLoadingState = UiLoadingState.LOADING)
            }
        }

        launch {
            val result = interactors.getGroup(groupId)

            // A failed lookup marks every tab and the whole screen as FAILED. The getOrNull check
            // below then ends the coroutine without running the callback.
            result.errorOrNull()?.let { error ->
                state.update { vmState ->
                    vmState.copy(
                        truthsLoadingState = LoadingState.FAILED,
                        mediaLoadingState = LoadingState.FAILED,
                        aboutLoadingState = LoadingState.FAILED,
                        topicsLoadingState = LoadingState.FAILED,
                        uiLoadingState = UiLoadingState.FAILED
                    )
                }
                reportFailure(error)
            }

            val group = result.getOrNull() ?: return@launch
            state.update { vmState ->
                vmState.copy(
                    aboutLoadingState = LoadingState.SUCCEEDED,
                    groupToDisplay = group,
                    uiLoadingState = UiLoadingState.SUCCEEDED
                )
            }
            // The callback runs before the deletedAt check, so the tab loads also start for a
            // deleted group.
            onGroupLoaded(group)

            if (group.deletedAt != null) return@launch

            // Only the error of this request is used here; its data is not read in this method.
            interactors.getGroupRelationships(listOf(groupId)).errorOrNull()?.let { error ->
                reportFailure(error)
            }
        }.join()
    }

    /**
     * The notify value is passed through unchanged, including null.
     */
    fun handleGroupNotificationsIntent(groupId: String, notify: Boolean? = null) {
        launch {
            interactors.updateGroupNotifications(groupId, notify)
        }
    }

    fun handleLeaveGroupIntent(groupId: String) {
        launch {
            // The left-group notice appears only when the returned relationship says the user is
            // no longer a member. The LeftGroup event is sent for any non-null relationship, and
            // subscribeGroupUpdates turns it into a reload.
            val result = interactors.leaveGroup(groupId)

            result.onSuccess { relationship ->
                if (relationship != null) {
                    if (!relationship.isMember) {
                        infoBarManager.showInfoBar(R.string.left_group)
                    }
                    groupsUpdateService.sendEvent(GroupEvent.LeftGroup(groupId))
                }
            }
            result.errorOrNull()?.let { error -> reportFailure(error) }
        }
    }

    fun handleGroupIntent(group: TruthGroup) {
        // Hands the group straight to the interactors; the screen state is not updated here.
        interactors.storeGroup(group)
    }

    fun handleJoinGroupIntent(groupId: String, displayName: String, acceptingDialog: Boolean) {
        launch {
            // An error is reported and no event is sent. On success the joined notice is queued
            // rather than shown at once, and only when the join came from a dialog. The
            // JoinedGroup event then leads to a reload.
            val result = interactors.joinGroup(groupId)
            result.errorOrNull()?.let { error -> reportFailure(error) }
            result.onSuccess {
                if (acceptingDialog) {
                    infoBarManager.enqueueInfoBar(R.string.joined_group, displayName)
                }
                groupsUpdateService.sendEvent(GroupEvent.JoinedGroup(groupId))
            }
        }
    }

    fun handleOnResume() {
        // Refreshes only the group profile, not the tabs, and without the LOADING screen. It does
        // nothing before a group id is known.
        launch {
            val groupId = state.value.groupId ?: return@launch
            loadProfileForGroup(groupId, true)
        }
    }

    fun handleToggleGroupAdminIntent(intent: GroupModerationAction.ToggleAdminRole) {
        // Only the demotion of an admin to User is handled; for any other current role the call
        // does nothing.
        if (intent.groupMembership.role == GroupRole.Admin) {
            launch {
                val result = interactors.updateMemberRole(
                    intent.groupId,
                    GroupRole.User,
                    listOf(intent.groupMembership.account?.userId ?: "")
                )

                result.errorOrNull()?.let { error -> reportFailure(error) }

                // The returned member list is not used. The notice names the member by their
                // formatted handle, or passes null when the account or its acct is missing.
                result.onSuccess { members ->
                    val adminName = intent.groupMembership.account?.acct?.let { acct -> formatAccountHandle(acct) }
                    infoBarManager.enqueueInfoBar(R.string.admin_role_removed, adminName)
                }
            }
        }
    }

    fun handleTurnOffNotificationsGroupIntent(groupId: String) {
        launch {
            // The notice is shown only on success; failures go to reportFailure.
            val result = interactors.updateGroupNotifications(groupId, false)

            result.onSuccess {
                infoBarManager.showInfoBar(R.string.group_notifications_off)
            }
            result.errorOrNull()?.let { error -> reportFailure(error) }
        }
    }

    fun handleTurnOnNotificationsGroupIntent(groupId: String, isRefreshing: Boolean) {
        launch {
            // The check reads the relationship cache as it is now and does not fetch it first.
            val groupRel = groupRelationshipsCache.relationshipsFlow.value[groupId]

            // A muted group first asks the user to confirm before subscribing.
            if (!isRefreshing && groupRel != null && groupRel.muting == true) {
                state.update { vmState ->
                    vmState.copy(showSubscribeToMutedGroupDialog = groupId)
                }
                return@launch
            }

            // Closes any confirmation dialog before the request, whether or not it was shown.
            state.update { vmState ->
                vmState.copy(showSubscribeToMutedGroupDialog = null)
            }

            val result = interactors.updateGroupNotifications(groupId, true)

            result.onSuccess {
                infoBarManager.showInfoBar(R.string.group_notifications_on)
            }
            result.errorOrNull()?.let { error -> reportFailure(error) }
        }
    }

    private fun loadInitialData() {
        // If both a group id and a slug were saved, both the id path and the slug path run.
        state.update { vmState ->
            vmState.copy(uiLoadingState = UiLoadingState.LOADING)
        }

        savedArgs.groupId?.let { groupId: String ->
            fetchGroupById(groupId)
        }

        savedArgs.slug?.let { slug: String ->
            lookupGroupBySlugAndRefresh(slug)
        }

        // Only a new group with a known id gets its relationship fetched straight away and copied
        // into state.
        if (savedArgs.isNew == true && savedArgs.groupId != null) {
            refreshGroupRelationships(savedArgs.groupId)
        }
    }

    private fun addStatusToTimeline(truth: TruthStatus) {
        // Wraps the post as a feed item with the same overlay and group-caching steps that the
        // media loaders use.
        val adResultItem = AdResultItem(truth, FeedItemType.GroupTruths)

        val userRelationships = userRelationshipsCache.relationshipsFlow.value
        val groupRelationships = groupRelationshipsCache.relationshipsFlow.value
        // The overlay depends on the user relationships and on the relationship of the post's own
        // group, which is null when the post has no group.
        adResultItem.setOverlayState(
            OverlayStateHelper.computeOverlayState(
                adResultItem,
                userRelationships,
                groupRelationships[adResultItem.status.group?.groupId]
            )
        )

        OverlayStateHelper.applyOverlayStates(
            adResultItem,
            userRelationshipsCache.relationshipsFlow.value,
            groupRelationshipsCache.relationshipsFlow.value
        )

        adResultItem.status.group?.let { groupData ->
            interactors.cacheGroup(groupData.toGroupViewData())
        }

        // Any existing copy with the same id is removed first, so an edited post replaces its old
        // entry instead of appearing twice. Example: [P1, X7, Y] plus an edited 7 gives [P1, 7, X7
        // removed, Y], that is [P1, 7, Y] when P1 is pinned and Y is not.
        state.update { vmState ->
            val filteredTimeline = vmState.feedItems.toMutableList().filterNot { item ->
                (item as? TruthStatusState)?.status?.id == truth.id
            }

            // Every dravaTia item is placed ahead of the new item, wherever it stood, and all other
            // items follow it. Example: [R1, A, R2] plus N becomes [R1, R2, N, A].
            val (pinnedItems, unpinnedItems) = filteredTimeline.partition { item ->
                (item as? TruthStatusState)?.status?.getPinned() == true
            }

            val newTimeline = pinnedItems + listOf(adResultItem) + unpinnedItems
            vmState.copy(feedItems = newTimeline)
        }
    }

    fun loadGroupTopics(isRefreshing: Boolean = false, fromReload: Boolean = false) {
        // Needs the group in groupToDisplay; without it, and while another topics load runs, the
        // call returns without touching state.
        val group = state.value.groupToDisplay ?: return
        val groupId = group.groupId

        if (topicsLoading) return

        topicsLoading = true
        // Resetting the cursor stops loadNextGroupTopics from paging an outdated list while the
        // first page reloads.
        topicsNextCursor = null

        if (!fromReload) {
            state.update { current ->
                current.copy(
                    topicsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
                )
            }
        }

        launch {
            val result = interactors.getGroupTrendingTags(groupId)

            result.onSuccess { page ->
                topicsNextCursor = page.linkHeader

                // The first page replaces the topic list, keeps the first tag for each id and
                // drops tags with no url. Unlike next pages for owners, it is not sorted here.
                state.update { current ->
                    current.copy(
                        topicsLoadingState = LoadingState.SUCCEEDED,
                        topics = page.data
                            .distinctBy { tag -> tag.id }
                            .filter { tag -> tag.url != null },
                    )
                }
                topicsLoading = false
            }
            result.errorOrNull()?.let { error ->
                state.update { current ->
                    current.copy(topicsLoadingState = LoadingState.FAILED)
                }
                topicsLoading = false
                reportFailure(error)
            }
        }
    }

    /**
     * Precondition: state.groupId must be set, or the non-null assertion throws. Both callers run
     * it only after the group has loaded or the slug has resolved.
     */
    suspend fun loadGroupWithMembers(isRefreshing: Boolean = false, fromReload: Boolean = false) {
        if (!fromReload) {
            state.update { vmState ->
                vmState.copy(
                    aboutLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
                )
            }
        }

        val result = interactors.loadGroupWithMembers(state.value.groupId!!, null)

        result.onSuccess { response ->
            if (response != null) {
                // The group component is not used. A memberCount above 0 sets hasPendingMembers,
                // and the link header is the cursor for the next page of members.
                val (members, linkHeader, _, memberCount) = response
                // The members cursor is taken from this response, so loadNextGroupMembers
                // continues from it.
                membersNextCursor = linkHeader

                // groupMembersAccounts keeps only GroupMembership entries that carry an account,
                // collected into a set. Example: a memberCount of 0 gives hasPendingMembers false,
                // and 3 gives true.
                state.update { vmState ->
                    vmState.copy(
                        aboutLoadingState = LoadingState.SUCCEEDED,
                        groupOwnerAccount = members.toMutableList().ownerName(),
                        members = members,
                        groupMembersAccounts = members
                            .filterIsInstance<GroupMembership>()
                            .mapNotNull { it.account }
                            .toSet(),
                        hasPendingMembers = memberCount > 0
                    )
                }
            }
        }

        result.errorOrNull()?.let { error -> reportFailure(error) }
    }

    /**
     * Like the other loaders, fromReload true leaves the tab's loading state unchanged while new
     * data is fetched.
     */
    fun loadMediaForGroup(isRefreshing: Boolean = false, fromReload: Boolean = false) {
        if (!fromReload) {
            state.update { vmState ->
                vmState.copy(
                    mediaLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
                )
            }
        }

        launch {
            // Without a group id the media tab is marked FAILED instead of staying in LOADING.
            if (state.value.groupId == null) {
                state.update { vmState ->
                    vmState.copy(mediaLoadingState = LoadingState.FAILED)
                }
                return@launch
            }
            val groupId = state.value.groupId ?: return@launch

            val result = interactors.getGroupMediaTimeline(groupId)

            result.onSuccess { page ->
                val mediaItems = ArrayList<AdResultItem>()
                val truths = page.truths
                mediaNextCursor = page.linkHeader
                // The first page replaces the page cache under this group's media key, together
                // with the next link, so the cache matches the list about to be shown.
                mediaSourceSnapshotCache.replacePage(
                    StatusPageCache.CacheKey.GroupMedia(groupId),
                    truths,
                    page.linkHeader?.next
                )

                // Each item reads the relationship caches at build time, so items in one page can
                // see different values if a cache changes during the loop.
                for (truth in truths) {
                    val item = AdResultItem(truth, FeedItemType.GroupTruths)
                    val userRelationships = userRelationshipsCache.relationshipsFlow.value
                    val groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                    item.setOverlayState(
                        OverlayStateHelper.computeOverlayState(
                            item,
                            userRelationships,
                            groupRelationships[item.status.group?.groupId]
                        )
                    )
                    OverlayStateHelper.applyOverlayStates(
                        item,
                        userRelationshipsCache.relationshipsFlow.value,
                        groupRelationshipsCache.relationshipsFlow.value
                    )
                    item.status.group?.let { groupData ->
                        interactors.cacheGroup(groupData.toGroupViewData())
                    }
                    mediaItems.add(item)
                }

                // The whole first page is reported as viewed before it is placed in state.
                onTruthsViewed(mediaItems)

                // The first page replaces the media list; loadMediaForGroupNext appends to it.
                state.update { vmState ->
                    vmState.copy(
                        mediaLoadingState = LoadingState.SUCCEEDED,
                        media = mediaItems
                    )
                }
            }
            result.errorOrNull()?.let { error ->
                state.update { vmState ->
                    vmState.copy(mediaLoadingState = LoadingState.FAILED)
                }
                reportFailure(error)
            }
        }
    }

    /**
     * The same visibility gate as the other Next methods applies: the page loads unless the group
     * is MembersOnly and the cached relationship says the user is not a member.
     */
    fun loadMediaForGroupNext() {
        val group = state.value.groupToDisplay
        val groupRel = groupRelationshipsCache.relationshipsFlow.value[group?.groupId]

        if (groupRel == null || groupRel.isMember || group?.groupVisibility != GroupVisibility.MembersOnly) {
            val nextCursor = mediaNextCursor?.next

            if (nextCursor != null) {
                launch {
                    val result = interactors.getGroupMediaTimelineNext(nextCursor)

                    result.onSuccess { page ->
                        val truths = page.truths
                        mediaNextCursor = page.linkHeader

                        val groupId = state.value.groupId
                        if (groupId != null) {
                            // Pages are appended to the cache only while a group id is known; the
                            // shown list is extended in either case.
                            mediaSourceSnapshotCache.appendPage(
                                StatusPageCache.CacheKey.GroupMedia(groupId),
                                truths,
                                page.linkHeader?.next
                            )
                        }

                        val newMediaItems = ArrayList<AdResultItem>()
                        for (truth in truths) {
                            val item = AdResultItem(truth, FeedItemType.GroupTruths)
                            val userRelationships = userRelationshipsCache.relationshipsFlow.value
                            val groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                            item.setOverlayState(
                                OverlayStateHelper.computeOverlayState(
                                    item,
                                    userRelationships,
                                    groupRelationships[item.status.group?.groupId]
                                )
                            )
                            OverlayStateHelper.applyOverlayStates(
                                item,
                                userRelationshipsCache.relationshipsFlow.value,
                                groupRelationshipsCache.relationshipsFlow.value
                            )
                            item.status.group?.let { groupData ->
                                interactors.cacheGroup(groupData.toGroupViewData())
                            }
                            newMediaItems.add(item)
                        }

                        onTruthsViewed(newMediaItems.toList())

                        // New items are appended after the existing ones with no check for
                        // duplicate ids.
                        state.update { vmState ->
                            vmState.copy(
                                mediaLoadingState = LoadingState.SUCCEEDED,
                                media = vmState.media + newMediaItems
                            )
                        }
                    }
                    result.errorOrNull()?.let { error -> reportFailure(error) }
                }
            }
        }
    }

    /**
     * Paging members uses the cursor stored by loadGroupWithMembers or by the previous call to
     * this method.
     */
    fun loadNextGroupMembers() {
        val group = state.value.groupToDisplay
        val groupRel = groupRelationshipsCache.relationshipsFlow.value[group?.groupId]

        if (groupRel == null || groupRel.isMember || group?.groupVisibility != GroupVisibility.MembersOnly) {
            val nextCursor = membersNextCursor?.next

            if (nextCursor != null) {
                launch {
                    val result = interactors.getGroupMembersNext(nextCursor)

                    // A failed page marks the whole about tab FAILED, even though earlier members
                    // stay in state.
                    result.errorOrNull()?.let { error ->
                        state.update { vmState ->
                            vmState.copy(aboutLoadingState = LoadingState.FAILED)
                        }
                        reportFailure(error)
                    }

                    // A null page leaves both the list and the cursor unchanged, so the same next
                    // link is tried again on the following call.
                    result.onSuccess { page ->
                        if (page != null) {
                            membersNextCursor = page.linkHeader

                            state.update { vmState ->
                                vmState.copy(
                                    aboutLoadingState = LoadingState.SUCCEEDED,
                                    members = vmState.members + page.data
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The topicsLoading guard is checked here and set before launching, so a second call made
     * while a page is in flight returns at once.
     */
    fun loadNextGroupTopics() {
        val group = state.value.groupToDisplay
        val groupRel = groupRelationshipsCache.relationshipsFlow.value[group?.groupId]

        if (groupRel == null || groupRel.isMember || group?.groupVisibility != GroupVisibility.MembersOnly) {
            if (!topicsLoading) {
                val nextCursor = topicsNextCursor?.next

                if (nextCursor != null) {
                    topicsLoading = true
                    launch {
                        val result = interactors.getGroupTrendingTagsNext(nextCursor)

                        result.onSuccess { page ->
                            topicsNextCursor = page.linkHeader

                            // New tags without a url are dropped, then the merged list keeps the
                            // first tag for each id. An already shown tag therefore wins over a
                            // copy from the new page.
                            state.update { vmState ->
                                var allTopics = vmState.topics
                                    .plus(
                                        page.data.filter { tag -> tag.url != null }
                                    )
                                    .distinctBy { tag -> tag.id }

                                // Owners see the topics in their curated order.
                                val relationship = groupRelationshipsCache.relationshipsFlow.value[group?.groupId]
                                // The role is read from the relationship cache at the moment the
                                // page arrives, not when paging started.
                                if (relationship?.role == GroupRole.Owner) {
                                    allTopics = sortTags(allTopics)
                                }

                                vmState.copy(topics = allTopics)
                            }
                            topicsLoading = false
                        }
                        result.errorOrNull()?.let { error ->
                            topicsLoading = false
                            reportFailure(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the screen-level state is reset; the tab loading states are left as they are.
     */
    fun clearError() {
        state.update { vmState ->
            vmState.copy(uiLoadingState = UiLoadingState.SUCCEEDED)
        }
    }

    /**
     * The profile refresh does not show the LOADING screen, and each tab loader gets fromReload
     * true, so none of them changes its loading state during a reload.
     */
    fun reload(isRefreshing: Boolean = false) {
        val group = state.value.groupToDisplay ?: return
        val groupId = group.groupId

        launch {
            val scope = this
            loadProfileForGroup(groupId, true) {
                scope.launch { loadGroupWithMembers(isRefreshing, fromReload = true) }
                getGroupTimeline(isRefreshing, fromReload = true)
                loadMediaForGroup(isRefreshing, fromReload = true)
                loadGroupTopics(isRefreshing, fromReload = true)
            }
        }
    }

    /**
     * Setting groupId in state here also starts the timeline subscription in init, since that flow
     * waits for a non-null id.
     */
    private fun lookupGroupBySlugAndRefresh(slug: String) {
        launch {
            val scope = this
            val result = interactors.lookupGroup(slug = slug)

            result.errorOrNull()?.let { error -> reportFailure(error) }

            val group = result.getOrNull() ?: return@launch
            state.update { vmState ->
                vmState.copy(
                    groupToDisplay = group,
                    groupId = group.groupId,
                    uiLoadingState = UiLoadingState.SUCCEEDED
                )
            }

            // Content of a members-only group is only loaded for its members.
            val canViewContent = if (group.deletedAt == null) {
                // A relationship not cached yet is fetched first, so a member is known as one.
                val relationship = groupRelationshipsCache.relationshipsFlow.value[group.groupId] ?: run {
                    // After this request the cache is read again; if it is still empty the
                    // relationship stays null, and only public groups count as viewable.
                    interactors.getGroupRelationships(listOf(group.groupId))
                    groupRelationshipsCache.relationshipsFlow.value[group.groupId]
                }
                // && binds tighter than ||, so this reads as (known member) OR (not members-only).
                relationship != null && relationship.isMember || group.groupVisibility != GroupVisibility.MembersOnly
            } else {
                // A deleted group never shows its content.
                false
            }

            // getGroupTimeline, loadMediaForGroup and loadGroupTopics return once their own
            // coroutines are launched, so awaitAll waits for those starts and for the members load
            // to finish.
            if (canViewContent) {
                awaitAll(
                    scope.async { getGroupTimeline() },
                    scope.async { loadMediaForGroup() },
                    scope.async { loadGroupWithMembers() },
                    scope.async { loadGroupTopics() }
                )
            } else {
                // When content may not be shown, every tab is marked SUCCEEDED so no tab stays in
                // a loading state while its list remains empty.
                state.update { vmState ->
                    vmState.copy(
                        truthsLoadingState = LoadingState.SUCCEEDED,
                        mediaLoadingState = LoadingState.SUCCEEDED,
                        aboutLoadingState = LoadingState.SUCCEEDED,
                        topicsLoadingState = LoadingState.SUCCEEDED
                    )
                }
            }

            // Relationships are requested once more at the end, whichever branch ran.
            interactors.getGroupRelationships(listOf(group.groupId)).errorOrNull()?.let { error ->
                reportFailure(error)
            }
        }
    }

    private fun refreshGroupRelationships(groupId: String) {
        launch {
            // After a successful fetch the cache's current map is copied into state directly
            // instead of waiting for the cache collector in init.
            interactors.getGroupRelationships(listOf(groupId)).onSuccess {
                    state.update { it.copy(groupRelationships = groupRelationshipsCache.relationshipsFlow.value) }
            }
        }
    }

    private fun applyPendingStatusUpdates() {
        // Runs only after refreshStatusList armed it, and it disarms itself at the end, so later
        // timeline emissions do nothing until the next armed fetch.
        if (statuses.isNotEmpty() && groupId != null) {
            val timeline = state.value.feedItems
            // existingIds is taken before any post is added. Example: pending {a, b}, snapshot [a,
            // b], current feed [b, c]: a is added back after the pinned items, b and c leave the
            // pending set, and a stays pending.
            val existingIds = timeline.mapNotNull {
                (it as? TruthStatusState)?.status?.id
            }

            val newStatuses = statuses.filterNot { status ->
                existingIds.contains(status.id)
            }

            newStatuses.forEach { status ->
                addStatusToTimeline(status)
            }

            pendingStatusIds.removeAll(existingIds)
            statuses = emptyList()
            groupId = null
        }
    }

    private fun setLastRefreshed(value: Long) {
        // The only writer of updatedAtState in this class.
        updatedAtState.value = value
    }

    /**
     * Shows a fixed generic error text, independent of any failure.
     */
    fun showErrorBar() {
        infoBarManager.showInfoBar(R.string.an_unknown_error_occurred)
    }

    /**
     * Only the isNew flag is cleared; the feed and the loaded data stay as they are.
     */
    fun resetStatusFilter() {
        state.update { vmState ->
            vmState.copy(isNew = false)
        }
    }

    fun subscribeStatusUpdates() {
        // Each status event only stamps the refresh time; the feed itself is not reloaded here.
        launch {
            statusUpdateService.eventFlow.collect {
                updateLastRefreshed()
            }
        }
    }

    // Shows the first reportable error of a failed request in the info bar.
    private fun reportFailure(failure: ApiFailure) {
        // Both sets start empty and gain nothing, so the filter below passes the first error in
        // the list.
        val ignoredCodes = LinkedHashSet<Any?>()
        val ignoredKeys = LinkedHashSet<Any?>()
        val infoBar = infoBarManager
        when (failure) {
            is ApiError.TruthErrors -> {
                if (failure.errors.isEmpty()) {
                    infoBar.showError(null)
                } else {
                    failure.errors
                        .firstOrNull { !ignoredCodes.contains(it.errorCode) && !ignoredKeys.contains(it.errorField) }
                        ?.let { error -> infoBar.showError(error.toErrorMessage()) }
                }
            }
            is ExceptionError -> infoBar.showError(failure.exception.message?.let { msg -> Str(msg) })
            is GenericError -> infoBar.showError(Str(failure.message))
            is FileTooLargeError -> infoBar.showError(
                ResId(CommonR.string.error_file_too_large, (failure.size / 1024L / 1024L).toString())
            )
            is RateLimitError -> infoBar.showError(
                ResId(CommonR.string.error_rate_limited, failure.retryAfter.toString())
            )
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBar.showError(null)
        }
    }

    /**
     * Ordering rules, applied in this sequence. Pinned tags come first, and only pinned == true
     * counts as pinned. Next, visible tags come before hidden ones, and only visible == false
     * counts as hidden. Then a higher usageCount comes first, and a missing count sorts after any
     * count. Last, names are compared ignoring case. Example: a pinned tag with usageCount 1 comes
     * before an unpinned tag with usageCount 50.
     */
    // The view model's coroutines run in viewModelScope and end with it.
    private fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * A null pinned value counts as not pinned and a null visible value counts as visible.
     * Example: a hidden tag with uses 90 sorts after a visible tag with uses 2.
     */
    class TagComparator : Comparator<TruthGroupTag> {
        override fun compare(a: TruthGroupTag, b: TruthGroupTag): Int {
            val aIsVisible = a.visible
            val bIsVisible = b.visible
            val bIsPinned = b.pinned
            val aIsPinned = a.pinned

            if (aIsPinned == true && bIsPinned != true) return -1
            if (aIsPinned != true && bIsPinned == true) return 1
            if (aIsVisible != false && bIsVisible == false) return -1
            if (aIsVisible == false && bIsVisible != false) return 1

            // Among tags with the same pinned and visible flags, more uses come first. Example: 12
            // before 4, and 4 before a missing value.
            val aPos = a.uses
            val bPos = b.uses

            if (aPos != null && bPos == null) return -1
            if (aPos != null && bPos != null && aPos > bPos) return -1
            if (aPos == null && bPos != null) return 1
            if (aPos != null && bPos != null && aPos < bPos) return 1

            // Returns 0 only when every earlier check ties and the names match ignoring case, such
            // as "News" and "news".
            return a.name.compareTo(b.name, ignoreCase = true)
        }
    }
}
