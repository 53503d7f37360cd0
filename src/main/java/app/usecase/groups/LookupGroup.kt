/*
 * Looks up a group by id or slug through the repository. Both arguments default to null, and
 * invoke only delegates to lookup.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class LookupGroup(
    private val groupsRepository: GroupsRepository
) {
    suspend fun lookup(groupId: String? = null, slug: String? = null) =
        groupsRepository.lookupGroup(groupId, slug)

    suspend operator fun invoke(groupId: String? = null, slug: String? = null) = lookup(groupId, slug)
}
