/*
 * Keeps the user's feed list in memory, saves it as JSON in preferences, and counts new statuses
 * per feed from websocket events. The list lives in feedsFlow, and every change runs through
 * safeUpdate under a mutex. Changes from API results go through updateAndSave, which also writes
 * the list back to preferences. Each non-null user emission reloads the saved list into memory.
 * Websocket events become batches of AggregationUpdate merged into aggregationState, from which
 * feedCache and newTruthsCount derive their totals and which dismissAggregation trims.
 */
package app.data.repository

import app.aggregation.AggregationEntry
import app.aggregation.AggregationUpdate
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.apiFlow
import com.torletor.app.data.preferences.TruthPrefKey.CachedFeeds
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.ShowReTruths
import com.torletor.app.data.preferences.TruthPrefKey.ShowReplies
import app.session.SessionManager
import app.valvolin.FeedService
import app.valvolin.FeedService.AvatarNewTruthsCount
import app.valvolin.FeedService.FeedNewTruthsCount
import app.valvolin.FeedService.NewTruthsCount
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.torletor.app.data.api.service.feeds.FeedsApi
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.data.websocket.FeedUpdatedEvent
import com.torletor.app.data.websocket.TruthWebSocket
import com.torletor.core.data.websocket.UpdateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A success's data mapped by [transform]; an error passes through. */
private inline fun <T, R> ApiResponse<T>.map(transform: (T) -> R): ApiResponse<R> = when (this) {
    is ApiResponse.Error -> this
    is ApiResponse.Success -> ApiResponse.Success(transform(data), code, headers)
}

/**
 * Both collectors start in init on externalScope, so they run from construction until that scope
 * is cancelled.
 */
class FeedsRepositoryImpl(
    private val truthUserStreamWebSocketDataSource: TruthWebSocket,
    private val feedsApi: FeedsApi,
    private val sessionManager: SessionManager,
    private val moshi: Moshi,
    private val preferencesManager: PreferencesManager,
    @ApplicationScope externalScope: CoroutineScope
) : FeedService {

    val feedsFlow = MutableStateFlow<List<Feed>>(emptyList())
    /**
     * Serialises read-modify-write of feedsFlow so an API result and a session reload cannot
     * overwrite each other's change.
     */
    val mutex = Mutex()
    /**
     * Outer key is the feed key from an event; inner key is an account id, a group id, or for
     * FeedUpdatedEvent the feed id itself.
     */
    val aggregationState =
        MutableStateFlow<Map<String, Map<String, AggregationEntry>>>(emptyMap())

    init {
        // A missing, blank, unparseable or empty saved list yields null and is filtered out,
        // leaving the current list; a list equal to the previous one is skipped.
        externalScope.launch {
            // Observe user changes to update Feeds data
            sessionManager.user.filterNotNull()
                .mapLatest { cachedFeeds() }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { feeds -> safeUpdate { feeds } }
        }

        externalScope.launch { newTruthsSubscription() }
    }

    override val feedsSource: Flow<List<Feed>>
        get() = feedsFlow

    override val feedCache: Flow<NewTruthsCount> =
        aggregationState.map { state ->
            var total = 0
            val cache = state.mapValues { (_, truths) ->
                val feedTotal = truths.values.sumOf { it.truthIds.size }
                // Avatars are ordered by each key's latest timestamp, oldest first, and keys
                // without an avatar are dropped.
                val feedUrls = truths.values
                    .sortedBy { it.latestTruthTimestamp }
                    .mapNotNull { it.avatar }
                val avatarCount = truths.mapValues { (_, truths) ->
                    AvatarNewTruthsCount(truths.truthIds.size, truths.avatar)
                }
                // mapValues runs eagerly, so total is complete by the time it is read below.
                total += feedTotal
                FeedNewTruthsCount(feedTotal, feedUrls, avatarCount)
            }
            // Example: feed A with u1 holding {t1, t2} and u2 holding {t3}, and feed B with u3
            // holding {t4}, gives A = 3, B = 1 and total = 4.
            NewTruthsCount(total, cache)
        }

    override val newTruthsCount: Flow<Int> =
        feedCache.combine(feedsFlow) { cache, feeds ->
            if (feeds.isEmpty()) return@combine cache.total
            // Skips only feeds that are unpinned and can be unpinned; the lookup uses feed.id, so
            // a feed whose event key differs from its id counts 0.
            feeds.filterNot { feed -> feed.pinned == false && feed.canUnpin }
                .sumOf { feed -> cache.countByFeed[feed.id]?.total ?: 0 }
        }

    override fun dismissAggregation(feedId: String, aggregatingId: String?) {
        aggregationState.update { current ->
            current.toMutableMap().apply {
                // If the feed has no entry, the inner let returns null and the fallback remove is
                // a no-op; a null aggregatingId clears the whole feed.
                aggregatingId?.let { id ->
                    get(feedId)?.let { avatarMap ->
                        put(feedId, avatarMap - id)
                    }
                } ?: remove(feedId)
            }
        }
    }

    override fun getFeeds(): ApiFlow<Unit> = apiFlow {
        // On success the API list replaces and saves the current list; an error is emitted
        // unchanged and leaves state alone.
        feedsApi.getFeeds().map { feeds ->
            updateAndSave { feeds }
        }.also { emit(it) }
    }

    override fun updateFeed(
        feedId: String,
        name: String?,
        description: String?,
        visibility: String?,
        pinned: Boolean?,
        position: Int?
    ): ApiFlow<Unit> = apiFlow {
        // The returned feed replaces the one with the same id, or is appended if none matches.
        feedsApi.updateFeed(feedId, name, description, visibility, pinned, position).map { feed ->
            updateAndSave { feeds ->
                if (feeds.isEmpty()) {
                    listOf(feed)
                } else {
                    feeds.toMutableList().apply {
                        val index = indexOfFirst { it.id == feed.id }
                        if (index >= 0) set(index, feed) else add(feed)
                    }
                }
            }
        }.also { emit(it) }
    }

    override fun markFeedSeen(feed: Feed): ApiFlow<Unit> = apiFlow {
        // Built-in feeds are marked by their type, custom feeds by their id.
        val result = if (feed.feedType != "custom") {
            feedsApi.markFeedSeen(feed.feedType)
        } else {
            feedsApi.markFeedSeen(feed.id)
        }

        // Local state changes only on success, but the result is emitted either way.
        if (result is ApiResponse.Success) {
            updateAndSave { feeds ->
                if (feeds.isEmpty()) return@updateAndSave listOf()
                feeds.toMutableList().apply {
                    val index = indexOfFirst { it.id == feed.id }
                    // An unknown feed leaves the list as it was, though it is still saved again.
                    if (index >= 0) set(index, get(index).withSeen(true))
                }
            }
        }
        emit(result)
    }

    /**
     * Returns null when nothing is stored, the text is blank, parsing throws (the error is
     * printed), or the list is empty.
     */
    fun cachedFeeds(): List<Feed>? = runCatching {
        val json = preferencesManager[CachedFeeds] ?: return null
        if (json.isBlank()) null
        else moshi.adapter<List<Feed>>(
            Types.newParameterizedType(
                List::class.java,
                Feed::class.java
            )
        ).lenient().nonNull().fromJson(json)
    }.onFailure {
        it.printStackTrace()
    }.getOrNull()?.takeIf { it.isNotEmpty() }

    fun saveFeeds(feeds: List<Feed>?) = runCatching {
        val json = when {
            // Storing null for a null or empty list makes cachedFeeds return null later, so the
            // session reload keeps the in-memory list.
            feeds.isNullOrEmpty() -> null
            else -> moshi.adapter<List<Feed>>(
                Types.newParameterizedType(
                    List::class.java,
                    Feed::class.java
                )
            ).lenient().nonNull().toJson(feeds)
        }
        preferencesManager[CachedFeeds] = json
    }.onFailure {
        it.printStackTrace()
    }.let {
        // NO-OP
    }

    /**
     * The mutex is not reentrant, so block must not call safeUpdate or updateAndSave again or it
     * will suspend forever.
     */
    suspend fun safeUpdate(block: (List<Feed>) -> List<Feed>) = mutex.withLock {
        feedsFlow.value = block(feedsFlow.value)
    }

    suspend fun updateAndSave(block: (List<Feed>) -> List<Feed>) =
        safeUpdate {
            // Saving inside the lock keeps the stored order of writes the same as the in-memory
            // order.
            block(it).also { feeds -> saveFeeds(feeds) }
        }

    suspend fun newTruthsSubscription() {
        truthUserStreamWebSocketDataSource.eventFlow.mapNotNull { event ->
            when (event) {
                is UpdateEvent -> {
                    // Only statuses allowed by the user's display preferences are counted
                    val showReTruths = preferencesManager[ShowReTruths]
                    // Preferences are read on each event, so a changed setting applies from the
                    // next event on.
                    val showReplies = preferencesManager[ShowReplies]
                    // Reblogs pass only with showReTruths and replies only with showReplies.
                    if ((!event.status.hasReblog() || showReTruths) && (event.status.inReplyToId == null || showReplies)) {
                        // One update per target feed; under "groups" it is keyed by the group and
                        // dropped when the status has none, otherwise by the account.
                        event.feedIds.mapNotNull { feedKey ->
                            if (feedKey == "groups") {
                                val group = event.status.group
                                group?.let { AggregationUpdate(feedKey, it.id, event.status.id, event.status.createdAt, it.avatarStatic) }
                            } else {
                                val user = event.status.account
                                AggregationUpdate(feedKey, user.id, event.status.id, event.status.createdAt, user.avatarStatic)
                            }
                        }
                    } else null
                }
                is FeedUpdatedEvent -> event.feedIds.map {
                    // The feed id serves as aggregation key and truth id, so repeated events for
                    // one feed keep a one-element set and count at most 1.
                    AggregationUpdate(it, it, it, event.payload.publishedAt, null)
                }
                else -> null
            }
        }.collect { feedUpdates ->
            aggregationState.update { current ->
                var updated = current
                // Updates apply to the running value, so several updates in one batch for the same
                // key accumulate.
                feedUpdates.forEach { (feedKey, aggregationKey, truthId, timestamp, avatar) ->
                    val existing = updated[feedKey]?.get(aggregationKey)
                    val updatedEntry = when {
                        existing != null -> {
                            // Strictly newer only; on an equal timestamp the existing avatar
                            // stays.
                            val isNewer = timestamp > existing.latestTruthTimestamp
                            AggregationEntry(
                                (existing.truthIds + truthId),
                                if (isNewer) timestamp else existing.latestTruthTimestamp,
                                if (isNewer) avatar else existing.avatar,
                            )
                        }
                        else -> AggregationEntry(setOf(truthId), timestamp, avatar)
                    }
                    // update may rerun this block on contention, so it builds new immutable maps
                    // instead of mutating current.
                    updated = updated + (feedKey to (updated[feedKey].orEmpty() + (aggregationKey to updatedEntry)))
                }
                updated
            }
        }
    }
}
