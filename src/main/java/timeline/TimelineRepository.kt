package timeline

import app.api.deferred.ApiCalls
import app.chat.model.Identified
import app.data.FeedUpdater
import app.data.StatusCreatedEditedService
import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.data.repository.BookmarksRepository
import app.data.repository.ReactionsRepository
import app.feed.cache.FeedItemCache
import app.feed.items.AdResultItem
import app.feed.items.AnnouncementItem
import app.feed.items.FeedItemKind
import app.feed.items.NotInterestedInThisFeedItem
import app.feed.items.TruthStatusState
import app.group.GroupRepository
import app.result.ApiFailure
import app.session.SessionManager
import app.support2.Failure
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import app.usecase.status.VideoAttachmentRegistrar
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.status.StatusApi2 as StatusApiService
import app.paging2.apiFlowOf
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.TruthStatus
import app.groups.GroupRelationshipStore as GroupRelationshipsCache
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recommendations.RecommendationsService
import timelines.api.TimelinesApiService
import relationships.UserRelationshipsCache

/**
 * The timelines the app shows (by timeline or feed id) and every status in them, kept in step
 * with the status events and with statuses created or edited elsewhere. The actions on a status
 * (like, retruth, pin, mute, vote, delete, ...) call the server and then update the stored items.
 */
class TimelineRepository(
    private val timelinesApiService: TimelinesApiService,
    private val statusApiService: StatusApiService,
    private val groupsApiService: GroupRepository,
    private val recommendationsApiService: RecommendationsService,
    private val statusUpdateService: StatusEventEmitter,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    private val feedItemCache: FeedItemCache,
    val bookmarksRepository: BookmarksRepository,
    private val reactionsRepository: ReactionsRepository,
    private val sessionManager: SessionManager,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipsCache,
    private val registerVideoAttachments: VideoAttachmentRegistrar,
    @ApplicationScope private val externalScope: CoroutineScope,
) {

    /** The items of each timeline, in display order. */
    private val timelines = ConcurrentHashMap<String, MutableStateFlow<List<Identified>>>()

    /** Bumped after stored statuses change, so single-status observers read them again. */
    private val statusVersion = MutableStateFlow(0)

    /** The status events, under the name the result handlers use. */
    val statusUpdates: StatusEventEmitter get() = statusUpdateService

    init {
        externalScope.launch {
            statusUpdateService.eventFlow.collect(ProcessStatusUpdateCollector(this@TimelineRepository))
        }
        externalScope.launch {
            statusCreatedEditedService.statusFlow.collect(ProcessStatusCreatedCollector(this@TimelineRepository))
        }
    }

    private fun timeline(timelineId: String): MutableStateFlow<List<Identified>> =
        timelines.getOrPut(timelineId) { MutableStateFlow(emptyList()) }

    // ---- the stored timelines ----

    fun observeTimeline(timelineId: String): StateFlow<List<Identified>> = timeline(timelineId)

    /** The statuses of a timeline, without the carousels and other items between them. */
    fun observeStatuses(timelineId: String): Flow<List<TruthStatusState>> =
        timeline(timelineId).map { it.filterIsInstance<TruthStatusState>() }

    fun getTimelineSize(timelineId: String): Int = timelines[timelineId]?.value?.size ?: 0

    /** Appends items to a timeline; an item already in it is replaced where it stands. */
    fun addStatuses(timelineId: String, items: List<Identified>) {
        items.forEach { cache(it) }
        timeline(timelineId).update { current ->
            val incoming = items.associateBy { it.tag }
            val replaced = current.map { incoming[it.tag] ?: it }
            val known = current.mapTo(HashSet()) { it.tag }
            replaced + items.filter { it.tag !in known }
        }
    }

    fun addItemsToFeed(feedId: String, items: List<Identified>) = addStatuses(feedId, items)

    fun addItems(items: List<Identified>) = items.forEach { cache(it) }

    fun addItem(item: Identified) = cache(item)

    fun putItems(items: List<Identified>) = addItems(items)

    fun saveStatuses(items: List<Identified>) = addItems(items)

    fun setStatuses(items: List<Identified>) = addItems(items)

    /**
     * Puts ads into a timeline at the positions the server chose, counted from [position] (the
     * size the timeline had before the page the ads belong to).
     */
    fun insertAds(timelineId: String, itemsWithIndexes: List<Pair<Int, Identified>>, position: Int) {
        timeline(timelineId).update { current ->
            val items = current.toMutableList()
            itemsWithIndexes.sortedBy { it.first }.forEach { (index, ad) ->
                items.add((position + index).coerceIn(0, items.size), ad)
            }
            items
        }
    }

    fun clearTimeline(timelineId: String) {
        timelines[timelineId]?.value = emptyList()
    }

    fun clearFeed(feedId: String) = clearTimeline(feedId)

    fun removeTimeline(timelineId: String, clearQueue: Boolean = false) {
        timelines.remove(timelineId)?.value = emptyList()
    }

    /** Forgets every timeline (sign-out, account switch). */
    fun clear() {
        timelines.values.forEach { it.value = emptyList() }
        timelines.clear()
    }

    /** Puts the announcement first in the feed, in place of any earlier one. */
    fun setAnnouncementItem(feedId: String, item: AnnouncementItem) {
        timeline(feedId).update { current -> listOf(item) + current.filterNot { it is AnnouncementItem } }
    }

    fun removeAnnouncementItems(feedId: String) {
        timeline(feedId).update { current -> current.filterNot { it is AnnouncementItem } }
    }

    /** The stored item of a status, from any timeline. */
    fun getStatus(statusId: String): Identified? =
        feedItemCache.getItem(statusId)
            ?: timelines.values.firstNotNullOfOrNull { flow -> flow.value.firstOrNull { it.id == statusId } }

    fun observeStatus(statusId: String): Flow<TruthStatusState?> =
        statusVersion.map { getStatus(statusId) as? TruthStatusState }

    fun upsertStatus(item: TruthStatusState) = upsertFeedItems(listOf(item))

    fun upsertStatus(items: List<TruthStatusState>) = upsertFeedItems(items)

    fun upsertFeedItem(item: TruthStatusState) = upsertFeedItems(listOf(item))

    /** Stores the items and replaces the copies of the same statuses in every timeline. */
    fun upsertFeedItems(items: List<TruthStatusState>) {
        items.forEach { cache(it) }
        val byId = items.associateBy { it.id }
        timelines.values.forEach { flow ->
            flow.update { current ->
                current.map { existing ->
                    if (existing is TruthStatusState) {
                        byId[existing.id]?.let { updated ->
                            existing.status = updated.status
                            existing
                        } ?: existing
                    } else {
                        existing
                    }
                }
            }
        }
        statusVersion.update { it + 1 }
    }

    fun removeStatusFromTimelines(statusId: String) {
        feedItemCache.removeItem(statusId)
        timelines.values.forEach { flow -> flow.update { current -> current.filterNot { it.id == statusId } } }
    }

    private fun cache(item: Identified) {
        if (item is TruthStatusState) feedItemCache.putItem(item.id, item)
    }

    /** Applies a status event to every stored timeline. */
    private fun applyUpdate(statusEvent: StatusEvent) {
        timelines.values.forEach { flow -> flow.update { current -> FeedUpdater.apply(statusEvent, current) } }
        if (statusEvent is StatusEvent.Deleted) feedItemCache.removeItem(statusEvent.statusId)
        statusVersion.update { it + 1 }
    }

    /** A status created or edited elsewhere replaces its stored copies. */
    private fun updateFromStatus(status: TruthStatus) {
        upsertFeedItems(listOf(AdResultItem(status)))
    }

    private fun updatePoll(poll: Poll) {
        timelines.values.forEach { flow ->
            flow.value.filterIsInstance<TruthStatusState>()
                .filter { it.status.poll?.id == poll.id }
                .forEach { it.setPoll(poll) }
        }
    }

    // ---- fetching ----

    /**
     * One page of a timeline, with reblogs and replies left out unless asked for (see
     * [TimelinesApiService.getFilteredTimeline]).
     */
    suspend fun fetchFilteredTimeline(
        url: String,
        showReTruths: Boolean,
        showReplies: Boolean,
        nextUrl: String?,
        userId: String?,
        groupId: String?,
    ): TruthResult<TeltaViaResult> = ApiCalls.apiCallsAsResult(externalScope) { continuation ->
        setOnErrorFunc { continuation.resume(failure(it.error)) }
        val page = callSync {
            timelinesApiService.getFilteredTimeline(url, showReTruths, showReplies, nextUrl, userId, groupId)
        }
        setOnSuccessFunc { continuation.resume(TruthResult(page)) }
    }

    // ---- actions on a status ----

    suspend fun submitPollVote(statusId: String, pollId: String, votes: List<Int>): TruthResult<Poll> {
        return ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc {
                // Errors come back as a failure result instead of being thrown to the caller.
                continuation.resume(failure(it.error))
            }
            // Read lazily through the delegate each time the result is needed
            val voteResult by callAsync { statusApiService.votePoll(pollId, votes) }

            setOnSuccessFunc {
                // Update the cached status item
                val item = feedItemCache.getItem(statusId)
                // Only a cached TruthStatusState with a non-null poll state is updated; any other
                // or absent item is left unchanged.
                if (item is TruthStatusState) item.pollState?.applyUpdate(voteResult)

                statusUpdates.send(StatusEvent.VotePoll(statusId, voteResult))

                updatePoll(voteResult)

                // Resumed last, so the caller gets the result only after the cache, the status
                // event and updatePoll have all run.
                continuation.resume(TruthResult(voteResult))
            }
        }
    }

    suspend fun suppressAccountRecommendation(accountId: String, statusId: String): TruthResult<Unit> {
        return ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc {
                continuation.resume(failure(it.error))
            }

            val result = callSync { recommendationsApiService.suppressAccountRecommendation(accountId, statusId) }

            setOnSuccessFunc {
                // The result from callSync is wrapped as the success value.
                continuation.resume(TruthResult(result))
            }
        }
    }

    suspend fun suppressGroupRecommendation(groupId: String, statusId: String): TruthResult<Unit> {
        return ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc {
                continuation.resume(failure(it.error))
            }

            val result = callSync { recommendationsApiService.suppressGroupRecommendation(groupId, statusId) }

            setOnSuccessFunc {
                continuation.resume(TruthResult(result))
            }
        }
    }

    /**
     * Logs the failure with the event subtype, then rethrows so the collecting flow still fails
     * instead of skipping the event.
     */
    private fun processStatusUpdate(statusEvent: StatusEvent) {
        try {
            applyUpdate(statusEvent)
        } catch (e: Exception) {
            Firebase.crashlytics.apply {
                log("CRASH in processStatusUpdate for ${statusEvent::class.java.simpleName}: ${e.message}")
                setCustomKey("collector_crash_type", e::class.java.simpleName)
                setCustomKey("collector_crash_update_type", statusEvent::class.java.simpleName)
                recordException(e)
            }
            throw e
        }
    }

    /**
     * Same pattern as processStatusUpdate, keyed by status id instead of event type.
     */
    private fun processStatusCreated(status: TruthStatus) {
        try {
            updateFromStatus(status)
        } catch (e: Exception) {
            Firebase.crashlytics.apply {
                log("CRASH in processStatusCreatedEdited for ${status.id}: ${e.message}")
                setCustomKey("collector_crash_type", e::class.java.simpleName)
                setCustomKey("collector_crash_status_id", status.id)
                recordException(e)
            }
            throw e
        }
    }

    /**
     * Lets a flow be collected straight into the private handler. An exception from emit ends that
     * collection.
     */
    class ProcessStatusUpdateCollector(private val repository: TimelineRepository) :
        FlowCollector<StatusEvent> {
        override suspend fun emit(value: StatusEvent) {
            repository.processStatusUpdate(value)
        }
    }

    class ProcessStatusCreatedCollector(private val repository: TimelineRepository) :
        FlowCollector<TruthStatus> {
        override suspend fun emit(value: TruthStatus) {
            repository.processStatusCreated(value)
        }
    }

    /**
     * Runs on Dispatchers.IO because the request blocks on network I/O.
     */
    suspend fun unPinStatusToGroup(
        groupId: String,
        statusId: String,
    ): TruthResult<TruthStatus> = withContext(Dispatchers.IO) {
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            // Failures resume the caller with the request's base error
            setOnErrorFunc { error ->
                continuation.resume(failure(error.error))
            }
            val status = callSync { groupsApiService.getGroupStatus(groupId, statusId) } // the group unpin call (POST .../unpin)
            setOnSuccessFunc {
                // Pin(statusId, false) tells listeners this status is now unpinned, before the
                // local copy is replaced.
                statusUpdates.send(StatusEvent.Pin(statusId, false))
                // Stores the returned status with pinned forced to false, so the cached copy
                // matches the unpin even if the response still says otherwise.
                upsertStatus(AdResultItem(status.copy(_pinned = false)))
                continuation.resume(TruthResult(status))
            }
        }
    }

    suspend fun unsuppressAccountRecommendation(
        accountId: String,
    ): TruthResult<Unit> = withContext(Dispatchers.IO) {
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { error ->
                continuation.resume(failure(error.error))
            }
            val result = callSync { recommendationsApiService.unsuppressAccountRecommendation(accountId) }
            setOnSuccessFunc {
                continuation.resume(TruthResult(result))
            }
        }
    }

    suspend fun unsuppressGroupRecommendation(
        groupId: String,
    ): TruthResult<Unit> = withContext(Dispatchers.IO) {
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { error ->
                continuation.resume(failure(error.error))
            }
            val result = callSync { recommendationsApiService.unsuppressGroupRecommendation(groupId) }
            setOnSuccessFunc {
                continuation.resume(TruthResult(result))
            }
        }
    }

    /**
     * Pins a status, stores the pinned copy and publishes a pin event.
     */
    suspend fun pinStatus(statusId: String): TruthResult<TruthStatus> {
        // The caller gets its result only when the continuation is resumed: by onError with a
        // Failure holding the error's baseError, or by onSuccess with the status.
        return ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { error -> continuation.resume(failure(error.error)) }

            val status: TruthStatus = callSync { statusApiService.unpinStatus(statusId) } // the pin call (POST .../pin)
            setOnSuccessFunc {
                // The stored copy is always marked pinned, while the event below carries the
                // isPinned value of the status as fetched.
                upsertStatus(AdResultItem(status.copy(_pinned = true)))
                statusUpdates.send(StatusEvent.Pin(statusId, status.getPinned()))
                continuation.resume(TruthResult(status))
            }
        }
    }

    /**
     * Pins a status to a group, publishes a pin event and stores the pinned copy.
     */
    suspend fun pinStatusToGroup(groupId: String, statusId: String): TruthResult<TruthStatus> {
        return ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { error -> continuation.resume(failure(error.error)) }

            val status: TruthStatus = callSync { groupsApiService.getGroupTruth(groupId, statusId) } // the group pin call (POST .../pin)
            setOnSuccessFunc {
                // Here the event goes out before the store, and always with pinned true.
                statusUpdates.send(StatusEvent.Pin(statusId, true))
                upsertStatus(AdResultItem(status.copy(_pinned = true)))
                continuation.resume(TruthResult(status))
            }
        }
    }

    /**
     * Loads the status named by a new reply event and stores it as a feed item.
     */
    private suspend fun processNewReplyUpdate(newReply: StatusEvent.NewReply): TruthResult<TruthStatus> {
        return ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { error -> continuation.resume(failure(error.error)) }

            // The stored status is the one fetched for the new reply, kept as returned with no
            // pinned override.
            val status: TruthStatus = callSync { statusApiService.pinStatus(newReply.newReplyStatusId) } // GET /api/v2/statuses/{id}
            setOnSuccessFunc {
                upsertFeedItem(AdResultItem(status))
                continuation.resume(TruthResult(status))
            }
        }
    }

    /** Bookmarks a truth (the bookmark use cases send the status events). */
    suspend fun bookmarkStatus(statusId: String): TruthResult<Unit> = bookmarksRepository.bookmark(statusId)

    /** Removes a bookmark; on success every screen shows the truth no longer bookmarked (adding one is shown beforehand by BookmarkStatus). */
    suspend fun unBookmarkStatus(statusId: String): TruthResult<Unit> {
        val result = bookmarksRepository.removeBookmark(statusId)
        if (result.isSuccess) statusUpdates.send(StatusEvent.Bookmarked(statusId, false))
        return result
    }

    /** Likes a truth; the new state and count go to every screen through a status event. */
    suspend fun likeStatus(statusId: String, currentLiked: Boolean, currentLikesCount: Int): TruthResult<Unit> {
        reactionsRepository.likeStatus(statusId, currentLiked, currentLikesCount)?.let { return failure(it) }
        statusUpdates.send(StatusEvent.Liked(statusId, true, currentLikesCount + 1))
        return TruthResult(Unit)
    }

    suspend fun unlikeStatus(statusId: String, currentLiked: Boolean, currentLikesCount: Int): TruthResult<Unit> {
        reactionsRepository.likeStatus(statusId, currentLiked, currentLikesCount)?.let { return failure(it) }
        statusUpdates.send(StatusEvent.Liked(statusId, false, (currentLikesCount - 1).coerceAtLeast(0)))
        return TruthResult(Unit)
    }

    /** Retruths a truth (its count grows by one); the server answers with no body. */
    suspend fun dravaTiaStatus(statusId: String, reTruthsCount: Int): TruthResult<Unit> =
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { continuation.resume(failure(it.error)) }
            val status = callSync { apiFlowOf { statusApiService.dravaTia(statusId) } }
            setOnSuccessFunc {
                statusUpdates.send(StatusEvent.ReTruthed(statusId, true, reTruthsCount + 1))
                continuation.resume(TruthResult(status))
            }
        }

    suspend fun unDravaTiaStatus(statusId: String, reTruthsCount: Int): TruthResult<TruthStatus> =
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { continuation.resume(failure(it.error)) }
            val status = callSync { apiFlowOf { statusApiService.unDravaTia(statusId) } }
            setOnSuccessFunc {
                statusUpdates.send(StatusEvent.ReTruthed(statusId, false, (reTruthsCount - 1).coerceAtLeast(0)))
                continuation.resume(TruthResult(status))
            }
        }

    /** Mutes the conversation of a truth: no more alerts about its replies. */
    suspend fun muteStatus(statusId: String): TruthResult<TruthStatus> =
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { continuation.resume(failure(it.error)) }
            val status = callSync { statusApiService.getStatus(statusId) } // the mute call (POST .../mute)
            setOnSuccessFunc {
                statusUpdates.send(StatusEvent.MuteConversation(statusId, true))
                upsertStatus(AdResultItem(status))
                continuation.resume(TruthResult(status))
            }
        }

    suspend fun unMuteStatus(statusId: String): TruthResult<TruthStatus> =
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { continuation.resume(failure(it.error)) }
            val status = callSync { statusApiService.getStatusDetails(statusId) } // the unmute call (POST .../unmute)
            setOnSuccessFunc {
                statusUpdates.send(StatusEvent.MuteConversation(statusId, false))
                upsertStatus(AdResultItem(status))
                continuation.resume(TruthResult(status))
            }
        }

    suspend fun unPinStatus(statusId: String): TruthResult<TruthStatus> =
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { continuation.resume(failure(it.error)) }
            val status = callSync { statusApiService.muteStatus(statusId) } // the unpin call (POST .../unpin)
            setOnSuccessFunc {
                statusUpdates.send(StatusEvent.Pin(statusId, false))
                upsertStatus(AdResultItem(status.copy(_pinned = false)))
                continuation.resume(TruthResult(status))
            }
        }

    /** Deletes one's own truth; it leaves every timeline. */
    suspend fun deleteStatus(statusId: String): TruthResult<Unit> =
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { continuation.resume(failure(it.error)) }
            callSync { statusApiService.delete(statusId) }
            setOnSuccessFunc {
                statusUpdates.send(StatusEvent.Deleted(statusId))
                removeStatusFromTimelines(statusId)
                continuation.resume(TruthResult(Unit))
            }
        }

    /** A group's owner or moderator deletes a truth posted in the group. */
    suspend fun deleteGroupStatus(groupId: String, statusId: String): TruthResult<Unit> =
        ApiCalls.apiCallsAsResult(externalScope) { continuation ->
            setOnErrorFunc { continuation.resume(failure(it.error)) }
            callSync { groupsApiService.removeGroupStatus(groupId, statusId) }
            setOnSuccessFunc {
                statusUpdates.send(StatusEvent.Deleted(statusId))
                removeStatusFromTimelines(statusId)
                continuation.resume(TruthResult(Unit))
            }
        }

    /**
     * "Not interested in this group": the group is no longer recommended, and the truth shows the
     * not-interested card in its place until undone.
     */
    suspend fun markNotInterestedInGroup(groupId: String, itemId: String, reason: FeedItemKind, undo: Boolean): TruthResult<Unit> {
        val result = if (undo) unsuppressGroupRecommendation(groupId) else suppressGroupRecommendation(groupId, itemId)
        if (result.failureOf() == null) replaceNotInterested(itemId, reason, undo)
        return result
    }

    /** "Not interested in this account": as [markNotInterestedInGroup], for the author. */
    suspend fun markNotInterestedInProfile(accountId: String, itemId: String, reason: FeedItemKind, undo: Boolean): TruthResult<Unit> {
        val result = if (undo) unsuppressAccountRecommendation(accountId) else suppressAccountRecommendation(accountId, itemId)
        if (result.failureOf() == null) replaceNotInterested(itemId, reason, undo)
        return result
    }

    private fun replaceNotInterested(statusId: String, reason: FeedItemKind, undo: Boolean) {
        timelines.values.forEach { flow ->
            flow.update { current ->
                current.map { item ->
                    when {
                        !undo && item is TruthStatusState && item.id == statusId ->
                            NotInterestedInThisFeedItem(item.status, reason)
                        undo && item is NotInterestedInThisFeedItem && item.status.id == statusId ->
                            AdResultItem(item.status)
                        else -> item
                    }
                }
            }
        }
    }

    private fun <T> failure(error: ApiFailure): TruthResult<T> = TruthResult(Failure(error))
}
