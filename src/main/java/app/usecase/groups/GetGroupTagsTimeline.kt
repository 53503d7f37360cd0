/*
 * Fetches a group's timeline of statuses for a single tag and returns the repository's paged
 * result unchanged.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository
import app.support2.TruthResult
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus

class GetGroupTagsTimeline (
    private val groupsRepository: GroupsRepository,
)  {
    suspend operator fun invoke(
        groupId: String,
        tagName: String,
    ): TruthResult<PagedResponse<List<TruthStatus>>> {
        // Named arguments keep groupId and tagName, which are both plain strings, from being
        // swapped.
        val result = groupsRepository.getGroupTagTimeline(
            groupId = groupId,
            tagName = tagName,
        )

        return result
    }
}
