/*
 * Runs searches on the IO dispatcher, wraps each returned post in a result item with overlay
 * states from the current user and group relationship snapshots, registers the items' videos and
 * adds them to the given timeline. It also keeps a state flow of found status ids: a fresh search
 * replaces that list and a next-page search appends only ids not already in it. The link header is
 * handed back to the caller in the result and only reaches linkHeaderView through setLinkHeader.
 */
package search

import app.extension.toTruthResult
import app.lambdas.OverlayStateHelper
import app.groups.GroupRelationshipStore
import app.feed.items.AdResultItem
import app.paging2.LinkHeader
import relationships.UserRelationshipsCache
import app.search.SearchApiService
import app.support2.Failure
import app.support2.TruthResult
import app.support2.getOrNull
import app.usecase.status.VideoAttachmentRegistrar
import com.torletor.core.data.models.SearchType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timeline.TimelineRepository

class UserProfileSearchRepository(
    private val searchApiService: SearchApiService,
    private val timelineRepository: TimelineRepository,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val registerVideoAttachments: VideoAttachmentRegistrar
) {

    /**
     * Ordered ids of found posts, each stamped when it entered the list.
     */
    private val _statusIds = MutableStateFlow<List<SearchMetadata>>(emptyList())
    val statusIdsView = _statusIds.asStateFlow()

    /**
     * Changed only by setLinkHeader; neither search method writes it.
     */
    private val _linkHeader = MutableStateFlow<LinkHeader?>(null)
    val linkHeaderView = _linkHeader.asStateFlow()

    suspend fun performSearch(
        query: String,
        searchType: SearchType,
        timelineId: String
    ): TruthResult<SearchResultWithLinkHeader> = withContext(Dispatchers.IO) {
        val result = searchApiService.performSearch(query, searchType).toTruthResult()

        // A failed call returns here, before the id list or timeline is touched, so earlier state
        // stays as it was.
        result.failureOf()?.let { return@withContext TruthResult(Failure(it)) }

        val search = result.getOrNull()!!

        // A new query starts the id list over instead of appending.
        replaceStatusIds(search.payload.truths.map { it.id })

        val posts = search.payload.truths.map { post ->
            AdResultItem(post).apply {
                // Uses the relationship values current at this moment; later changes to those
                // flows are not applied to these items.
                OverlayStateHelper.applyOverlayStates(
                    this,
                    userRelationshipsCache.relationshipsFlow.value,
                    groupRelationshipsCache.relationshipsFlow.value
                )
            }
        }

        // Videos are registered before the items go into the timeline.
        registerVideoAttachments.registerAllVideos(posts)

        timelineRepository.addStatuses(timelineId, posts)

        return@withContext TruthResult(
            SearchResultWithLinkHeader(
                searchResult = search.payload,
                linkHeader = search.link
            )
        )
    }

    suspend fun performSearchNext(
        next: String,
        timelineId: String
    ): TruthResult<SearchResultWithLinkHeader> = withContext(Dispatchers.IO) {
        val result = searchApiService.performSearchNext(next).toTruthResult()

        result.failureOf()?.let { return@withContext TruthResult(Failure(it)) }

        val search = result.getOrNull()!!

        // Next pages append, skipping ids the list already holds.
        addStatusIds(search.payload.truths.map { it.id })

        val posts = search.payload.truths.map { post ->
            AdResultItem(post).apply {
                OverlayStateHelper.applyOverlayStates(
                    this,
                    userRelationshipsCache.relationshipsFlow.value,
                    groupRelationshipsCache.relationshipsFlow.value
                )
            }
        }

        registerVideoAttachments.registerAllVideos(posts)

        timelineRepository.addStatuses(timelineId, posts)

        return@withContext TruthResult(
            SearchResultWithLinkHeader(
                searchResult = search.payload,
                linkHeader = search.link
            )
        )
    }

    fun addStatusIds(statusIds: List<String>) {
        // The update lambda may be re-run if another writer changes the flow meanwhile, so
        // concurrent appends are not lost.
        _statusIds.update { currentList ->
            val existingKeys = currentList.map { it.statusId }.toSet()
            // Only ids already in the list are dropped, not repeats within the input: with [a, b]
            // held and [b, c, c] passed in, the result is [a, b, c, c].
            val uniqueIds = statusIds.filterNot { existingKeys.contains(it) }.map { SearchMetadata(it) }

            currentList + uniqueIds
        }
    }

    fun clearStatusIds() {
        _statusIds.update { (emptyList()) }
    }

    /**
     * Clears only the timeline; the id list and link header are left as they are.
     */
    fun resetTimeline(timelineId: String) {
        timelineRepository.clearTimeline(timelineId)
    }

    fun replaceStatusIds(statusIds: List<String>) {
        // Every entry gets a fresh timestamp, and duplicate ids in the input are kept.
        _statusIds.update { (statusIds.map { SearchMetadata(it) }) }
    }

    fun setLinkHeader(linkHeader: LinkHeader?) {
        _linkHeader.update { linkHeader }
    }

    companion object
}
