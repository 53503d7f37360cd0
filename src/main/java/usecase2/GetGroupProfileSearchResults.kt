package usecase2

import app.chat.model.Identified
import app.groups.profile.GroupProfileSearchRepository
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import timeline.TimelineRepository

/**
 * Returns a Flow of the group's timeline items in search result order.
 *
 * Combines the repository's search metadata with the group search timeline,
 * then emits a sorted list whenever either changes. Errors are reported to
 * Crashlytics and rethrown.
 */
class GetGroupProfileSearchResults(
    private val repository: GroupProfileSearchRepository,
    private val timelineRepository: TimelineRepository,
) {
    operator fun invoke(groupId: String): Flow<List<Identified>> {
        // For groupId "42" this gives "group_profile_search_42".
        val timelineName = "$SEARCH_TIMELINE_PREFIX$groupId"

        // Emits only after both flows have emitted once, then on each change of either.
        return repository.observeSearchResults()
            .combine(timelineRepository.observeTimeline(timelineName)) { metaDataitems, timeline ->
                val statusById = timeline.associateBy { it.id }
                // Metadata whose statusId is missing from the timeline is dropped, so the list can
                // be shorter than the metadata.
                metaDataitems
                    .sortedBy { it.orderIndex }
                    .mapNotNull { statusById[it.statusId] }
            }
            .distinctUntilChanged()
            .catch { e ->
                Firebase.crashlytics.apply {
                    log("Error in GetGroupProfileSearchResults for group $groupId: ${e.message}")
                    recordException(e)
                }
                // Rethrown so the collector still fails; the catch only records the error.
                throw e
            }
    }

    companion object {
        private const val SEARCH_TIMELINE_PREFIX = "group_profile_search_"
    }
}
