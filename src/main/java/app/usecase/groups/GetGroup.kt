/*
 * Fetches one group by id and, on success, writes its view data into the group cache before
 * returning the result unchanged; a failure leaves the cache untouched.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository
import app.extension.toGroupViewData
import app.support2.onSuccess
import app.support2.TruthResult
import com.torletor.core.data.models.groups.TruthGroup

class GetGroup(
    private val groupsRepository: GroupsRepository,
    private val updateGroupCache: UpdateGroupCache
) {

    suspend operator fun invoke(groupId: String): TruthResult<TruthGroup> {
        val result = groupsRepository.fetchGroup(groupId)
        result.onSuccess {
            updateGroupCache.updateGroup(it.toGroupViewData())
        }
        return result
    }
}
