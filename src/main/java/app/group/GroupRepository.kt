/*
 * Declares the group operations the app calls: reading groups, members, tags, timelines and
 * relationships, and changing membership, roles, blocks, notifications and group settings.
 * Non-suspend methods return an ApiFlow, while suspend methods return one ApiResponse when called.
 * Paged lists are continued by passing a page url to the methods that take only a url, such as the
 * Next and Page variants.
 */
package app.group

import android.net.Uri

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.query.PendingMembers
import app.teltavia.TeltaViaResult

import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.GroupCategory
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRequestBody
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag

interface GroupRepository {

    /**
     * A tag is named by the group, the tag id and its GroupTagType together.
     */
    fun getGroupTag(groupId: String, tagId: String, groupTagType: GroupTagType): ApiFlow<TruthGroupTag>

    fun removeGroupStatus(groupId: String, statusId: String): ApiFlow<Unit>

    fun getAllGroups(): ApiFlow<PagedResponse<List<TruthGroup>>>

    /**
     * Both filters default to null, so a call with no arguments sets neither pending nor query.
     */
    fun getGroups(pending: Boolean? = null, query: String? = null): ApiFlow<PagedResponse<List<TruthGroup>>>
    /**
     * Takes a list of account ids so one role can be given to several accounts in a single call,
     * and returns a list of memberships.
     */
    suspend fun addGroupMembersWithRole(id: String, role: GroupRole, accountIds: List<String>): ApiResponse<List<GroupMembership>>

    fun getGroupsNextPage(url: String): ApiFlow<PagedResponse<List<TruthGroup>>>

    fun getGroupTimelineNext(url: String): ApiFlow<TeltaViaResult>

    fun getGroupStatusesNext(url: String): ApiFlow<PagedResponse<List<TruthStatus>>>

    fun getGroupStatus(groupId: String, statusId: String): ApiFlow<TruthStatus>

    fun markGroupSeen(groupId: String): ApiFlow<Unit>

    fun getGroupRelationship(groupId: String): ApiFlow<GroupRelationship>

    suspend fun getJoinedGroups(): ApiResponse<PagedResponse<List<TruthGroup>>>

    fun getStatusesPage(url: String): ApiFlow<PagedResponse<List<TruthStatus>>>

    fun getGroupsPage(url: String): ApiFlow<PagedResponse<List<TruthGroup>>>

    /**
     * Paired with rejectGroupMember below: both take the group and one account id and return Unit.
     */
    suspend fun acceptGroupMember(groupId: String, accountId: String): ApiResponse<Unit>

    fun followGroupTag(name: String): ApiFlow<Unit>

    /**
     * Returns ApiResponse<Any>, unlike unBlockGroupUsers, which returns Unit for the same kind of
     * list.
     */
    suspend fun blockGroupUsers(groupId: String, accountIds: List<String>): ApiResponse<Any>

    fun searchGroups(query: String): ApiFlow<PagedResponse<List<TruthGroup>>>

    fun getGroupMembersPage(url: String): ApiFlow<PagedResponse<List<TorleTorUser>>>

    fun getGroupTagsPage(url: String): ApiFlow<PagedResponse<List<TruthGroupTag>>>

    fun getSuggestedGroups(): ApiFlow<PagedResponse<List<TruthGroup>>>

    suspend fun getGroupById(groupId: String): ApiResponse<TruthGroup>

    suspend fun getGroupCategories(): ApiResponse<List<GroupCategory>>

    suspend fun getGroupMembers(groupId: String, query: String?): ApiResponse<PagedResponse<List<GroupMembership>>>

    suspend fun getGroupMembersNext(url: String): ApiResponse<PagedResponse<List<GroupMembership>>>

    /**
     * Pending members come back as PendingMembers rather than a PagedResponse, and the Next form
     * continues them by url.
     */
    suspend fun getGroupPendingMembers(groupId: String): ApiResponse<PendingMembers>

    suspend fun getGroupPendingMembersNext(url: String): ApiResponse<PendingMembers>

    /**
     * Takes several group ids at once and returns a list, where the single-id relationship methods
     * return one GroupRelationship.
     */
    suspend fun getGroupRelationships(ids: List<String>): ApiResponse<List<GroupRelationship>>

    suspend fun getGroupTagTimeline(groupId: String, tagName: String): ApiResponse<PagedResponse<List<TruthStatus>>>

    /**
     * limit is nullable but has no default, so callers must pass null explicitly to leave it out.
     */
    suspend fun getGroupsByCategory(categoryId: String, limit: Int?): ApiResponse<List<TruthGroup>>

    suspend fun getGroupsByCategoryNext(url: String): ApiResponse<List<TruthGroup>>

    suspend fun getNextSearchGroupsResults(url: String): ApiResponse<PagedResponse<List<TruthGroup>>>

    fun getGroupRecommendations(): ApiFlow<PagedResponse<List<TruthGroup>>>

    fun getGroupTags(id: String): ApiFlow<PagedResponse<List<TruthGroupTag>>>

    /**
     * All three keys default to null, so any one of them can be passed alone by name.
     */
    suspend fun lookupGroup(id: String? = null, slug: String? = null, name: String? = null): ApiResponse<TruthGroup>

    fun fetchGroupRelationship(groupId: String): ApiFlow<GroupRelationship>

    fun deleteGroup(id: String): ApiFlow<Unit>

    fun getTrendingGroupTruths(limit: Int? = null): ApiFlow<PagedResponse<List<TruthStatus>>>

    fun getGroupTruth(groupId: String, statusId: String): ApiFlow<TruthStatus>

    fun getGroupUsers(id: String): ApiFlow<PagedResponse<List<TorleTorUser>>>

    /**
     * Every argument but id is nullable, and the two images are given as Uris.
     */
    suspend fun updateGroup(id: String, displayName: String?, note: String?, locked: Boolean?, avatarImage: Uri?, headerImage: Uri?, tags: List<String>?): ApiResponse<TruthGroup>

    suspend fun rejectGroupMember(groupId: String, accountId: String): ApiResponse<Unit>

    fun getOwnedGroupsPage(url: String): ApiFlow<PagedResponse<List<TruthGroup>>>

    /**
     * onlyMedia and pinned default to false, so a plain call applies neither filter.
     */
    fun getGroupTimeline(groupId: String, onlyMedia: Boolean = false, pinned: Boolean = false): ApiFlow<TeltaViaResult>

    /**
     * Group fields travel in the GroupRequestBody, while the header and avatar images are optional
     * Uris.
     */
    suspend fun createGroup(group: GroupRequestBody, headerUri: Uri?, avatarUri: Uri?): ApiResponse<TruthGroup>

    suspend fun unBlockGroupUsers(id: String, accountIds: List<String>): ApiResponse<Unit>

    suspend fun changeGroupMemberRoles(id: String, role: GroupRole, accountIds: List<String>): ApiResponse<List<GroupMembership>>

    fun refreshGroupRelationship(id: String): ApiFlow<GroupRelationship>

    fun getGroupCarouselAvatars(): ApiFlow<List<GroupCarouselAvatar>>

    /**
     * notify is nullable, and the call returns the updated GroupRelationship rather than Unit.
     */
    fun setGroupNotifications(id: String, notify: Boolean?): ApiFlow<GroupRelationship>
}
