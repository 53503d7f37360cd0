/*
 * Builds one response from a group's members, the group itself, its pending members and, unless
 * the group is deleted, its relationship, then stores it in the repository cache that
 * GetGroupsStream exposes. The steps run in order, and a failure in any of the first three returns
 * early, leaving the cache untouched.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository
import app.query.GroupMember
import app.result.asResult
import app.support2.fold
import app.support2.getOrNull

class LoadGroupWithMembers(private val groupsRepository: GroupsRepository,
                           private val getGroupMembers: GetGroupMembers,
                           private val lookupGroup: LookupGroup,
                           private val getGroupPendingMembers: GetGroupPendingMembers,
                           private val getGroupRelationships: GetGroupRelationships) {
    /**
     * Returns success(null) without caching when the members or the group come back empty. A
     * failure to load relationships is not reported; the response is then cached without them.
     */
    suspend operator fun invoke(groupId: String, searchQuery: String?): Result<LoadGroupWithMembersResponse?> {
        val result = getGroupMembers.invoke(groupId, searchQuery)
        result.exceptionOrNull()?.let { return Result.failure(it) }
        val pagedMembers = result.getOrNull() ?: return Result.success(null)

        // Both branches of the lookup outcome are folded into a Result, so it is checked the same
        // way as the members result.
        val groupResult = lookupGroup.invoke(groupId, null).fold({ Result.success(it) }, { it.asResult() })
        groupResult.exceptionOrNull()?.let { return Result.failure(it) }
        val group = groupResult.getOrNull() ?: return Result.success(null)

        val pendingMembersResult = getGroupPendingMembers.invoke(groupId).fold({ Result.success(it) }, { it.asResult() })
        pendingMembersResult.exceptionOrNull()?.let { return Result.failure(it) }

        // pending members, when there are any, come first in the member list
        val members: MutableList<GroupMember> = mutableListOf()
        val pendingMembers = pendingMembersResult.getOrNull()
        // A totalCount of 3 puts the pending entry first and yields 3. A count of 0, or a null
        // entry, adds nothing and yields 0.
        val pendingMemberCount = pendingMembers?.totalCount?.let{total -> if(total > 0) {
            members.add(pendingMembers)
            total
        } else {0}}?:0
        members.addAll(pagedMembers.data)
        val response = LoadGroupWithMembersResponse(
            members,
            pagedMembers.linkHeader,
            group,
            pendingMemberCount,
            emptyMap()
        )
        if(group.deletedAt != null) { //skip group relationship with deleted group
            groupsRepository.setCache(response)
            return Result.success(response)
        }
        val tr = getGroupRelationships.invoke(listOf(group.id))
        val relationships = tr.getOrNull()
        if (relationships != null) {
            // An empty relationships list maps the group id to null rather than leaving the map
            // empty.
            val groupRelationship = relationships.firstOrNull()
            val withRelationship = response.copy(
                groupRelationship = mapOf(Pair(group.id, groupRelationship))
            )
            groupsRepository.setCache(withRelationship)
            return Result.success(withRelationship)
        }
        groupsRepository.setCache(response)
        return Result.success(response)
    }
}
