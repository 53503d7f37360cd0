/*
 * Runs status searches scoped to one group and keeps their results as an ordered list of
 * positions, a stored timeline and a next-page link. fetchSearch and fetchSearchNext query the
 * search repository under a shared mutex and return the page with its distinct account and group
 * ids. The load methods then write that page: each truth becomes an AdResultItem with overlay
 * states from both relationship caches, has its videos registered, and is added to the timeline
 * keyed by the current group. The current group id is shared state that every load and fetch sets
 * before asking for the timeline id, and clearState resets it.
 */
package app.groups.profile

import app.data.repository.SearchRepository
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.paging2.PagedResponse
import app.result.ExceptionError
import app.support2.Failure
import app.support2.TruthResult
import app.support2.getOrNull
import app.usecase.status.VideoAttachmentRegistrar
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import relationships.UserRelationshipsCache
import timeline.TimelineRepository

class GroupProfileSearchRepository(
    private val searchRepository: SearchRepository,
    private val timelineRepository: TimelineRepository,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val registerVideos: VideoAttachmentRegistrar,
) {
    /**
     * Serializes fetchSearch and fetchSearchNext so a fresh search's reset of the next-page link
     * cannot interleave with a pagination call; the load methods and clearState do not take it.
     */
    private val fetchMutex = Mutex()
    /**
     * Null until a load or fetch sets it, and groupSearchTimelineId throws while it is null or
     * blank.
     */
    private val currentGroupIdState = MutableStateFlow<String?>(null)
    /**
     * One entry per status id, with orderIndex giving result order; loadFirstPage replaces the
     * list and loadGroupFirstPage appends to it.
     */
    private val statusPositionsState = MutableStateFlow<List<GroupProfileSearchMetadata>>(emptyList())
    val statusPositionsFlow = statusPositionsState.asStateFlow()

    /** The positions of the current search's truths, in result order. */
    fun observeSearchResults() = statusPositionsFlow
    /**
     * Holds the next link from the latest page handled, and is reset to null by clearState and at
     * the start of fetchSearch.
     */
    private val nextPageUrlState = MutableStateFlow<String?>(null)
    private val nextPageUrlFlow = nextPageUrlState.asStateFlow()

    // Escapes backslashes, quotes, colons, pipes and parentheses, then trims the query
    private fun escapeSearchQuery(query: String): String {
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again; for example a:b becomes a\:b. Trimming runs after escaping, so only outer
        // whitespace is removed.
        return query
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace(":", "\\:")
            .replace("|", "\\|")
            .replace("(", "\\(")
            .replace(")", "\\)")
            .trim()
    }

    fun clearState() {
        statusPositionsState.update { emptyList() }
        nextPageUrlState.update { null }

        currentGroupIdState.value?.let { groupId ->
            timelineRepository.removeTimeline(timelineIdFor(groupId), clearQueue = true)
        }

        currentGroupIdState.update { null }
    }

    /**
     * Appends rather than replaces: the page is deduplicated by id, kept only where the truth's
     * group matches groupId, sorted newest first, and stripped of ids that already have a
     * position.
     */
    fun loadGroupFirstPage(groupId: String, paginated: PagedResponse<SearchResponseModel>) {
        setCurrentGroupId(groupId)
        val searchTimelineId = groupSearchTimelineId()

        val uniqueTruths = paginated.payload.truths.distinctBy { it.id }
        val groupContextTruths = uniqueTruths.filter { it.group?.groupId == groupId }
        val truthsByNewest = groupContextTruths.sortedByDescending { it.createdAt }

        // Filter out statuses that already have a position
        val existingStatusIds = statusPositionsState.value.map { it.statusId }.toSet()
        val newTruths = truthsByNewest.filterNot { it.id in existingStatusIds }

        // With nothing new, only the next link advances, so the timeline and positions are left as
        // they were.
        if (newTruths.isEmpty()) {
            nextPageUrlState.update { paginated.link?.next }
            return
        }

        val mappedStatuses = newTruths.map { truth ->
            AdResultItem(truth).also {
                OverlayStateHelper.applyOverlayStates(
                    it,
                    userRelationshipsCache.relationshipsFlow.value,
                    groupRelationshipsCache.relationshipsFlow.value
                )
            }
        }

        // Only mapped items that are TruthStatusState instances get their videos registered.
        val statusStatesForVideo = mappedStatuses.filterIsInstance<TruthStatusState>()
        registerVideos.registerAllVideos(statusStatesForVideo)

        timelineRepository.addStatuses(searchTimelineId, mappedStatuses)

        // Append new statuses to the end of the existing list
        statusPositionsState.update { current ->
            val currentMaxIndex = (current.maxOfOrNull {
                it.orderIndex
            } ?: -1).coerceAtLeast(-1)

            current + newTruths.mapIndexed { index, truth ->
                GroupProfileSearchMetadata(truth.id, currentMaxIndex + index + 1)
            }
        }

        nextPageUrlState.update { paginated.link?.next }
    }

    /**
     * Replaces the whole result set: no group filter, the timeline is cleared before adding, and
     * positions are rebuilt as 0 to n-1 in newest-first order, so an empty page leaves an empty
     * timeline and list.
     */
    fun loadFirstPage(groupId: String, paginated: PagedResponse<SearchResponseModel>) {
        setCurrentGroupId(groupId)
        val searchTimelineId = groupSearchTimelineId()

        val uniqueTruths = paginated.payload.truths.distinctBy { it.id }
        val truthsByNewest = uniqueTruths.sortedByDescending { it.createdAt }

        val mappedStatuses = truthsByNewest.map { truth ->
            AdResultItem(truth).also {
                OverlayStateHelper.applyOverlayStates(
                    it,
                    userRelationshipsCache.relationshipsFlow.value,
                    groupRelationshipsCache.relationshipsFlow.value
                )
            }
        }

        val statusStatesForVideo = mappedStatuses.filterIsInstance<TruthStatusState>()
        registerVideos.registerAllVideos(statusStatesForVideo)

        // Clearing first keeps items from an earlier search out of the new results.
        timelineRepository.clearTimeline(searchTimelineId)
        timelineRepository.addStatuses(searchTimelineId, mappedStatuses)

        statusPositionsState.update {
            truthsByNewest.mapIndexed { index, truth ->
                GroupProfileSearchMetadata(truth.id, index)
            }
        }

        nextPageUrlState.update { paginated.link?.next }
    }

    suspend fun fetchSearch(groupId: String, query: String): TruthResult<GroupProfileSearchResult> {
        val sanitizedQuery = escapeSearchQuery(query)

        // Both checks run on the escaped, trimmed query, so escaping can push it past the limit:
        // 300 colons become 600 characters and are rejected.
        if (sanitizedQuery.isBlank()) {
            return TruthResult(Failure(ExceptionError(Exception("Search query cannot be empty"))))
        }

        if (sanitizedQuery.length > 500) {
            return TruthResult(Failure(ExceptionError(Exception("Search query too long. Maximum 500 characters."))))
        }

        return fetchMutex.withLock {
            setCurrentGroupId(groupId)
            val searchTimelineId = groupSearchTimelineId()

            // Clear pagination URL at the start of a fresh search
            nextPageUrlState.update { null }

            // The group prefix is added after escaping, so its own colon stays unescaped.
            val fullQuery = "group:$groupId $sanitizedQuery"
            val nextResult = searchRepository.performSearch(fullQuery, SearchType.STATUSES)

            // Returning here leaves fetchSearch from inside withLock, which still releases the
            // mutex.
            nextResult.failureOf()?.let { failure ->
                return TruthResult(Failure(failure))
            }

            val nextPaged = nextResult.getOrNull()!!

            val sortedNewTruths = nextPaged.payload.truths
                .distinctBy { it.id }
                .sortedByDescending { it.createdAt }

            // Only an empty result clears the timeline and positions here; otherwise neither is
            // touched, since only the load methods write them.
            if (sortedNewTruths.isEmpty()) {
                timelineRepository.clearTimeline(searchTimelineId)
                statusPositionsState.update { emptyList() }
                nextPageUrlState.update { nextPaged.link?.next }
                return TruthResult(
                    GroupProfileSearchResult(
                        paginated = nextPaged,
                        accountIds = emptyList(),
                        groupIds = emptyList(),
                    )
                )
            }

            // Null ids are skipped and duplicates removed, keeping the order of first appearance
            // in the newest-first list.
            val accountIds = sortedNewTruths.mapNotNull {
                it.account?.userId
            }.distinct()

            val groupIds = sortedNewTruths.mapNotNull {
                it.group?.groupId
            }.distinct()

            TruthResult(
                GroupProfileSearchResult(
                    paginated = nextPaged,
                    accountIds = accountIds,
                    groupIds = groupIds,
                )
            )
        }
    }

    suspend fun fetchSearchNext(
        nextPageUrl: String,
        groupId: String
    ): TruthResult<GroupProfileSearchResult> {
        // Verify groupId matches current state
        val currentGroupId = currentGroupIdState.value
        // This check runs before taking the lock, and a null current group accepts any groupId.
        if (currentGroupId != null && currentGroupId != groupId) {
            return TruthResult(
                Failure(ExceptionError(Exception("Pagination groupId mismatch. Expected $currentGroupId, got $groupId")))
            )
        }

        return fetchMutex.withLock {
            setCurrentGroupId(groupId)

            val nextResult = searchRepository.performSearchNext(nextPageUrl)

            nextResult.failureOf()?.let { failure ->
                return TruthResult(Failure(failure))
            }

            val nextPaged = nextResult.getOrNull()!!

            // Unlike fetchSearch, truths outside the group are dropped here, so a page can come
            // back empty even when the server returned results.
            val groupContextNewTruths = nextPaged.payload.truths
                .distinctBy { it.id }
                .filter { it.group?.groupId == groupId }
                .sortedByDescending { it.createdAt }

            if (groupContextNewTruths.isEmpty()) {
                // Advancing the link on an empty page lets paging continue past pages with no
                // matching truths; a non-empty page leaves the link for loadGroupFirstPage to set.
                nextPageUrlState.update { nextPaged.link?.next }
                return TruthResult(
                    GroupProfileSearchResult(
                        paginated = nextPaged,
                        accountIds = emptyList(),
                        groupIds = emptyList(),
                    )
                )
            }

            val accountIds = groupContextNewTruths.mapNotNull {
                it.account?.userId
            }.distinct()

            val groupIds = groupContextNewTruths.mapNotNull {
                it.group?.groupId
            }.distinct()

            TruthResult(
                GroupProfileSearchResult(
                    paginated = nextPaged,
                    accountIds = accountIds,
                    groupIds = groupIds,
                )
            )
        }
    }

    /**
     * For group 42 this gives group_profile_search_42; require throws IllegalArgumentException
     * when no group is set.
     */
    fun groupSearchTimelineId(): String {
        val groupId = currentGroupIdState.value
        require(!groupId.isNullOrBlank()) {
            "Timeline ID requested but no current group set"
        }

        return "group_profile_search_$groupId"
    }

    /**
     * Uses the same format as groupSearchTimelineId but takes an explicit id, so clearState can
     * name the timeline from the id it read.
     */
    fun timelineIdFor(groupId: String): String {
        if (groupId.isBlank()) {
            throw IllegalArgumentException("Group ID cannot be blank")
        }

        return "group_profile_search_$groupId"
    }

    /**
     * Overwrites without checks and leaves positions and the next link alone, so switching groups
     * keeps the previous positions until a load or clearState replaces them.
     */
    fun setCurrentGroupId(groupId: String) {
        currentGroupIdState.update { groupId }
    }
}
