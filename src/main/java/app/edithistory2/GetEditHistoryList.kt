/*
 * Builds a flow of a status's edit-history entries by pairing repository history items with the
 * timeline observed under "edit_history_<statusId>". It emits again whenever either source
 * changes.
 */
package app.edithistory2

import app.chat.model.Identified
import app.edithistory.EditHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import timeline.TimelineRepository

class GetEditHistoryList(
    private val editHistoryRepository: EditHistoryRepository,
    private val timelineRepository: TimelineRepository,
) {
    operator fun invoke(statusId: String): Flow<List<Identified>> {
        val timelineId = "edit_history_$statusId"

        return editHistoryRepository
            .historyItemsFlow
            .combine(
                timelineRepository.observeTimeline(timelineId),
            ) { statuses, timelineItems ->
                val statusesById = timelineItems.associateBy { it.id }
                // Entries follow orderIndex. History items with no timeline entry of the same id
                // are dropped, and for repeated timeline ids the last one wins.
                statuses
                    .sortedBy { it.orderIndex }
                    .mapNotNull { statusesById[it.statusId] }
            }
    }
}
