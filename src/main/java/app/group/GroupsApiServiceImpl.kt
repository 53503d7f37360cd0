/*
 * Implements GroupRepository by delegating each call to GroupsApi, either inside apiFlowOf to
 * return an ApiFlow or directly from a suspend function that returns the ApiResponse. List
 * endpoints go through PagedResponse.fromResponse so callers get paging data with the items, and
 * the two timeline calls go through TeltaViaResult.mapTeltaViaResponse. The flow methods built on
 * unMuteGroup, leaveGroup, joinGroup and muteGroup hand each response to the shared
 * GroupRelationshipStore, and getGroupRelationships stores a successful batch through
 * updateRelationships. Enum arguments are serialized with Moshi before sending, and images are
 * either base64-encoded or attached as multipart parts read through the ContentResolver.
 */
package app.group

import android.content.ContentResolver
import android.net.Uri
import app.content.ContentUriSource
import app.extension.getDataOrNull
import app.groups.GroupRelationshipStore
import app.images.ImageProcessor
import app.images.ImageSizeConfig
import app.images.UriAccessor
import okhttp3.MultipartBody
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.paging2.apiFlowOf
import app.query.PendingMembers
import app.teltavia.TeltaViaResult
import com.squareup.moshi.Moshi
import com.torletor.app.data.api.service.groups.GroupsApi
import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.GroupCategory
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRequestBody
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * contentResolver is used only by createGroup, imageProcessor and uriAccessor only by updateGroup,
 * and moshi only to serialize GroupRole, GroupVisibility and GroupTagType values.
 */
class GroupsApiServiceImpl(
    private val groupsApi: GroupsApi,
    private val contentResolver: ContentResolver,
    private val moshi: Moshi,
    private val imageProcessor: ImageProcessor,
    private val uriAccessor: UriAccessor,
    private val groupsRelationshipsCache: GroupRelationshipStore
) : GroupRepository {

    /**
     * Calls unMuteGroup and passes the response to the relationship store through handleResponse
     * whatever its outcome, and also returns that same response as the block's result.
     */
    override fun fetchGroupRelationship(groupId: String) = apiFlowOf { groupsApi.unMuteGroup(groupId).also {
        groupsRelationshipsCache.handleResponse(it)
    } }

    /**
     * Calls leaveGroup for the id and, like the method above, feeds the response to the
     * relationship store before returning it.
     */
    override fun refreshGroupRelationship(id: String): ApiFlow<GroupRelationship> = apiFlowOf {
        groupsApi.leaveGroup(id).also {
            groupsRelationshipsCache.handleResponse(it)

        }
    }

    /**
     * Calls joinGroup with notify passed through unchanged, so a null value reaches the API as
     * null; the response is handed to the relationship store.
     */
    override fun setGroupNotifications(id: String, notify: Boolean?): ApiFlow<GroupRelationship> = apiFlowOf {
        groupsApi.joinGroup(id, notify).also {
            groupsRelationshipsCache.handleResponse(it)

        }
    }

    /**
     * Not cached: the relationship store is not touched here.
     */
    override fun markGroupSeen(groupId: String): ApiFlow<Unit> = apiFlowOf { groupsApi.markGroupSeen(groupId) }

    /**
     * A null limit is passed through as is.
     */
    override fun getTrendingGroupTruths(limit: Int?): ApiFlow<PagedResponse<List<TruthStatus>>> = apiFlowOf {
        PagedResponse.fromResponse(groupsApi.getTrendingGroupTruths(limit))
    }

    /**
     * Reads its page from getGroupBlocks.
     */
    override fun getGroupUsers(id: String): ApiFlow<PagedResponse<List<TorleTorUser>>> = apiFlowOf {
        PagedResponse.fromResponse(groupsApi.getGroupBlocks(id))
    }
    /**
     * url is a full next-page link, not a group id.
     */
    override fun getGroupTagsPage(url: String) = apiFlowOf {
        PagedResponse.fromResponse(groupsApi.getNextGroupTrendingTags(url))
    }
    override fun deleteGroup(id: String): ApiFlow<Unit> = apiFlowOf {
        groupsApi.deleteGroup(id)
    }
    /**
     * Sends groupId to validateGroupName and returns its Unit response.
     */
    override fun followGroupTag(groupId: String): ApiFlow<Unit> = apiFlowOf {
        groupsApi.validateGroupName(groupId)
    }
    override fun getStatusesPage(url: String) = apiFlowOf {
        PagedResponse.fromResponse(groupsApi.getNextGroupTagTimeline(url))
    }
    /**
     * Follows a next link from getTrendingGroupTruths.
     */
    override fun getGroupStatusesNext(url: String): ApiFlow<PagedResponse<List<TruthStatus>>> = apiFlowOf {
        PagedResponse.fromResponse(groupsApi.getTrendingGroupTruthsNext(url))
    }
    /**
     * Same request as getGroupsNextPage below; both call getNextGroups with the given url.
     */
    override fun getGroupsPage(url: String) = apiFlowOf {
        PagedResponse.fromResponse(groupsApi.getNextGroups(url))
    }
    override fun getGroupMembersPage(url: String) = apiFlowOf {
        PagedResponse.fromResponse(groupsApi.getNextGroupBlocks(url))
    }
    /**
     * Reads from getSuggestedGroups.
     */
    override fun getGroupRecommendations() = apiFlowOf { PagedResponse.fromResponse(groupsApi.getSuggestedGroups()) }
    override fun getOwnedGroupsPage(url: String) = apiFlowOf { PagedResponse.fromResponse(groupsApi.getNextSuggestedGroups(url)) }
    override fun getAllGroups() = apiFlowOf { PagedResponse.fromResponse(groupsApi.getTrendingGroups()) }
    /**
     * A null query is sent as an empty string, while pending is passed through.
     */
    override fun getGroups(pending: Boolean?, query: String?) = apiFlowOf { PagedResponse.fromResponse(groupsApi.getGroups(pending, query.orEmpty())) }
    override fun getGroupsNextPage(url: String) = apiFlowOf { PagedResponse.fromResponse(groupsApi.getNextGroups(url)) }
    /**
     * Reads its page from getMutedGroups.
     */
    override fun getSuggestedGroups() = apiFlowOf { PagedResponse.fromResponse(groupsApi.getMutedGroups()) }
    override fun getGroupTags(id: String) = apiFlowOf { PagedResponse.fromResponse(groupsApi.getGroupTrendingTags(id)) }
    /**
     * Unlike the paged lists, the timeline response is mapped by
     * TeltaViaResult.mapTeltaViaResponse rather than PagedResponse.
     */
    override fun getGroupTimeline(groupId: String, onlyMedia: Boolean, pinned: Boolean) = apiFlowOf { TeltaViaResult.mapTeltaViaResponse(groupsApi.getGroupTimeline(groupId, onlyMedia, pinned)) }
    override fun getGroupTimelineNext(url: String) = apiFlowOf { TeltaViaResult.mapTeltaViaResponse(groupsApi.getGroupTimelineNext(url)) }

    /**
     * Suspend methods like this return the API response directly, with no flow and no caching.
     */
    override suspend fun getGroupsByCategoryNext(url: String): ApiResponse<List<TruthGroup>> {
        return groupsApi.getGroupsByCategoryNext(url)
    }

    override suspend fun getGroupById(groupId: String): ApiResponse<TruthGroup> {
        return groupsApi.getGroupById(groupId)
    }
    /**
     * Calls muteGroup and hands the response to the relationship store.
     */
    override fun getGroupRelationship(groupId: String) = apiFlowOf {
        groupsApi.muteGroup(groupId).also { groupsRelationshipsCache.handleResponse(it) }
    }
    override fun searchGroups(query: String) = apiFlowOf { PagedResponse.fromResponse(groupsApi.searchGroups(query)) }
    /**
     * Calls pinStatusToGroup for the given group and status.
     */
    override fun getGroupTruth(groupId: String, statusId: String) = apiFlowOf { groupsApi.pinStatusToGroup(groupId, statusId) }
    override fun removeGroupStatus(groupId: String, statusId: String) = apiFlowOf { groupsApi.deleteGroupStatus(groupId, statusId) }
    /**
     * A null limit is passed through unchanged.
     */
    override suspend fun getGroupsByCategory(categoryId: String, limit: Int?): ApiResponse<List<TruthGroup>> {
        return groupsApi.getGroupsByCategory(categoryId, limit)
    }



    override suspend fun getGroupCategories(): ApiResponse<List<GroupCategory>>  {
        return groupsApi.getGroupCategories()
    }

    /**
     * Here a null query is passed through as null, unlike getGroups, which turns it into an empty
     * string.
     */
    override suspend fun getGroupMembers(groupId: String,query: String?): ApiResponse<PagedResponse<List<GroupMembership>>> {
        return PagedResponse.fromResponse(groupsApi.getGroupMembers(groupId,query))
    }

    override suspend fun getGroupMembersNext(url: String): ApiResponse<PagedResponse<List<GroupMembership>>> {
        return PagedResponse.fromResponse(groupsApi.getGroupMembersNext(url))
    }

    /**
     * The raw user list is reshaped into PendingMembers by mapPendingMembers, which never returns
     * a failure.
     */
    override suspend fun getGroupPendingMembers(groupId: String): ApiResponse<PendingMembers> {
        return groupsApi.getGroupPendingMembers(groupId).mapPendingMembers()
    }

    override suspend fun getGroupPendingMembersNext(url: String): ApiResponse<PendingMembers> {
        return groupsApi.getGroupPendingMembersNext(url).mapPendingMembers()
    }

    /**
     * An empty id list returns an empty success without any request and without touching the
     * store; otherwise the store is updated only when getDataOrNull yields data, so a failed
     * response leaves it unchanged.
     */
    override suspend fun getGroupRelationships(ids: List<String>): ApiResponse<List<GroupRelationship>> {
        return if (ids.isEmpty()) ApiResponse.Success(emptyList()) else groupsApi.getGroupRelationships(ids).also {
            it.getDataOrNull()?.let { data -> groupsRelationshipsCache.updateRelationships(data) }
        }
    }

    override suspend fun getGroupTagTimeline(groupId: String, tagName: String): ApiResponse<PagedResponse<List<TruthStatus>>> {
        return PagedResponse.fromResponse(groupsApi.getGroupTagTimeline(groupId, tagName))
    }

    override suspend fun lookupGroup(id: String?,slug: String?,name: String?): ApiResponse<TruthGroup> {
        return groupsApi.groupLookup(id,slug,name)
    }

    /**
     * Runs the request on Dispatchers.IO; query is handed to getNextSearchGroupsResults as is.
     */
    override suspend fun getNextSearchGroupsResults(query: String): ApiResponse<PagedResponse<List<TruthGroup>>> {
        return withContext(Dispatchers.IO) { PagedResponse.fromResponse(groupsApi.getNextSearchGroupsResults(query)) }
    }

    override suspend fun changeGroupMemberRoles(
        groupId: String,
        role: GroupRole,
        accountIds: List<String>
    ): ApiResponse<List<GroupMembership>> {
        // toJsonValue turns an enum that maps to a JSON string into a plain String, so toString
        // gives the bare value without the quotes that toJson would add; nonNull makes the adapter
        // reject null.
        return groupsApi.demoteGroupMember(
            id = groupId,
            role = moshi.adapter(GroupRole::class.java).lenient().nonNull().toJsonValue(role).toString(),
            accountIds = accountIds
        )
    }

    override suspend fun addGroupMembersWithRole(
        groupId: String,
        role: GroupRole,
        accountIds: List<String>
    ): ApiResponse<List<GroupMembership>> {
        // Serializes the role the same way as changeGroupMemberRoles but calls promoteGroupMember.
        return groupsApi.promoteGroupMember(
            id = groupId,
            role = moshi.adapter(GroupRole::class.java).lenient().nonNull().toJsonValue(role).toString(),
            accountIds = accountIds
        )
    }

    override suspend fun acceptGroupMember(groupId: String, accountId: String): ApiResponse<Unit> {
        return groupsApi.acceptGroupMember(groupId,accountId)
    }

    override suspend fun rejectGroupMember(groupId: String, accountId: String): ApiResponse<Unit> {
        return groupsApi.rejectGroupMember(groupId,accountId)
    }

    /**
     * Returns ApiResponse<Any>, whatever body the API gives back.
     */
    override suspend fun blockGroupUsers(groupId: String, accountIds: List<String>): ApiResponse<Any> {
        return groupsApi.blockGroupUsers(groupId,accountIds)
    }

    override suspend fun unBlockGroupUsers(id: String, accountIds: List<String>): ApiResponse<Unit> {
        return groupsApi.unBlockGroupUsers(id,accountIds)
    }

    /**
     * Returns the avatar list unchanged, without paging.
     */
    override fun getGroupCarouselAvatars(): ApiFlow<List<GroupCarouselAvatar>> = apiFlowOf {
        groupsApi.getGroupAvatars()
    }
    override suspend fun updateGroup(
        id: String,
        displayName: String?,
        note: String?,
        locked: Boolean?,
        avatarImage: Uri?,
        headerImage: Uri?,
        tags: List<String>?
    ): ApiResponse<TruthGroup> {
        // Each non-null image Uri is decoded to a bitmap by uriAccessor and base64-encoded by
        // imageProcessor with the size config for its slot; a null Uri leaves that field null. A
        // null tags list stays null, and a non-empty list such as [a, b] is sent unchanged.
        return groupsApi.updateGroup(
            groupId = id,
            displayName = displayName,
            note = note,
            locked = locked,
            avatar =  avatarImage?.let { imageProcessor.toBase64String(uriAccessor.uriToBitmap(it), ImageSizeConfig.Avatar) },
            // a header with an empty path is sent as an empty string
            header =  headerImage?.let { if (it.path == "") {"" } else { imageProcessor.toBase64String(uriAccessor.uriToBitmap(it), ImageSizeConfig.Header) }},
            // an empty tag list is sent as a single empty tag
            tags = tags.let { if (it?.isEmpty() == true) {listOf("")} else {it} }
        )
    }

    override suspend fun createGroup(
        group: GroupRequestBody,
        headerUri: Uri?,
        avatarUri: Uri?
    ): ApiResponse<TruthGroup> {
        // buildList(4) only sets the starting capacity; the list grows past four once the fixed
        // fields and tags are added.
        return groupsApi.createGroup(
            buildList(4) {
                // display_name and note are sent as plain form fields.
                add(MultipartBody.Part.createFormData("display_name", group.displayName))
                add(MultipartBody.Part.createFormData("note", group.note))

                // EveryoneApprovalRequired is sent as "everyone". Any other visibility is
                // serialized through its Moshi adapter and passed through removeSurrounding("\"") before being
                // sent.
                val vis =  if (group.visibility == GroupVisibility.EveryoneApprovalRequired) { "everyone" } else {
                    (moshi.adapter(GroupVisibility::class.java).lenient().nonNull().toJson(group.visibility)).removeSurrounding("\"")
                }
                // This field is added after the visibility string has been worked out as described
                // above.
                add(MultipartBody.Part.createFormData("group_visibility", vis))
                // Booleans are written as the literal strings true or false.
                add(MultipartBody.Part.createFormData("discoverable", if (group.discoverable) "true" else "false"))
                add(MultipartBody.Part.createFormData("locked", if (group.locked) "true" else "false"))
                // Empty tags are dropped before trimming, so tags [news, "", " art "] are sent as
                // news and art, while a tag of only spaces passes the filter and is sent as an
                // empty string.
                group.tags
                    .filter { tag -> tag.isNotEmpty() }
                    .forEach { tag -> add(MultipartBody.Part.createFormData("tags[]", tag.trim())) }
            }.toTypedArray(),
            header = headerUri?.run { MultipartBody.Part.createFormData("header", path.toString(), ContentUriSource(contentResolver, this)) },
            avatar = avatarUri?.run { MultipartBody.Part.createFormData("avatar", path.toString(), ContentUriSource(contentResolver, this)) },
        )
    }

    /**
     * Sends the serialized type to updateGroupTag and returns the updated tag.
     */
    override fun getGroupTag(
        groupId: String,
        tagId: String,
        groupTagType: GroupTagType
    ): ApiFlow<TruthGroupTag> {
        return apiFlowOf {
            // Unlike the role and visibility adapters, this adapter is neither lenient nor
            // nonNull; serialization runs inside the apiFlowOf block, so any adapter error is
            // raised there.
            val type  = moshi.adapter(GroupTagType::class.java).toJsonValue(groupTagType).toString()
            groupsApi.updateGroupTag(groupId, tagId, type)
        }
    }


    /**
     * Calls unpinStatusFromGroup and returns the resulting status.
     */
    override fun getGroupStatus(groupId: String, statusId: String): ApiFlow<TruthStatus> = apiFlowOf {
        groupsApi.unpinStatusFromGroup(groupId, statusId)
    }

    /**
     * Fetches with pending set to true and an empty query, on Dispatchers.IO.
     */
    override suspend fun getJoinedGroups() = withContext(Dispatchers.IO) { PagedResponse.fromResponse(groupsApi.getGroups(true, "")) }

    // Any failure is reported as an empty successful result.
    private fun ApiResponse<List<TorleTorUser>>.mapPendingMembers(): ApiResponse.Success<PendingMembers> {
        // Wraps the raw list so paging links and headers can be read.
        val response = PagedResponse.fromResponse(this)
        if (response !is ApiResponse.Success) {
            return ApiResponse.Success(PendingMembers.EMPTY)
        }
        // A missing or non-numeric x-total-count gives 0; for example "12" gives 12 and "abc"
        // gives 0.
        val total = response.responseHeaders["x-total-count"]?.toIntOrNull() ?: 0
        val data = response.value.data
        // next is null when the link header is absent or has no next link.
        val next = response.value.linkHeader?.next
        // Keeps the original status code and headers along with the mapped value.
        return ApiResponse.Success(PendingMembers(next, total, data), response.code, response.responseHeaders)
    }
}
