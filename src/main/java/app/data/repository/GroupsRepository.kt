/*
 * Wraps a group service and a relationship store into suspend calls that each return a
 * TruthResult, turning service errors into Failure values instead of throwing. Simple reads switch
 * to the IO dispatcher and convert the ApiResponse with unwrapResponse. Timeline, tag and
 * relationship calls go through the ApiCalls builder: an error handler and a success handler each
 * resume the caller's continuation. The class also keeps in-memory state that callers read and
 * write directly: a map of groups by id, one slot of group details, and a StateFlow holding the
 * last loaded group-with-members response. Join and mute also feed the returned relationship into
 * the relationship store before returning.
 */
package app.data.repository

import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.groups.TruthGroupTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import com.torletor.core.data.models.groups.GroupRelationship
import android.net.Uri
import app.api.deferred.ApiCalls
import app.chat.model.NewGroupCacheModel
import app.extension.applyLockState
import app.group.GroupRepository
import app.groups.GroupRelationshipStore
import app.usecase.groups.LoadGroupWithMembersResponse
import com.torletor.core.data.models.groups.GroupRequestBody
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.support2.Failure
import app.result.ApiFailure
import app.paging2.ApiFlow
import kotlinx.coroutines.CancellableContinuation
import app.query.PendingMembers
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.GroupMembership

class GroupsRepository(private val groupsApiService: GroupRepository,
                       private val groupsRelationshipsCache: GroupRelationshipStore
) {

    /**
     * Written only by putGroup, which overwrites any earlier entry with the same id;
     * getCachedGroup returns null for an id that was never put.
     */
    private val groupsById = mutableMapOf<String, TruthGroup>()
    /**
     * Holds one value only, so each setGroupDetails call replaces the previous details; it stays
     * null until the first call.
     */
    private var groupDetails : NewGroupCacheModel? = null
    /**
     * Kept private so only setCache can change the value, while collectors see it through the
     * read-only cache below; starts as null before anything is loaded.
     */
    private val mutableCache =
        MutableStateFlow<LoadGroupWithMembersResponse?>(null)
    val cache: StateFlow<LoadGroupWithMembersResponse?> =
        mutableCache

    /**
     * Assigning a value equal to the current one does not notify StateFlow collectors, and passing
     * null clears the cache for them.
     */
    fun setCache(newCache: LoadGroupWithMembersResponse?) {
        mutableCache.value = newCache
    }

    fun putGroup(group: TruthGroup) {
        groupsById[group.id] = group
    }

    fun getCachedGroup(id: String): TruthGroup? = groupsById[id]

    fun setGroupDetails(groupDetails: NewGroupCacheModel) {
        this.groupDetails = groupDetails
    }
    fun getGroupDetails(): NewGroupCacheModel? {
        return  groupDetails
    }

    /**
     * The request runs on Dispatchers.IO so callers may invoke it from the main thread.
     */
    suspend fun fetchGroup(id: String): TruthResult<TruthGroup> = withContext(Dispatchers.IO) {
        when (val result = groupsApiService.getGroupById(groupId = id)) {
            is ApiResponse.Error -> TruthResult(Failure(result.error2))
            is ApiResponse.Success<*> -> {
                // This is an unchecked cast: a success value of another type throws
                // ClassCastException here instead of becoming a Failure.
                val group = result.value as TruthGroup
                // The returned group is a copy whose visibility reflects the lock flag; a null
                // locked counts as unlocked, because null == true is false.
                TruthResult(
                    group.copy(
                        groupVisibility =
                            group.groupVisibility.applyLockState(group.locked == true)
                    )
                )
            }
        }
    }

    suspend fun fetchGroupRelationships(ids: List<String>) : TruthResult<List<GroupRelationship>> = withContext(Dispatchers.IO) {
        // T is inferred from the declared return type, and the cast inside unwrapResponse is
        // erased at runtime, so a mismatched payload only fails later where the list elements are
        // used.
        groupsApiService.getGroupRelationships(ids).unwrapResponse()
    }

    suspend fun lookupGroup(id: String?,name: String?): TruthResult<TruthGroup> = withContext(Dispatchers.IO) {
        groupsApiService.lookupGroup(id,name).unwrapResponse()
    }

    suspend fun getGroupTimeline(
        groupId: String,
        mediaOnly: Boolean,
        pinnedOnly: Boolean
    ): TruthResult<TeltaViaResult> = withContext(Dispatchers.IO) {
        // The error and success handlers both hand their result back through the continuation
        apiCalls<TeltaViaResult> { continuation ->
            onError { error: ApiResponse.Error ->
                continuation.resume(TruthResult(Failure(error.error)))
            }

            // The value from call is captured here and only wrapped into a result when the success
            // handler runs.
            val result = call { groupsApiService.getGroupTimeline(groupId, mediaOnly, pinnedOnly) }
            onSuccess { continuation.resume(TruthResult(result)) }
        }
    }

    suspend fun getGroupTimelineNext(
        groupId: String
    ): TruthResult<TeltaViaResult> = withContext(Dispatchers.IO) {
        // Same flow as getGroupTimeline, but the service is asked only for the group id, with no
        // media or pinned filters.
        apiCalls<TeltaViaResult> { continuation ->
            onError { error: ApiResponse.Error ->
                continuation.resume(TruthResult(Failure(error.error)))
            }

            val result = call { groupsApiService.getGroupTimelineNext(groupId) }
            onSuccess { continuation.resume(TruthResult(result)) }
        }
    }

    suspend fun getGroupTrendingTags(
        groupId: String
    ): TruthResult<PagedResponse<List<TruthGroupTag>>> = withContext(Dispatchers.IO) {
        apiCalls<PagedResponse<List<TruthGroupTag>>> { continuation ->
            onError { error: ApiResponse.Error ->
                continuation.resume(TruthResult(Failure(error.error)))
            }

            val result = call { groupsApiService.getGroupTags(groupId) }
            onSuccess { continuation.resume(TruthResult(result)) }
        }
    }

    suspend fun getGroupTrendingTagsNext(
        result: PagedResponse<List<TruthGroupTag>>
    ): TruthResult<PagedResponse<List<TruthGroupTag>>> = withContext(Dispatchers.IO) {
        apiCalls<PagedResponse<List<TruthGroupTag>>> { continuation ->
            onError { error: ApiResponse.Error ->
                continuation.resume(TruthResult(Failure(error.error)))
            }

            // The next page comes from the link header of the page passed in; if the header or its
            // next link is null, orEmpty hands the service an empty string.
            val nextResult = call { groupsApiService.getGroupTagsPage(result.linkHeader?.next.orEmpty()) }
            onSuccess { continuation.resume(TruthResult(nextResult)) }
        }
    }


  // Each call resumes the caller's continuation with either the error or the loaded value.
  suspend fun getGroupTrendingTagsNext(groupId: String): TruthResult<PagedResponse<List<TruthGroupTag>>> =
    apiCall { continuation ->
      setOnErrorFunc { error ->
        continuation.resume(TruthResult(Failure(error.baseError)))
      }
      // This overload uses the apiCall/callSync style, so its failure is built from
      // error.baseError, while the apiCalls/onError methods above use error.error.
      val result = callSync label@ {
        val trendingTags = groupsApiService.getGroupTagsPage(groupId)
        return@label trendingTags
      }
      setOnSuccessFunc {
        continuation.resume(TruthResult(result))
      }
    }

  /**
   * autoAccept is nullable and is passed to the service unchanged.
   */
  suspend fun joinGroup(groupId: String, autoAccept: Boolean?): TruthResult<GroupRelationship> =
    apiCall { continuation ->
      setOnErrorFunc { error ->
        continuation.resume(TruthResult(Failure(error.baseError)))
      }
      val relationship = callSync label@ {
        val joinGroupResult = groupsApiService.setGroupNotifications(
          groupId,
          autoAccept
        )
        return@label joinGroupResult
      }
      setOnSuccessFunc {
        // The store is updated before the continuation resumes, so when the caller continues, the
        // store already holds the new relationship.
        groupsRelationshipsCache.handleRelationship(relationship)
        continuation.resume(TruthResult(relationship))
      }
    }

  /**
   * Unlike joinGroup and muteGroup, this method hands the relationship back without passing it to
   * the relationship store.
   */
  suspend fun leaveGroup(
    groupId: String
  ): TruthResult<GroupRelationship> =
    apiCall { continuation ->
      setOnErrorFunc { error ->
        continuation.resume(TruthResult(Failure(error.baseError)))
      }
      val groupRelationships = callSync label@ {
        val leaveGroupResult = groupsApiService.refreshGroupRelationship(groupId)
        return@label leaveGroupResult
      }
      setOnSuccessFunc {
        continuation.resume(TruthResult(groupRelationships))
      }
    }

  suspend fun muteGroup(
    groupId: String
  ): TruthResult<GroupRelationship> =
    apiCall { continuation ->
      setOnErrorFunc { error ->
        continuation.resume(TruthResult(Failure(error.baseError)))
      }
      val relationship = callSync label@ {
        val muteGroupResult = groupsApiService.getGroupRelationship(groupId)
        return@label muteGroupResult
      }
      setOnSuccessFunc {
        // As in joinGroup, the store sees the relationship before the caller gets the result.
        groupsRelationshipsCache.handleRelationship(relationship)
        continuation.resume(TruthResult(relationship))
      }
    }


    /**
     * tagName is passed through as given, with no trimming or encoding here.
     */
    suspend fun getGroupTagTimeline(groupId: String,tagName: String) :TruthResult<PagedResponse<List<TruthStatus>>> =  withContext(Dispatchers.IO) {
        groupsApiService.getGroupTagTimeline(groupId,tagName).unwrapResponse()
    }
    suspend fun getGroupCategories():TruthResult<List<com.torletor.core.data.models.groups.GroupCategory>> = withContext(Dispatchers.IO) { groupsApiService.getGroupCategories().unwrapResponse() }
    /**
     * The raw service response is first wrapped by PagedResponse.fromResponse, and only that
     * wrapper is unwrapped into the result; a null page is passed on unchanged.
     */
    suspend fun getGroupsByCategories(identifier: String, page: Int?): TruthResult<PagedResponse<List<TruthGroup>>> =
        withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(groupsApiService.getGroupsByCategory(identifier, page)).unwrapResponse()
        }

    /**
     * The caller passes the next-page url in full, so no page number is computed here.
     */
    suspend fun getGroupsByCategoriesNext(url: String): TruthResult<PagedResponse<List<TruthGroup>>> =
        withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(groupsApiService.getGroupsByCategoryNext(url)).unwrapResponse()
        }

    /**
     * No IO switch happens here; the call runs on the caller's dispatcher, and the result type is
     * inferred from request.
     */
    suspend fun fetchSuggestedGroupsForCarousel() = coroutineScope {
        request { groupsApiService.getGroupRecommendations() }
    }

    /**
     * roles may be null and is forwarded as is.
     */
    suspend fun getGroupMembers(groupId: String, roles: String?): TruthResult<PagedResponse<List<GroupMembership>>> = withContext(Dispatchers.IO) { groupsApiService.getGroupMembers(groupId,roles).unwrapResponse() }
    suspend fun getGroupMembersNext(url: String): TruthResult<PagedResponse<List<GroupMembership>>> = withContext(Dispatchers.IO) { groupsApiService.getGroupMembersNext(url).unwrapResponse() }
    suspend fun getGroupPendingMembers(groupId: String): TruthResult<PendingMembers> = withContext(Dispatchers.IO) { groupsApiService.getGroupPendingMembers(groupId).unwrapResponse() }
    suspend fun getGroupPendingMembersNext(url: String): TruthResult<PendingMembers> = withContext(Dispatchers.IO) { groupsApiService.getGroupPendingMembersNext(url).unwrapResponse() }
    /**
     * The role goes to changeGroupMemberRoles for every member id in the list.
     */
    suspend fun removeModeratorRole(groupId: String, role: GroupRole, members: List<String>): TruthResult<List<GroupMembership>> = withContext(Dispatchers.IO) { groupsApiService.changeGroupMemberRoles(groupId, role, members).unwrapResponse() }
    /**
     * Unlike removeModeratorRole, this routes the same arguments to addGroupMembersWithRole.
     */
    suspend fun assignModeratorRole(groupId: String, role: GroupRole, members: List<String>): TruthResult<List<GroupMembership>> = withContext(Dispatchers.IO) { groupsApiService.addGroupMembersWithRole(groupId, role, members).unwrapResponse() }
    /**
     * The success type is Any, so callers get no typed payload from a ban.
     */
    suspend fun banGroupMember(groupId: String, members: List<String>): TruthResult<Any> = withContext(Dispatchers.IO) { groupsApiService.blockGroupUsers(groupId, members).unwrapResponse() }
    suspend fun unbanGroupMember(groupId: String, members: List<String>): TruthResult<Unit> = withContext(Dispatchers.IO) { groupsApiService.unBlockGroupUsers(groupId, members).unwrapResponse() }
    suspend fun acceptPendingMember(groupId: String, userId: String): TruthResult<Unit> = withContext(Dispatchers.IO) { groupsApiService.acceptGroupMember(groupId, userId).unwrapResponse() }
    suspend fun rejectPendingMember(groupId: String, userId: String): TruthResult<Unit> = withContext(Dispatchers.IO) { groupsApiService.rejectGroupMember(groupId, userId).unwrapResponse() }
    /**
     * This goes through request without an IO switch and, unlike muteGroup, does not update the
     * relationship store.
     */
    suspend fun unmuteGroup(id: String) = request { groupsApiService.fetchGroupRelationship(id) }
    suspend fun updateGroupTag(id: String, tag: String, type: GroupTagType) = request { groupsApiService.getGroupTag(id, tag, type) }
    /**
     * Avatar and header URIs may be null and are forwarded unchanged.
     */
    suspend fun saveGroup(body: GroupRequestBody, avatar: Uri?, header: Uri?): TruthResult<TruthGroup> = withContext(Dispatchers.IO) { groupsApiService.createGroup(body, avatar, header).unwrapResponse() }
    suspend fun updateGroup(id: String, displayName: String?, note: String?, requiresApproval: Boolean?, avatar: Uri?, header: Uri?, categoryNames: List<String>?): TruthResult<TruthGroup> = withContext(Dispatchers.IO) {
        // Only displayName and note are trimmed, so "  Hikers " is sent as "Hikers"; nulls stay
        // null, and the other fields are sent unchanged.
        groupsApiService.updateGroup(id, displayName?.trim(), note?.trim(), requiresApproval, avatar, header, categoryNames).unwrapResponse()
    }

    // Turns an API response into a result, errors becoming failures.
    @Suppress("UNCHECKED_CAST")
    private fun <T> ApiResponse<*>.unwrapResponse(): TruthResult<T> = when (this) {
        is ApiResponse.Error -> TruthResult(Failure(error2))
        is ApiResponse.Success<*> -> TruthResult(data as T)
    }

    // Runs one ApiCalls block in the caller's scope; the block resumes the continuation once.
    private suspend fun <T> apiCalls(
        builder: suspend ApiCalls.(CancellableContinuation<TruthResult<T>>) -> Unit
    ): TruthResult<T> = coroutineScope { ApiCalls.apiCallsAsResult(this, builder = builder) }

    /**
     * A thin alias for apiCalls with the same builder type, so both names behave the same.
     */
    private suspend fun <T> apiCall(
        builder: suspend ApiCalls.(CancellableContinuation<TruthResult<T>>) -> Unit
    ): TruthResult<T> = apiCalls(builder)

    // Resumes with the failure or with the value of a single call.
    private suspend fun <T> request(call: suspend () -> ApiFlow<T>): TruthResult<T> = apiCalls { continuation ->
        setOnErrorFunc { continuation.resume(TruthResult(Failure(it.baseError))) }
        // callSync's value is captured before the success handler is registered, and that handler
        // resumes with it.
        val value = callSync { call() }
        setOnSuccessFunc { continuation.resume(TruthResult(value)) }
    }

    companion object
}
