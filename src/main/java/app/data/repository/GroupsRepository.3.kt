package app.data.repository

import android.net.Uri
import app.api.deferred.ApiCalls
import app.chat.model.NewGroupCacheModel
import app.errors.throwTruthApiError
import app.extension.applyLockState
import app.group.GroupRepository
import app.groups.GroupRelationshipStore
import app.paging2.ApiResponse
import app.support2.TruthResult
import app.usecase.groups.LoadGroupWithMembersResponse
import com.torletor.core.data.models.groups.GroupRequestBody
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class GroupsRepository(private val groupsApiService: GroupRepository,
                       private val groupsRelationshipsCache: GroupRelationshipStore
) {

    /**
     * Keyed by groupId, so putting a group with an existing id replaces the earlier entry.
     */
    private val groupsById = mutableMapOf<String, TruthGroup>()
    private var groupDetails : NewGroupCacheModel? = null
    private val mutableCache =
        MutableStateFlow<LoadGroupWithMembersResponse?>(null)
    val cache: StateFlow<LoadGroupWithMembersResponse?> =
        mutableCache

    /**
     * StateFlow skips emitting when the new value equals the current one, so setting an equal
     * response does not notify collectors. Passing null clears the cache.
     */
    fun setCache(newCache: LoadGroupWithMembersResponse?) {
        mutableCache.value = newCache
    }

    fun putGroup(group: TruthGroup) {
        groupsById[group.groupId] = group
    }

    /**
     * Returns null for any id that has not been passed to putGroup.
     */
    fun getCachedGroup(id: String): TruthGroup? = groupsById[id]

    /**
     * Only one set of details is held; each call replaces the previous one, and nothing here
     * resets it to null.
     */
    fun setGroupDetails(groupDetails: NewGroupCacheModel) {
        this.groupDetails = groupDetails
    }
    fun getGroupDetails(): NewGroupCacheModel? {
        return  groupDetails
    }

    suspend fun fetchGroup(id: String): TruthResult<Any?> = withContext(Dispatchers.IO) {
        when (val result = groupsApiService.getGroupById(id = id)) {
            is ApiResponse.Error -> throwTruthApiError(result.error2)
            is ApiResponse.Success<*> -> {
                // The successful value is cast to TruthGroup without a check, so any other payload
                // type throws ClassCastException here instead of returning a result.
                val group = result.value as TruthGroup
                // Callers get a copy whose visibility reflects the lock flag; a null locked counts
                // as unlocked, and the fetched object itself is left unchanged.
                TruthResult(
                    group.copy(
                        groupVisibility =
                            group.groupVisibility.applyLockState(group.locked == true)
                    )
                )
            }
        }
    }

    suspend fun fetchGroupRelationships(ids: List<String>) : TruthResult<Any?> = withContext(Dispatchers.IO) {
        groupsApiService.getGroupRelationships(ids).unwrapResponse()
    }

    suspend fun lookupGroup(id: String?,name: String?): TruthResult<Any?> = withContext(Dispatchers.IO) {
        groupsApiService.lookupGroup(id,name).unwrapResponse()
    }

    /**
     * This and the other apiCalls wrappers do not switch to Dispatchers.IO themselves, unlike the
     * withContext-based methods in this class.
     */
    suspend fun getGroupTimeline(id: String, excludeReplies:Boolean = false, onlyMedia:Boolean = false) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.getGroupTimeline(id,excludeReplies,onlyMedia) } } }
    suspend fun getGroupTimelineNext(id: String) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.getGroupTimelineNext(id) } } }
    suspend fun getGroupTagTimeline(id: String,tag: String) :TruthResult<Any?> =  withContext(Dispatchers.IO) {
        groupsApiService.getGroupTagTimeline(id,tag).unwrapResponse()
    }
    suspend fun getGroupTrendingTags(id: String) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.getGroupTrendingTags(id) } } }
    suspend fun getGroupTrendingTagsNext(id: String) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.getGroupTrendingTagsNext(id) } } }
    suspend fun getGroupCategories():TruthResult<Any?> = withContext(Dispatchers.IO) { groupsApiService.getGroupCategories().unwrapResponse() }
    suspend fun getGroupsByCategories(identifier: String, page: Int?): TruthResult<Any?> =
        withContext(Dispatchers.IO) {
            groupsApiService.getGroupsByCategory(identifier, page).unwrapResponse()
        }

    suspend fun getGroupsByCategoriesNext(url: String): TruthResult<Any?> =
        withContext(Dispatchers.IO) {
            groupsApiService.getGroupsByCategoryNext(url).unwrapResponse()
        }

    suspend fun fetchSuggestedGroupsForCarousel() = coroutineScope {
        with(ApiCalls) { apiCalls { groupsApiService.getSuggestedGroups() } }
    }

    suspend fun getGroupMembers(groupId: String, roles: String) = withContext(Dispatchers.IO) { groupsApiService.getGroupMembers(groupId,roles).unwrapResponse() }
    suspend fun getGroupMembersNext(url: String) = withContext(Dispatchers.IO) { groupsApiService.getGroupMembersNext(url).unwrapResponse() }
    suspend fun getGroupPendingMembers(groupId: String) = withContext(Dispatchers.IO) { groupsApiService.getGroupPendingMembers(groupId).unwrapResponse() }
    suspend fun getGroupPendingMembersNext(url: String) = withContext(Dispatchers.IO) { groupsApiService.getGroupPendingMembersNext(url).unwrapResponse() }
    /**
     * The role sent is whatever the caller passes; this method does not fix it to a moderator
     * value.
     */
    suspend fun removeModeratorRole(groupId: String, role: GroupRole, members: List<String>) = withContext(Dispatchers.IO) { groupsApiService.changeGroupMemberRoles(groupId, role, members).unwrapResponse() }
    suspend fun assignModeratorRole(groupId: String, role: GroupRole, members: List<String>) = withContext(Dispatchers.IO) { groupsApiService.addGroupMembersWithRole(groupId, role, members).unwrapResponse() }
    suspend fun banGroupMember(groupId: String, members: List<String>) = withContext(Dispatchers.IO) { groupsApiService.blockGroupUsers(groupId, members).unwrapResponse() }
    suspend fun unbanGroupMember(groupId: String, members: List<String>) = withContext(Dispatchers.IO) { groupsApiService.unBlockGroupUsers(groupId, members).unwrapResponse() }
    suspend fun acceptPendingMember(groupId: String, userId: String) = withContext(Dispatchers.IO) { groupsApiService.acceptGroupMember(groupId, userId).unwrapResponse() }
    suspend fun rejectPendingMember(groupId: String, userId: String) = withContext(Dispatchers.IO) { groupsApiService.rejectGroupMember(groupId, userId).unwrapResponse() }
    suspend fun muteGroup(id: String) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.muteGroup(id) } } }
    suspend fun unmuteGroup(id: String) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.unmuteGroup(id) } } }
    suspend fun leaveGroup(id: String) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.leaveGroup(id) } } }
    suspend fun updateGroupTag(id: String, tag: String, type: GroupTagType) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.updateGroupTag(id, tag, type) } } }
    /**
     * Avatar and header are both required here, unlike updateGroup, where they may be null.
     */
    suspend fun saveGroup(body: GroupRequestBody, avatar: Uri, header: Uri) = withContext(Dispatchers.IO) { groupsApiService.createGroup(body, avatar, header).unwrapResponse() }
    suspend fun joinGroup(groupId: String, needsApproval: Boolean?) = coroutineScope { with(ApiCalls) { apiCalls { groupsApiService.joinGroup(groupId, needsApproval) } } }
    suspend fun updateGroup(id: String, displayName: String?, note: String?, requiresApproval: Boolean?, avatar: Uri?, header: Uri?, categoryNames: List<String>?): TruthResult<Any?> = withContext(Dispatchers.IO) {
        // Only non-null name and note are trimmed, so "  Club " is sent as "Club". Null fields are
        // passed through as null.
        groupsApiService.updateGroup(id, displayName?.trim(), note?.trim(), requiresApproval, avatar, header, categoryNames).unwrapResponse()
    }

    // Turns an API response into a result, errors becoming failures.
    private fun ApiResponse<*>.unwrapResponse(): TruthResult<Any?> = when (this) {
        is ApiResponse.Error -> throwTruthApiError(error2)
        is ApiResponse.Success<*> -> TruthResult(data)
    }

    companion object
}
