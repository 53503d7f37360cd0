package com.torletor.app.features.profile

import accounts.AccountsApiService
import ads.AdQueueManager
import androidx.lifecycle.SavedStateHandle
import app.R
import app.api.deferred.ApiCalls
import app.chat.model.Identified
import app.common.base.LegacyTimelineViewModel
import app.data.FeedUpdater
import app.data.StatusCreatedEditedService
import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.data.repository.ReportTarget.AccountToReport
import app.data.repository.ReportTargetHolder
import app.errors.ResId
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.chat.model.VisibleFeedItem
import com.torletor.core.data.models.AdImpressionSource
import app.groups.GroupRelationshipStore
import app.groups.actions.GroupModerationAction
import app.images.ImageProcessor
import app.images.UriAccessor
import app.messaging.StatusPageCache
import app.navhost.NavHandler
import app.navigation.routes.ReportAccountDestination
import app.navigation.routes.UserProfileEditRoute
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.profile.UserProfileState
import app.profile.UserProfileViewModelState
import app.support2.Logger
import app.teltavia.TeltaViaResult
import app.userprofile.interactors.UserProfileInteractors
import app.video.player.VideoPlayerManager
import appstate.AppStateManager
import com.torletor.app.features.profile.tabs.UserProfileTabType
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import app.errors.ErrorMessage
import app.errors.toErrorMessage
import app.session.SessionManager
import infobar.InfoBarManager
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import relationships.UserRelationshipsCache
import timeline.TimelineRepository

/**
 * A profile: its account (by acct, or the signed-in user's when acct is null), the relationship
 * with it, live TV status, mutual followers and four tabs (truths, replies, media and, on one's own
 * profile, likes), each paged by its own next link. Profile actions (follow, mute, block, report,
 * edit) go to the server and the relationships cache.
 */
class UserProfileViewModel(
    savedStateHandle: SavedStateHandle,
    override val sessionManager: SessionManager,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val navHandler: NavHandler,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val adQueueManager: AdQueueManager,
    private val statusUpdateService: StatusEventEmitter,
    private val dataToReportRepository: ReportTargetHolder,
    private val timelineRepository: TimelineRepository,
    private val mediaSourceSnapshotCache: StatusPageCache,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    videoManager: VideoPlayerManager,
    override val infoBarManager: InfoBarManager,
    private val userProfileInteractors: UserProfileInteractors,
    override val appStateManager: AppStateManager,
    private val logger: Logger,
) : LegacyTimelineViewModel<UserProfileState, UserProfileViewModelState>(videoManager, infoBarManager) {

    /** The profile's handle; null opens the signed-in user's own profile. */
    val acct: String? = savedStateHandle.get<String>("acct")?.trim()?.removePrefix("@")

    override val stateFlow = MutableStateFlow(
        UserProfileViewModelState(
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            adScopeKey = UUID.randomUUID().toString(),
        )
    )

    /** Time of the last completed load or refresh, for the tabs' "updated" marks. */
    var lastRefreshTime: Long = 0L
        private set

    /** The next page of each tab; a tab without one has reached its end. */
    private val nextLinks = mutableMapOf<UserProfileTabType, String?>()
    private val pageJobs = mutableMapOf<UserProfileTabType, Job>()

    init {
        // The relationships cache is the one truth for follow/mute/block: whatever changes it (this
        // profile, a sheet, another screen) shows here.
        launch {
            userRelationshipsCache.relationshipsFlow.collect { relationships ->
                stateFlow.update { it.copy(userRelationships = relationships) }
            }
        }
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                stateFlow.update { it.copy(groupRelationships = relationships) }
            }
        }
        // One's own profile shows the account as the session holds it (an edit of the profile
        // updates the session's account).
        launch {
            sessionManager.user.collect { user ->
                if (user != null && isOwnProfile(stateFlow.value.account)) stateFlow.update { it.copy(account = user) }
            }
        }
        // A truth deleted anywhere leaves every tab; a new truth of this account heads its truths
        // (a new reply heads its replies).
        launch {
            statusUpdateService.eventFlow.collect { event ->
                when (event) {
                    is StatusEvent.Deleted -> stateFlow.update { state ->
                        fun List<Identified>.without() = filterNot { it.id == event.statusId }
                        state.copy(truths = state.truths.without(), replies = state.replies.without(), media = state.media.without(), likes = state.likes.without())
                    }
                    is StatusEvent.NewTruth -> if (event.authorId == stateFlow.value.account?.id) stateFlow.update { state ->
                        if (event.newStatus.status.inReplyToId == null) state.copy(truths = listOf(event.newStatus) + state.truths)
                        else state.copy(replies = listOf(event.newStatus) + state.replies)
                    }
                    // A like, retruth, vote, bookmark or reply count reaches the tabs' rows.
                    else -> stateFlow.update { state ->
                        state.copy(truths = FeedUpdater.apply(event, state.truths), replies = FeedUpdater.apply(event, state.replies), media = FeedUpdater.apply(event, state.media), likes = FeedUpdater.apply(event, state.likes))
                    }
                }
                // One's own likes tab: a new like heads it (the tab is loaded again, the last event's
                // load, sent once the server has the like, replacing an earlier one), an unliked truth leaves it.
                val account = stateFlow.value.account
                if (event is StatusEvent.Liked && isOwnProfile(account)) {
                    if (event.liked) {
                        pageJobs[UserProfileTabType.LIKES]?.cancel()
                        fetchTab(account!!, UserProfileTabType.LIKES, reload = true)
                    } else stateFlow.update { state -> state.copy(likes = state.likes.filterNot { it.id == event.statusId }) }
                }
            }
        }
        // A truth of this account created (or edited) anywhere, as the server announces it: it heads
        // its tab, and the media tab too when it carries media; an edited one is replaced in place.
        // The account comes with it as the server now counts it (its truths count in the title).
        launch {
            statusCreatedEditedService.statusFlow.collect { status ->
                if (status.account.id != stateFlow.value.account?.id) return@collect
                val item = AdResultItem(status)
                timelineRepository.addItems(listOf(item))
                fun List<Identified>.with(shown: Boolean): List<Identified> = when {
                    any { it.id == item.id } -> map { if (it.id == item.id) item else it }
                    shown -> listOf(item) + this
                    else -> this
                }
                stateFlow.update { state ->
                    state.copy(
                        account = status.account,
                        truths = state.truths.with(status.inReplyToId == null),
                        replies = state.replies.with(status.inReplyToId != null),
                        media = state.media.with(status.mediaAttachments.isNotEmpty()),
                    )
                }
            }
        }
        loadProfile(null, LoadingState.LOADING)
    }

    private fun isOwnProfile(user: TorleTorUser?): Boolean =
        user != null && user.id == sessionManager.userId

    /** Loads the account and its relationship, then the tabs ([tab] only, or all when null). */
    private fun loadProfile(tab: UserProfileTabType?, loadingState: LoadingState) {
        stateFlow.update { it.copy(loadingState = loadingState) }
        with(ApiCalls) {
            apiCalls {
                var loaded: TorleTorUser? = null
                onError { error ->
                    stateFlow.update { it.copy(loadingState = LoadingState.FAILED) }
                    infoBarManager.showError(errorMessage(error))
                }
                // Then the rest of a full profile: mutual followers and the tabs.
                onSuccess {
                    val user = loaded ?: return@onSuccess
                    lastRefreshTime = System.currentTimeMillis()
                    if (user.suspended == true) return@onSuccess
                    if (!isOwnProfile(user)) fetchMutualFollowers(user)
                    UserProfileTabType.entries
                        .filter { tab == null || it == tab }
                        .filter { it != UserProfileTabType.LIKES || isOwnProfile(user) }
                        .forEach { fetchTab(user, it, reload = true) }
                }
                val user = acct.let { acct ->
                    if (acct != null) {
                        require(acct.isNotBlank())
                        callSync { accountsApiService.getAccountByAcctWithoutCache(acct) }
                    } else {
                        val id = requireNotNull(sessionManager.userId)
                        callSync { accountsApiService.getAccountById(id) }
                    }
                }
                loaded = user
                // A suspended account shows only its header: no relationship, extras or tabs.
                if (user.suspended == true) {
                    stateFlow.update {
                        it.copy(loadingState = LoadingState.SUCCEEDED, account = user, isSuspended = true)
                    }
                    return@apiCalls
                }
                if (!isOwnProfile(user)) {
                    callSync { accountsApiService.getRelationships(listOf(user.id)) }
                }
                // Live TV status only for TV accounts; a failure leaves it empty.
                val liveTvStatus = if (user.isTvAccount == true) {
                    callSyncOrNullAndIgnoreAllErrors { accountsApiService.getTvStatus(user.id) }
                } else null
                stateFlow.update {
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        account = user,
                        isSuspended = false,
                        liveTvStatus = liveTvStatus,
                    )
                }
            }
        }
    }

    /** The followers of this profile whom the signed-in user follows too. */
    private fun fetchMutualFollowers(user: TorleTorUser) {
        stateFlow.update { it.copy(mutualFollowersLoadingState = LoadingState.LOADING) }
        with(ApiCalls) {
            apiCalls {
                onError { stateFlow.update { it.copy(mutualFollowersLoadingState = LoadingState.FAILED) } }
                onSuccess {}
                val page = callSync { accountsApiService.getFollowersV2(user.id, following = true) }
                stateFlow.update {
                    it.copy(mutualFollowers = page.data, mutualFollowersLoadingState = LoadingState.SUCCEEDED)
                }
            }
        }
    }

    private fun firstPage(user: TorleTorUser, tab: UserProfileTabType): ApiFlow<TeltaViaResult> = when (tab) {
        UserProfileTabType.TRUTHS -> accountsApiService.getStatusesByUserId(user.id, excludeReplies = true)
        UserProfileTabType.REPLIES -> accountsApiService.getStatusesByUserId(user.id, excludeRetruths = true)
        UserProfileTabType.MEDIA -> accountsApiService.getStatusesByUserId(user.id, mediaOnly = true)
        UserProfileTabType.LIKES -> error("likes are paged separately")
    }

    /**
     * Loads a tab's first page ([reload]) or its next one. Pinned truths head the truths tab on a
     * reload. Only one load per tab runs at a time.
     */
    private fun fetchTab(user: TorleTorUser, tab: UserProfileTabType, reload: Boolean) {
        if (pageJobs[tab]?.isActive == true) return
        val next = nextLinks[tab]
        if (!reload && next == null) return
        if (reload) setTabLoadingState(tab, LoadingState.LOADING)
        pageJobs[tab] = with(ApiCalls) {
            apiCalls {
                onError { error ->
                    setTabLoadingState(tab, LoadingState.FAILED)
                    logger.logWithExtras("profile tab $tab failed", mapOf("acct" to user.acct))
                    if (!reload) infoBarManager.showError(errorMessage(error))
                }
                onSuccess {}
                val statuses: List<TruthStatus>
                val nextLink: String?
                if (tab == UserProfileTabType.LIKES) {
                    val page = callSync { if (reload) accountsApiService.getLikes() else accountsApiService.getLikesNext(next!!) }
                    statuses = page.data
                    nextLink = page.linkHeader?.next
                } else {
                    val pinned = if (reload && tab == UserProfileTabType.TRUTHS) {
                        callSync { accountsApiService.getStatusesByUserId(user.id, pinned = true) }.truths
                    } else emptyList()
                    val page = callSync { if (reload) firstPage(user, tab) else accountsApiService.getStatusesByUserIdNext(next!!) }
                    statuses = pinned + page.truths.filter { truth -> pinned.none { it.id == truth.id } }
                    nextLink = page.linkHeader?.next
                }
                val items: List<Identified> = statuses.map { AdResultItem(it) }
                nextLinks[tab] = nextLink
                if (tab == UserProfileTabType.MEDIA) {
                    val key = StatusPageCache.CacheKey.ProfileMedia(user.id)
                    if (reload) mediaSourceSnapshotCache.replacePage(key, statuses, nextLink)
                    else mediaSourceSnapshotCache.appendPage(key, statuses, nextLink)
                }
                timelineRepository.addItems(items)
                // A later page leaves out what the tab already shows (the pinned truths head the first).
                fun List<Identified>.plusNew() = this + items.filter { item -> none { it.id == item.id } }
                stateFlow.update { state ->
                    when (tab) {
                        UserProfileTabType.TRUTHS -> state.copy(truths = if (reload) items else state.truths.plusNew())
                        UserProfileTabType.REPLIES -> state.copy(replies = if (reload) items else state.replies.plusNew())
                        UserProfileTabType.MEDIA -> state.copy(media = if (reload) items else state.media.plusNew())
                        UserProfileTabType.LIKES -> state.copy(likes = if (reload) items else state.likes.plusNew())
                    }
                }
                setTabLoadingState(tab, LoadingState.SUCCEEDED)
            }
        }
    }

    private fun setTabLoadingState(tab: UserProfileTabType, loadingState: LoadingState) = stateFlow.update {
        when (tab) {
            UserProfileTabType.TRUTHS -> it.copy(truthsTabLoadingState = loadingState)
            UserProfileTabType.REPLIES -> it.copy(repliesTabLoadingState = loadingState)
            UserProfileTabType.MEDIA -> it.copy(mediaTabLoadingState = loadingState)
            UserProfileTabType.LIKES -> it.copy(likesTabLoadingState = loadingState)
        }
    }

    fun onLoadMore(tab: UserProfileTabType) {
        stateFlow.value.account?.let { fetchTab(it, tab, reload = false) }
    }

    fun onTryAgain(tab: UserProfileTabType) {
        val user = stateFlow.value.account
        if (user == null) loadProfile(tab, LoadingState.LOADING) else fetchTab(user, tab, reload = true)
    }

    /** Pull to refresh: the account again, then the shown tab (or all tabs when null). */
    fun onRefresh(tab: UserProfileTabType?) {
        loadProfile(tab, LoadingState.REFRESHING)
    }

    fun onDismissMuteSubscribedGroupDialog() {
        stateFlow.update { it.copy(showMuteSubscribedGroupDialog = null) }
    }

    fun onMuteGroupIntent(action: GroupModerationAction) {
        if (action is GroupModerationAction.Mute) handleMuteGroupIntent(action, acceptingDialog = true)
    }

    fun onProfileActionClicked(action: ProfileAction) {
        val user = stateFlow.value.account ?: return
        when (action) {
            ProfileAction.EditProfile -> navHandler.navigate(UserProfileEditRoute.UserProfileEditEntry)
            ProfileAction.Follow -> relationshipCall { accountsApiService.follow(user.id) }
            ProfileAction.Unfollow -> relationshipCall { accountsApiService.unfollow(user.id) }
            // Alerts for a followed account's truths: the follow is sent again with notify set.
            ProfileAction.NotificationsOn -> relationshipCall { accountsApiService.follow(user.id, null, notify = true) }
            ProfileAction.NotificationsOff -> relationshipCall { accountsApiService.follow(user.id, null, notify = false) }
            ProfileAction.Mute -> relationshipCall(R.string.profile_muted_message, user) { accountsApiService.mute(user.id) }
            ProfileAction.UnMute -> relationshipCall(R.string.profile_unmuted_message, user) { accountsApiService.unmute(user.id) }
            ProfileAction.Block -> relationshipCall(R.string.profile_blocked_message, user) { accountsApiService.block(user.id) }
            ProfileAction.UnBlock -> relationshipCall(R.string.profile_unblocked_message, user) { accountsApiService.unblock(user.id) }
            ProfileAction.Report -> {
                dataToReportRepository.target = AccountToReport(user)
                navHandler.navigate(ReportAccountDestination.ReportAccountRoute)
            }
        }
    }

    /**
     * Sends a relationship change; the service puts the answer into the relationships cache, which
     * this profile follows. [message] (with the handle) confirms it when given.
     */
    private fun relationshipCall(
        message: Int? = null,
        user: TorleTorUser? = null,
        call: () -> ApiFlow<UserRelationship>,
    ) {
        with(ApiCalls) {
            apiCalls {
                onError { infoBarManager.showError(errorMessage(it)) }
                onSuccess {
                    if (message != null && user != null) infoBarManager.showMessage(ResId(message, "@" + user.acct))
                }
                val wasFollowing = stateFlow.value.userRelationships[user?.id ?: stateFlow.value.account?.id]?.following == true
                val relationship = callSync { call() }
                userRelationshipsCache.update(relationship)
                // Following or unfollowing moves the open profile's follower count.
                val delta = (if (relationship.following) 1 else 0) - (if (wasFollowing) 1 else 0)
                if (delta != 0) stateFlow.update { state ->
                    state.copy(account = state.account?.let { it.copy(followersCount = maxOf(0, it.followersCount + delta)) })
                }
            }
        }
    }

    /** Where the truths tab was scrolled to (first item, offset), kept while the screen lives. */
    var truthsScrollPosition: Pair<Int, Int> = 0 to 0
        private set

    fun onTruthsScrollPositionChanged(index: Int, offset: Int) {
        truthsScrollPosition = index to offset
    }

    // The tabs' actions on a truth, as the timeline's intents (the base handles them).
    fun onReplyIntent(truth: TruthStatusState) =
        handleReplyIntent(TruthIntent.Reply(truth.status.id, truth.status.group?.id, false))

    fun onLikeIntent(truth: TruthStatusState) =
        handleLikeIntent(TruthIntent.Like(truth.status.id, truth.isLiked(), truth.likeCount(), truth.status.account.id))

    fun onBookmarkIntent(truth: TruthStatusState) =
        handleBookmarkIntent(TruthIntent.Bookmark(truth.status.id, truth.bookmarkedState.value))

    fun onUpvoteIntent(truth: TruthStatusState) = handleUpvoteIntent(
        TruthIntent.Upvote(truth.status.id, truth.reactionState.value, truth.upvotes.get(), truth.downvotes.get())
    )

    fun onDownvoteIntent(truth: TruthStatusState) = handleDownvoteIntent(
        TruthIntent.Downvote(truth.status.id, truth.reactionState.value, truth.upvotes.get(), truth.downvotes.get())
    )

    fun onVotePoll(vote: TruthIntent.VotePoll) = handleVotePollIntent(vote)

    fun onMuteConversationIntent(truth: TruthStatusState) =
        handleMuteConversationIntent(TruthIntent.MuteConversation(truth.status.id, truth.muted.value))

    fun onNotInterestedInThisItemIntent(truth: TruthStatusState) = handleNotInterestedInThisItemIntent(
        TruthIntent.NotInterestedInThisItem(truth.status.id, app.feed.items.ProfileItemKind, false, truth.status.group?.id, truth.status.account.id)
    )

    fun onAdClickedIntent(ad: TruthStatusState) = handleAdClickedIntent(TruthIntent.AdClicked(ad))

    /** A sponsored truth's video was seen: its videos are registered as viewed. */
    fun onVideoAdImpression(ad: TruthStatusState, visibleMs: Long) {
        launch { onTruthsViewed(listOf(ad)) }
    }

    fun onShowAdExpiredBannerError() = infoBarManager.showInfoBar(R.string.timeline_ad_expired_message)

    fun onFollowUserIntent(user: TruthBasicUser) {
        val following = userRelationshipsCache.relationshipsFlow.value[user.id]?.following == true
        handleFollowUserIntent(TruthIntent.Follow(user.id, !following))
    }

    /** The truths a tab shows now ([ids]), tracked as the profile's visible items. */
    fun onVisibleItemsChanged(ids: List<String>) {
        val shown = (stateFlow.value.truths + stateFlow.value.replies + stateFlow.value.likes + stateFlow.value.media)
            .filterIsInstance<TruthStatusState>().filter { it.id in ids }.distinctBy { it.id }
        onVisibleItemsChanged(
            TruthIntent.VisibleItemsChanged(shown.mapIndexed { index, truth -> VisibleFeedItem(truth, index, AdImpressionSource.PROFILE) })
        )
    }

    private fun errorMessage(error: ApiResponse.Error): ErrorMessage? = error.error.toErrorMessage()

    companion object
}
