package app.profile.usecase

import app.chat.model.Identified
import app.feed.items.TruthStatusState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import search.SearchMetadata
import search.UserProfileSearchRepository
import timeline.TimelineRepository

class GetSearchResultsList(
    private val repository: UserProfileSearchRepository,
    private val timelineRepository: TimelineRepository,
) {

    /**
     * Combines the cached [SearchMetadata] from [repository] with the timeline items from
     * [timelineRepository] to provide a stream of [TruthStatusState] in search order.
     */
    operator fun invoke(): Flow<List<TruthStatusState>> {
        val statusIdFlow = repository.statusIdsView
        val timelineFlow = timelineRepository.observeTimeline("user_profile_search_timeline")

        // Re-runs the join whenever either the cached IDs or the timeline change, so the order
        // always follows the IDs.
        val resultFlow = combine(statusIdFlow, timelineFlow) { list1, list2 ->
            combine(list1, list2)
        }

        /**
         * [delayFor] returns no delay while [resultFlow] emits an empty list and a 300 ms delay
         * once it has results.
         */
        return resultFlow.debounce(::delayFor).conflate()
    }

    /**
     * Resolve IDs in [cachedEntries] to separate cached items in [statuses].
     */
    private fun combine(
        cachedEntries: List<SearchMetadata>,
        statuses: List<Identified>,
    ): List<TruthStatusState> {
        // Timeline entries that are not TruthStatusState are dropped before lookup.
        val items = statuses.filterIsInstance<TruthStatusState>()
        // If two items share a status ID, the last one wins.
        val itemMap = items.associateBy { it.status.id }

        // IDs with no matching timeline item are skipped, so the list can be shorter than the IDs.
        return cachedEntries.mapNotNull { itemMap[it.statusId] }
    }

    companion object {
        /**
         * @see [invoke]
         */
        fun delayFor(list: List<TruthStatusState>): Long {
            return computeDelay(list)
        }

        /**
         * For example, an empty list passes through at once, while a non-empty one waits 300 ms
         * for newer emissions.
         */
        private fun computeDelay(results: List<TruthStatusState>) = if (results.isEmpty()) {
            // No delay while there are no results yet.
            0L
        } else {
            // Debounce emissions once results are present.
            300L
        }
    }
}
