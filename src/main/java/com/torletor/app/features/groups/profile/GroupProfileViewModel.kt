/*
 * Drives the group profile screen by keeping one GroupProfileState flow and filling its group,
 * timeline, media, members and topics sections from GroupProfileInteractors. The init block first
 * sets up collectors for group updates, status updates, both relationship caches and app
 * refresh/resume events, then loads the group by id or by slug from the saved arguments. Once the
 * group arrives, the four section loads are started; each section keeps its pagination cursor in a
 * private field that its "next" method reads and replaces. UI actions arrive as GroupEvents in
 * handleGroupEvent, which calls the interactors and patches state, the relationship cache or the
 * group update stream.
 */
package com.torletor.app.features.groups.profile

import ads.AdImpressionManager
import ads.AdQueueManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import appevents.AppStateEvent
import appstate.AppStateManager
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag
import common.ApiErrorMapper
import common.formatHandle
import common.memberSummary
import common.replaceMemberships
import destinations.Destination
import events.GroupEvent
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import interactors.GroupProfileInteractors
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavHandler
import relationships.UserRelationshipsCache
import repository.GroupsRepository
import requests.RequestScope
import resources.Strings
import rumble.RumbleApiService
import services.GroupUpdate
import app.data.GroupsUpdateService
import services.Pagination
import app.data.StatusEventEmitter as StatusUpdateService
import state.GroupProfileEffect
import state.GroupProfileState
import state.SavedGroupArgs
import app.actions.EngagementActions as BaseTimelineInteractors
import timeline.BaseViewModel
import video.VideoManager

/**
 * CLASS: GroupProfileViewModel
 *
 * DESCRIPTION:
 * ViewModel for the group profile screen. Manages the state of the screen and provides methods to modify the state.
 *
 */
class GroupProfileViewModel(
    private var groupRelationshipsCache: GroupRelationshipsCache,
    private var userRelationshipsCache: UserRelationshipsCache,
    private var appStateManager: AppStateManager,
    private var navHandler: NavHandler,
    private val adQueueManager: AdQueueManager,
    private val groupsRepository: GroupsRepository,
    private val groupProfileInteractors: GroupProfileInteractors,
    private val statusUpdateService: StatusUpdateService,
    savedStateHandle: SavedStateHandle,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseViewModel<GroupProfileEffect, GroupProfileState>(
    statusApiService = statusApiService,
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    videoManager = videoManager,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupsUpdateService = groupsUpdateService,
    adImpressionManager = adImpressionManager,
    baseTimelineInteractors = baseTimelineInteractors
) {
    /**
     * Each cursor holds the pagination of the last page received for its section. The "next"
     * methods return without a request when the cursor or its next value is null, so a section
     * with no stored cursor cannot page.
     */
    private var topicsCursor: Pagination? = null
    private var truthsCursor: Pagination? = null
    private var mediaCursor: Pagination? = null
    private var membersCursor: Pagination? = null
    /**
     * Guards the topics section so only one topics request, first page or next page, runs at a
     * time. It is set before the request starts and cleared in both the onError and onSuccess
     * branches. A call made while it is set is dropped, not queued.
     */
    private var topicsLoading = false

    /**
     * Supplies the navigation arguments used below: groupId, slug and the nullable refresh flag.
     * Either id or slug, or both, may be set.
     */
    private val args = SavedGroupArgs(savedStateHandle)

    /**
     * Seeds the state with the caches' current relationship values, so they are present before the
     * init collectors run. isRefreshing is true only when refresh is exactly true; null counts as
     * false.
     */
    private val uiState: MutableStateFlow<GroupProfileState> =
        MutableStateFlow(
            GroupProfileState(
                groupId = args.groupId,
                isRefreshing = args.refresh == true,
                userRelationships = userRelationshipsCache.relationships.value,
                groupRelationships = groupRelationshipsCache.relationships.value,
                currentUserAvatar = currentUserAvatar()
            )
        )

    /**
     * Returns the mutable flow itself, so the base class writes into the same state this class
     * updates.
     */
    override fun getUiState(): MutableStateFlow<GroupProfileState> = uiState

    /**
     * Subscriptions are set up before loadInitialGroup, so the update streams are being listened
     * to while the first load runs.
     */
    init {
        subscribeGroupUpdates()

        subscribeStatusUpdates()

        // Mirrors the group relationship cache into state. Any later put into the cache, for
        // example after a notification toggle, reaches the screen through this collector.
        launch {
            getGroupRelationshipsCache().relationships.collect { relationships ->
                uiState.update { it.copy(groupRelationships = relationships) }
            }
        }

        launch {
            getUserRelationshipsCache().relationships.collect { relationships ->
                uiState.update { it.copy(userRelationships = relationships) }
            }
        }

        launch {
            // A Refreshed event forces a full reload. reload does nothing until a group with an id
            // is in state, so an early event has no effect.
            getAppStateManager().observe(AppStateEvent.Refreshed) {
                reload(forceRefresh = true)
            }
        }

        launch {
            // A Resumed event reloads only the timeline. It passes isRefreshing, so the section
            // shows REFRESHING instead of LOADING and keeps its current list visible.
            getAppStateManager().observe(AppStateEvent.Resumed) {
                getGroupTimeline(isRefreshing = true)
            }
        }

        loadInitialGroup()
    }

    /**
     * Loads the profile as a first load, not a refresh, and starts the four section loads once the
     * group is known. loadGroupWithMembers is a suspend function, so it is wrapped in launch;
     * otherwise the callback would wait for members before loadProfileForGroup could go on to
     * fetch relationships.
     */
    private fun fetchGroupById(groupId: String) {
        launch {
            loadProfileForGroup(groupId, false) {
                getGroupTimeline()
                loadMediaForGroup()
                loadGroupTopics()
                launch { loadGroupWithMembers() }
            }
        }
    }

    /**
     * The whole screen is set to LOADING before either lookup runs. If both groupId and slug are
     * present, both paths run.
     */
    private fun loadInitialGroup() {
        uiState.update { it.copy(uiLoadingState = UiLoadingState.LOADING) }

        args.groupId?.let { fetchGroupById(it) }

        args.slug?.let { lookupGroupBySlugAndRefresh(it) }

        // An explicit relationship refresh happens only when the refresh argument is true and an
        // id was passed.
        if (args.refresh == true && args.groupId != null) {
            refreshGroupRelationships(args.groupId!!)
        }
    }

    /**
     * Suspends until its inner job ends, through join, so a caller such as reload finishes only
     * after the profile step. When isRefreshing is false the whole screen goes to LOADING; reload
     * passes true, so the existing content stays on screen. On failure, all five loading states
     * become FAILED and the mapped error is shown. If the call succeeds with a null group, the job
     * ends without changing state or calling onGroupLoaded.
     */
    private suspend fun loadProfileForGroup(
        groupId: String,
        isRefreshing: Boolean,
        onGroupLoaded: suspend (TruthGroup) -> Unit,
    ) {
        if (!isRefreshing) {
            uiState.update { it.copy(uiLoadingState = UiLoadingState.LOADING) }
        }
        launch {
            val result = groupProfileInteractors.getGroup(groupId)
            result.errorOrNull()?.let { error ->
                uiState.update {
                    it.copy(
                        truthsLoadingState = LoadingState.FAILED,
                        mediaLoadingState = LoadingState.FAILED,
                        membersLoadingState = LoadingState.FAILED,
                        topicsLoadingState = LoadingState.FAILED,
                        uiLoadingState = UiLoadingState.FAILED
                    )
                }
                ApiErrorMapper(error).show(infoBarManager)
            }
            // onGroupLoaded runs before the relationship fetch, so section loads start without
            // waiting for it.
            result.onSuccess { group ->
                if (group == null) return@launch
                uiState.update {
                    it.copy(
                        membersLoadingState = LoadingState.SUCCEEDED,
                        group = group,
                        uiLoadingState = UiLoadingState.SUCCEEDED
                    )
                }
                onGroupLoaded(group)

                // Relationships are only refreshed for groups without deletedAt
                if (group.deletedAt != null) return@launch

                // The relationship response itself is not used here; only its error is shown.
                groupProfileInteractors.fetchGroupRelationships(listOf(groupId)).errorOrNull()?.let { error ->
                    ApiErrorMapper(error).show(infoBarManager)
                }
            }
        }.join()
    }

    /**
     * Used when the screen was opened by slug. The group id is only known after the lookup, so it
     * is written into state as groupId; the section loaders read it from there. Sections load only
     * if the viewer may see them.
     */
    private fun lookupGroupBySlugAndRefresh(slug: String) {
        launch {
            val result = groupProfileInteractors.lookupGroup(slug = slug)
            result.errorOrNull()?.let { error ->
                ApiErrorMapper(error).show(infoBarManager)
            }
            result.onSuccess { group ->
                if (group == null) return@launch
                uiState.update {
                    it.copy(group = group, groupId = group.id, uiLoadingState = UiLoadingState.SUCCEEDED)
                }

                // Content is only loaded when the viewer may see it
                val canLoadContent = if (group.deletedAt == null) {
                    // Uses the cached relationship first. On a miss, it fetches relationships for
                    // the id and reads the cache again, ignoring the fetch result. If the cache
                    // still has no entry, relationship is null.
                    val relationship = group.id?.let { id ->
                        groupRelationships()[id] ?: run {
                            groupProfileInteractors.fetchGroupRelationships(listOf(id))
                            getGroupRelationshipsCache().relationships.value[id]
                        }
                    }
                    // Worked cases: a non-member or missing relationship on a MembersOnly group
                    // gives false; a member gives true; any other visibility gives true whatever
                    // the relationship. A deleted group is always false.
                    relationship?.isMember == true || group.visibility != GroupVisibility.MembersOnly
                } else {
                    false
                }

                if (canLoadContent) {
                    // getGroupTimeline, loadMediaForGroup and loadGroupTopics are not suspend
                    // functions, so awaitAll only waits for those calls to return.
                    // loadGroupWithMembers is awaited until its request completes.
                    awaitAll(
                        async { getGroupTimeline() },
                        async { loadMediaForGroup() },
                        async { loadGroupWithMembers() },
                        async { loadGroupTopics() },
                    )
                } else {
                    // When content is hidden, the sections are marked SUCCEEDED with their
                    // current, initially empty, lists, so no spinner stays on screen.
                    uiState.update {
                        it.copy(
                            truthsLoadingState = LoadingState.SUCCEEDED,
                            mediaLoadingState = LoadingState.SUCCEEDED,
                            membersLoadingState = LoadingState.SUCCEEDED,
                            topicsLoadingState = LoadingState.SUCCEEDED
                        )
                    }
                }

                // Relationships are fetched again at the end of the slug path, whether or not
                // content was loaded. Only the error is used.
                groupProfileInteractors.fetchGroupRelationships(listOf(group.id)).errorOrNull()?.let { error ->
                    ApiErrorMapper(error).show(infoBarManager)
                }
            }
        }
    }

    /**
     * Runs inside RequestScope. A failure shows a generic error; the fetch result itself is not
     * read.
     */
    private fun refreshGroupRelationships(groupId: String) {
        RequestScope.launch(this) {
            onError { infoBarManager.showError(null) }
            onSuccess { groupProfileInteractors.fetchGroupRelationships(listOf(groupId)) }
        }
    }

    /**
     * Every write to topics goes through this, whether from the first page, a next page or a tag
     * update, so the order holds after merges.
     */
    private fun sortTags(tags: List<TruthGroupTag>): List<TruthGroupTag> =
        tags.sortedWith(GroupTagComparator())

    /**
     * Any published group update triggers a forced reload. Each reload runs in its own child
     * launch, so the collector is not blocked and keeps receiving.
     */
    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            groupsUpdateService.updates.collect {
                launch { reload(forceRefresh = true) }
            }
        }
    }

    /**
     * Passes the group to the repository; the EditGroup event calls this before navigating to the
     * edit screen.
     */
    fun updateGroup(group: TruthGroup) {
        groupsRepository.update(group)
    }

    /**
     * Clears the group that the cancel-request dialog is shown for.
     */
    fun dismissCancelRequest() {
        uiState.update { it.copy(cancelRequestGroup = null) }
    }

    /**
     * Clears the group id that the notifications prompt is shown for.
     */
    fun dismissNotificationsPrompt() {
        uiState.update { it.copy(notificationsGroupId = null) }
    }

    override fun getAppStateManager(): AppStateManager {
        return appStateManager
    }

    /**
     * Builds the first timeline page from two requests, pinned and regular, both started before
     * either result is read. The group id is read from state when the call runs, so on the slug
     * path this must follow the lookup. On success the list is replaced, not appended.
     */
    fun getGroupTimeline(isRefreshing: Boolean = false) {
        uiState.update {
            it.copy(
                truthsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }

        RequestScope.launch(this) {
            onError { uiState.update { it.copy(truthsLoadingState = LoadingState.FAILED) } }

            val pinnedTruths by async { groupProfileInteractors.getPinnedGroupTruths(uiState.value.groupId) }
            val truthsResult by async { groupProfileInteractors.getGroupTimeline(uiState.value.groupId) }
            awaitAll()

            // Pinned statuses come first, and pinned entries are removed from the regular page.
            // Example: pinned [A] and timeline [A, B, C], with A pinned, gives [A, B, C] instead
            // of [A, A, B, C].
            val truths = ArrayList<TruthStatus>()
            truths.addAll(pinnedTruths.statuses)
            // Pinned truths are already at the top, so they are left out of the regular timeline
            truths.addAll(truthsResult.statuses.filterNot { it.pinned })

            val statusIds = statusIds(truths)
            // The ad prefetch is started for the merged ids and is not awaited before onSuccess.
            async { adQueueManager.prefetch(statusIds) }

            onSuccess {
                // The cursor comes from the regular timeline only; pinned results are not
                // paginated.
                truthsCursor = truthsResult.pagination
                uiState.update { it.copy(truths = truths, truthsLoadingState = LoadingState.SUCCEEDED) }
            }
        }
    }

    /**
     * Pages are blocked only when a relationship is cached, is not a member, and the group is
     * MembersOnly. A missing relationship does not block.
     */
    fun getGroupTimelineNext() {
        val group = uiState.value.group
        val relationship = group?.id?.let { groupRelationships()[it] }
        if (relationship != null && !relationship.isMember && group?.visibility == GroupVisibility.MembersOnly) {
            return
        }

        RequestScope.launch(this) {
            onError { uiState.update { it.copy(truthsLoadingState = LoadingState.FAILED) } }

            // With no stored next cursor the block returns before any request, and the loading
            // state is left unchanged.
            val maxId = truthsCursor?.next ?: return@launch

            val truthsResult by async { groupProfileInteractors.getNextGroupTimeline(maxId) }
            awaitAll()

            val statusIds = statusIds(truthsResult.statuses)
            async { adQueueManager.prefetch(statusIds) }

            onSuccess {
                truthsCursor = truthsResult.pagination
                uiState.update {
                    // Next pages are appended as received. The pinned filter from the first page
                    // is not applied here.
                    it.copy(truths = it.truths + truthsResult.statuses, truthsLoadingState = LoadingState.SUCCEEDED)
                }
            }
        }
    }

    fun openGroup(groupId: String) {
        navigateToGroup(groupId, false)
    }

    /**
     * Needs the loaded group in state, not only groupId, so it returns before the profile arrives.
     * It resets the cursor, so a full load restarts topic pagination. If a next-page topics load
     * is running, the call is dropped.
     */
    fun loadGroupTopics(isRefreshing: Boolean = false) {
        val groupId = uiState.value.group?.id ?: return
        if (topicsLoading) return

        topicsLoading = true
        topicsCursor = null

        uiState.update {
            it.copy(
                topicsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }

        RequestScope.launch(this) {
            onError {
                topicsLoading = false
                uiState.update { it.copy(topicsLoadingState = LoadingState.FAILED) }
            }

            val topics = call { groupProfileInteractors.getGroupTopics(groupId) }

            onSuccess {
                topicsLoading = false
                topicsCursor = topics.pagination
                uiState.update {
                    it.copy(topics = sortTags(topics.items), topicsLoadingState = LoadingState.SUCCEEDED)
                }
            }
        }
    }

    /**
     * Loads the first page of members, with a null cursor. groupId must already be in state,
     * because the !! throws on null. Errors are shown through the info bar.
     */
    suspend fun loadGroupWithMembers() {
        val groupId = uiState.value.groupId!!

        val result = groupProfileInteractors.getGroupMembers(groupId, null)
        result.onSuccess { page ->
            if (page == null) return@onSuccess
            // Only the first and third components are used, as the member items and the total
            // count. hasMembers comes from the count: 0 gives false, 1 or more gives true.
            val (members, _, totalCount, _) = page
            membersCursor = page.pagination
            uiState.update {
                it.copy(
                    membersLoadingState = LoadingState.SUCCEEDED,
                    memberSummary = memberSummary(members.toMutableList()),
                    members = members,
                    memberAccounts = members
                        .filterIsInstance<GroupMembership>()
                        .mapNotNull { membership -> membership.account }
                        .toSet(),
                    hasMembers = totalCount > 0
                )
            }
        }
        result.errorOrNull()?.let { error ->
            ApiErrorMapper(error).show(infoBarManager)
        }
    }

    /**
     * Replaces the media list and its cursor on success. The isRefreshing flag only selects
     * REFRESHING or LOADING while the request runs.
     */
    fun loadMediaForGroup(isRefreshing: Boolean = false) {
        uiState.update {
            it.copy(mediaLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
        }

        RequestScope.launch(this) {
            onError { uiState.update { it.copy(mediaLoadingState = LoadingState.FAILED) } }

            val mediaResult = call { groupProfileInteractors.getGroupMedia(uiState.value.groupId) }

            val statusIds = statusIds(mediaResult.statuses)
            async { adQueueManager.prefetch(statusIds) }

            onSuccess {
                mediaCursor = mediaResult.pagination
                uiState.update {
                    it.copy(media = mediaResult.statuses, mediaLoadingState = LoadingState.SUCCEEDED)
                }
            }
        }
    }

    /**
     * Applies the same members-only gate as the other next-page loaders.
     */
    fun loadMediaForGroupNext() {
        val group = uiState.value.group

        val relationship = group?.id?.let { groupRelationships()[it] }
        if (relationship != null && !relationship.isMember && group?.visibility == GroupVisibility.MembersOnly) {
            return
        }

        // The cursor is checked before launching, so without a next value no request is made and
        // the state is unchanged.
        val maxId = mediaCursor?.next ?: return

        RequestScope.launch(this) {
            onError { uiState.update { it.copy(mediaLoadingState = LoadingState.FAILED) } }

            val mediaResult = call { groupProfileInteractors.getNextGroupMedia(maxId) }

            val statusIds = statusIds(mediaResult.statuses)
            async { adQueueManager.prefetch(statusIds) }

            onSuccess {
                mediaCursor = mediaResult.pagination
                uiState.update {
                    it.copy(media = it.media + mediaResult.statuses, mediaLoadingState = LoadingState.SUCCEEDED)
                }
            }
        }
    }

    /**
     * Uses a plain launch with a result instead of RequestScope. On failure the section becomes
     * FAILED and the error is shown; on success page items are appended. memberSummary and
     * memberAccounts stay as the first page set them.
     */
    fun loadNextGroupMembers() {
        val group = uiState.value.group

        val relationship = group?.id?.let { groupRelationships()[it] }
        if (relationship != null && !relationship.isMember && group?.visibility == GroupVisibility.MembersOnly) {
            return
        }

        val maxId = membersCursor?.next ?: return

        launch {
            val result = groupProfileInteractors.getNextGroupMembers(maxId)
            result.errorOrNull()?.let { error ->
                uiState.update { it.copy(membersLoadingState = LoadingState.FAILED) }
                ApiErrorMapper(error).show(infoBarManager)
            }
            result.onSuccess { page ->
                if (page == null) return@onSuccess
                membersCursor = page.pagination
                uiState.update {
                    it.copy(membersLoadingState = LoadingState.SUCCEEDED, members = it.members + page.items)
                }
            }
        }
    }

    /**
     * Pages topics only when no topics load is running and a next cursor exists.
     */
    fun loadNextGroupTopics() {
        val group = uiState.value.group

        val relationship = group?.id?.let { groupRelationships()[it] }
        if (relationship != null && !relationship.isMember && group?.visibility == GroupVisibility.MembersOnly) {
            return
        }

        if (topicsLoading) return
        val maxId = topicsCursor?.next ?: return

        // The flag is set only after both early returns, so an early return cannot leave it set.
        topicsLoading = true

        RequestScope.launch(this) {
            onError {
                topicsLoading = false
                uiState.update { it.copy(topicsLoadingState = LoadingState.FAILED) }
            }

            val topics = call { groupProfileInteractors.getNextGroupTopics(maxId) }

            onSuccess {
                topicsLoading = false
                topicsCursor = topics.pagination
                uiState.update {
                    // The merged list is sorted again as a whole, so new items fit into the
                    // existing order.
                    it.copy(topics = sortTags(it.topics + topics.items), topicsLoadingState = LoadingState.SUCCEEDED)
                }
            }
        }
    }

    /**
     * Flips only isExpanded and keeps the rest of the filter.
     */
    fun toggleFilterState() {
        uiState.update {
            it.copy(
                filter = it.filter.copy(isExpanded = !it.filter.isExpanded)
            )
        }
    }

    /**
     * Does nothing until a group with an id is in state. It first marks all four sections LOADING,
     * then reloads the profile with isRefreshing true, so uiLoadingState is untouched.
     * forceRefresh is passed on as each section's isRefreshing; with true, the sections switch
     * from LOADING to REFRESHING once their requests start.
     */
    fun reload(
        forceRefresh: Boolean = false,
    ) {
        uiState.value.group?.also { group ->
            group.id?.also { id ->
                launch {
                    uiState.update {
                        it.copy(
                            truthsLoadingState = LoadingState.LOADING,
                            mediaLoadingState = LoadingState.LOADING,
                            membersLoadingState = LoadingState.LOADING,
                            topicsLoadingState = LoadingState.LOADING
                        )
                    }

                    loadProfileForGroup(id, true) {
                        getGroupTimeline(forceRefresh)
                        loadMediaForGroup(forceRefresh)
                        loadGroupTopics(forceRefresh)
                        launch { loadGroupWithMembers() }
                    }
                }
            }
        }
    }

    /**
     * Navigates to the user's own groups and clears the isRefreshing flag that the refresh
     * argument set at start.
     */
    fun resetNavigation() {
        navHandler.navigate(Destination.Home.Groups.Mine)

        uiState.update { it.copy(isRefreshing = false) }
    }

    /**
     * Stores the relationship returned by the server in the cache. The init collector then copies
     * it into state, so the screen updates without a separate state write.
     */
    fun subscribeOrUnsubscribeToGroupNotifications(
        groupId: String,
        subscribe: Boolean
    ) {
        RequestScope.launch(this) {
            onError { infoBarManager.showError(null) }

            val relationship = call { groupProfileInteractors.setGroupNotifications(groupId, subscribe) }

            onSuccess { getGroupRelationshipsCache().put(relationship) }
        }
    }

    /**
     * Needs a loaded group with an id. The returned tag replaces the topic with the same id, and
     * the list is re-sorted; if no id matches, only the sort is applied.
     */
    fun updateGroupTag(tagId: String, groupTagType: GroupTagType) {
        val group = uiState.value.group ?: return
        val groupId = group.id ?: return

        RequestScope.launch(this) {
            onError { infoBarManager.showError(null) }

            val tag = call { groupProfileInteractors.updateGroupTag(groupId, tagId, groupTagType) }

            onSuccess {
                uiState.update { state ->
                    state.copy(topics = sortTags(state.topics.map { topic -> if (topic.id == tag.id) tag else topic }))
                }
            }
        }
    }

    /**
     * The base class reaches these dependencies through these overrides.
     */
    override fun getGroupRelationshipsCache(): GroupRelationshipsCache {
        return groupRelationshipsCache
    }

    override fun getNavHandler(): NavHandler {
        return navHandler
    }

    override fun getUserRelationshipsCache(): UserRelationshipsCache {
        return userRelationshipsCache
    }

    /**
     * Each status update is applied in order inside the collector, unlike group updates, which
     * each get their own child launch.
     */
    override fun subscribeStatusUpdates() {
        viewModelScope.launch {
            statusUpdateService.updates.collect {
                applyStatusUpdate(it)
            }
        }
    }

    // EVENT LISTENER for actions
    override fun handleGroupEvent(event: GroupEvent) {
        // Handles the group-specific events here; any other event falls through to the base class.
        when (event) {
            is GroupEvent.NotificationsClicked -> {
                val relationship = groupRelationships()[event.groupId]
                // Only a relationship with notifying exactly true opens the prompt, so the user
                // can turn notifications off. A missing relationship, or notifying false or null,
                // subscribes directly.
                if (relationship != null && relationship.notifying == true) {
                    uiState.update { it.copy(notificationsGroupId = event.groupId) }
                } else {
                    subscribeOrUnsubscribeToGroupNotifications(
                        groupId = event.groupId,
                        subscribe = true
                    )
                }
            }

            is GroupEvent.TurnOffNotifications -> {
                subscribeOrUnsubscribeToGroupNotifications(
                    groupId = event.groupId,
                    subscribe = false
                )
            }

            is GroupEvent.EditGroup -> {
                updateGroup(event.group)
                navHandler.navigate(Destination.Group.Edit(event.group.id))
            }

            is GroupEvent.OpenGroup -> {
                openGroup(event.groupId)
            }

            is GroupEvent.LeaveGroup -> {
                // Leaving needs the session's account id; without one the event is ignored.
                val accountId = sessionManager.accountId ?: return

                launch {
                    val result = groupProfileInteractors.leaveGroup(event.groupId, accountId)
                    if (result.isSuccess) {
                        // The cached relationship is marked non-member and non-requested only if
                        // one exists. Publishing Left also reaches this screen's own group update
                        // collector, which forces a reload.
                        groupRelationships()[event.groupId]?.let { relationship ->
                            getGroupRelationshipsCache().put(relationship.copy(member = false, requested = false))
                        }
                        groupsUpdateService.publish(GroupUpdate.Left(event.groupId))
                    }
                    result.errorOrNull()?.let { error ->
                        ApiErrorMapper(error).show(infoBarManager)
                    }
                }
            }

            is GroupEvent.JoinGroup -> {
                val relationship = event.group.id?.let { groupRelationships()[it] }
                // A pending request with notifying exactly false opens the cancel-request dialog.
                // Example: requested true with notifying null goes to joinGroup instead.
                if (relationship != null && relationship.requested == true && relationship.notifying == false) {
                    uiState.update { it.copy(cancelRequestGroup = event.group) }
                } else {
                    joinGroup(event.group)
                }
            }

            is GroupEvent.ToggleAdmin -> {
                // Admins are demoted to User and Users are promoted to Admin; members with any
                // other role are left unchanged.
                if (event.membership.role == GroupRole.Admin) {
                    launch {
                        val accountId = event.membership.account?.id
                        val result = groupProfileInteractors.demoteMembers(
                            event.groupId,
                            GroupRole.User,
                            listOf(accountId ?: "")
                        )
                        result.errorOrNull()?.let { error ->
                            ApiErrorMapper(error).show(infoBarManager)
                        }
                        // The returned memberships replace the matching entries in the member
                        // list. The message uses the first returned membership's username.
                        result.onSuccess { memberships ->
                            uiState.update {
                                it.copy(
                                    members = replaceMemberships(uiState.value.members.toMutableList(), memberships)
                                )
                            }
                            infoBarManager.showMessage(
                                Strings.memberDemoted,
                                memberships.first().account?.username?.let { username -> formatHandle(username) }
                            )
                        }
                    }
                } else if (event.membership.role == GroupRole.User) {
                    launch {
                        val accountId = event.membership.account?.id
                        val result = groupProfileInteractors.promoteMembers(
                            event.groupId,
                            GroupRole.Admin,
                            listOf(accountId ?: "")
                        )
                        result.errorOrNull()?.let { error ->
                            ApiErrorMapper(error).show(infoBarManager)
                        }
                        // Mirrors the demotion branch, using the promote call and message.
                        result.onSuccess { memberships ->
                            uiState.update {
                                it.copy(
                                    members = replaceMemberships(uiState.value.members.toMutableList(), memberships)
                                )
                            }
                            infoBarManager.showMessage(
                                Strings.memberPromoted,
                                memberships.first().account?.username?.let { username -> formatHandle(username) }
                            )
                        }
                    }
                }
            }

            is GroupEvent.KickMember -> {
                // On success the kicked member is shown in a message and removed locally. Only
                // GroupMembership items with that account id are removed; other item types stay.
                launch {
                    val result = groupProfileInteractors.kickMembers(event.groupId, listOf(event.accountId))
                    result.errorOrNull()?.let { error ->
                        ApiErrorMapper(error).show(infoBarManager)
                    }
                    if (result.isSuccess) {
                        infoBarManager.showMessage(Strings.memberKicked, formatHandle(event.username))
                        val members = uiState.value.members.toMutableList()
                        members.removeIf { member ->
                            member is GroupMembership && member.account?.id == event.accountId
                        }
                        uiState.update { it.copy(members = members) }
                    }
                }
            }

            else -> {
                // Any other event is handled by the base view model.
                super.handleGroupEvent(event)
            }
        }
    }
}
