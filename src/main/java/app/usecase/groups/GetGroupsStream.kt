package app.usecase.groups

import app.account.AccountFlow
import app.data.repository.GroupsRepository

/**
 * May be null; it returns whatever the repository currently caches.
 */
class GetGroupsStream(private val groupsRepository: GroupsRepository) {

    operator fun invoke(): AccountFlow? = groupsRepository.getCache()
}
