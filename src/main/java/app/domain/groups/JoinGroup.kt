package app.domain.groups

import app.data.repository.GroupsRepository
import app.support2.TruthResult
import app.support2.map

class JoinGroup(
    private val groupsRepository: GroupsRepository,
) {
    /**
     * notify defaults to null and is forwarded as is.
     */
    suspend operator fun invoke(
        groupId: String,
        notify: Boolean? = null,
    ): TruthResult<Unit> = groupsRepository.joinGroup(groupId, notify).map { }

    /** [invoke] without the notify flag, as the non-member sheet calls it. */
    suspend fun joinGroup(groupId: String): TruthResult<Unit> = invoke(groupId)
}
