/*
 * Declares the Retrofit endpoints for groups: browsing and searching, creating, editing and
 * deleting, membership and moderation, group timelines and tags, and the group carousel. Each
 * suspend method maps to one HTTP call and returns the server's reply wrapped in ApiResponse. Most
 * list endpoints come in pairs. The first call is built from path and query arguments, and a Next
 * method takes a full URL through @Url, which replaces the relative path. This lets a caller fetch
 * a later page from a link it already holds. The interface keeps no state, so the order of the two
 * calls is up to the caller.
 */
package com.torletor.app.data.api.service.groups

import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.GroupCategory
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag
import app.interceptors.integrity.SkipAssertion
import app.paging2.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface GroupsApi {

    /**
     * A null pending is left out of the query, so that filter is sent only when set. The query is
     * not nullable and is always sent, even when empty.
     */
    @GET("/api/v1/groups")
    suspend fun getGroups(
        @Query("pending") pending: Boolean?,
        @Query("q") query: String
    ): ApiResponse<List<TruthGroup>>

    @GET
    suspend fun getNextGroups(@Url url: String): ApiResponse<List<TruthGroup>>

    @GET("/api/v1/tags/{id}/groups")
    suspend fun getGroupsByHashTag(@Path("id") id: String): ApiResponse<List<TruthGroup>>

    @GET
    suspend fun getNextGroupsByHashTag(@Url url: String):
            ApiResponse<List<TruthGroup>>

    @GET("/api/v1/groups/{id}")
    suspend fun getGroupById(@Path("id") id: String): ApiResponse<TruthGroup>

    @GET("/api/v1/groups/validate")
    suspend fun validateGroupName(@Query("name") name: String): ApiResponse<Unit>

    /**
     * All three selectors are optional, and every null one is left out of the query, so the caller
     * chooses whether to look up by id, slug or name.
     */
    @GET("/api/v1/groups/lookup")
    suspend fun groupLookup(
        @Query("id") id: String?,
        @Query("slug") slug: String?,
        @Query("name") name: String?,
    ): ApiResponse<TruthGroup>

    /**
     * Sent as multipart form data. Each element of the part array becomes its own section, and a
     * null avatar or header part is skipped, so both images are optional.
     */
    @Multipart
    @POST("/api/v1/groups")
    suspend fun createGroup(
        @Part part: Array<MultipartBody.Part>,
        @Part avatar: MultipartBody.Part?,
        @Part header: MultipartBody.Part?,
    ): ApiResponse<TruthGroup>

    /**
     * In this form-encoded PUT, a null field is not sent at all. Each tag becomes a separate
     * tags[] field, so listOf("a", "b") yields tags[]=a&tags[]=b, and a null list sends no tags
     * field.
     */
    @FormUrlEncoded
    @PUT("/api/v1/groups/{groupId}")
    suspend fun updateGroup(
        @Path("groupId") groupId: String,
        @Field("display_name") displayName: String?,
        @Field("note") note: String?,
        @Field("locked") locked: Boolean?,
        @Field("avatar") avatar: String?,
        @Field("header") header: String?,
        @Field("tags[]") tags: List<String>?,
    ): ApiResponse<TruthGroup>

    @DELETE("/api/v1/groups/{groupId}")
    suspend fun deleteGroup(@Path("groupId") groupId: String): ApiResponse<Unit>

    /**
     * A null limit is dropped from the query.
     */
    @GET("/api/v1/categories/{category_id}/groups")
    suspend fun getGroupsByCategory(
        @Path("category_id") categoryId: String,
        @Query("limit") limit: Int?,
    ): ApiResponse<List<TruthGroup>>

    /**
     * The no-cache,no-store header stops the HTTP cache from answering this request with a stored
     * copy and from keeping the reply, so every later page is fetched from the server.
     */
    @SkipAssertion
    @GET
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getGroupsByCategoryNext(
        @Url url: String,
    ): ApiResponse<List<TruthGroup>>

    @GET("/api/v1/groups/categories")
    suspend fun getGroupCategories(): ApiResponse<List<GroupCategory>>

    @GET("/api/v1/groups/categories/{group_id}")
    suspend fun getGroupCategory(
        @Path("group_id") groupId: String,
    ): ApiResponse<GroupCategory>

    @GET("/api/v1/truth/trends/groups")
    suspend fun getTrendingGroups(): ApiResponse<List<TruthGroup>>

    @GET
    suspend fun getNextTrendingGroups(@Url url: String): ApiResponse<List<TruthGroup>>

    @GET("/api/v1/truth/suggestions/groups")
    suspend fun getSuggestedGroups(): ApiResponse<List<TruthGroup>>

    @GET
    suspend fun getNextSuggestedGroups(@Url url: String): ApiResponse<List<TruthGroup>>

    /**
     * The ids list expands to one id[] parameter per element, so ["1", "2"] gives id[]=1&id[]=2. A
     * null list sends no ids.
     */
    @SkipAssertion
    @GET("/api/v1/groups/relationships")
    suspend fun getGroupRelationships(
        @Query("id[]") ids: List<String>?
    ): ApiResponse<List<GroupRelationship>>

    /**
     * notify is a form field and is omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/groups/{id}/join")
    suspend fun joinGroup(
        @Path("id") id: String,
        @Field("notify") notify: Boolean?,
    ): ApiResponse<GroupRelationship>

    @POST("/api/v1/groups/{id}/leave")
    suspend fun leaveGroup(@Path("id") id: String): ApiResponse<GroupRelationship>

    /**
     * Callers must pass a non-null groupId, because Retrofit throws for a null path value before
     * any request goes out. The same holds for every nullable path argument below. Both flags are
     * always sent.
     */
    @SkipAssertion
    @GET("/api/v1/timelines/group/{group_id}")
    suspend fun getGroupTimeline(
        @Path("group_id") groupId: String?,
        @Query("only_media") onlyMedia: Boolean,
        @Query("pinned") pinned: Boolean,
    ): ApiResponse<List<TruthStatus>>

    /**
     * Like the other Next calls that carry the no-cache header, this reads past the HTTP cache, so
     * each page reflects the server's current timeline.
     */
    @SkipAssertion
    @GET
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getGroupTimelineNext(@Url url: String): ApiResponse<List<TruthStatus>>

    @GET("/api/v1/timelines/group/{group_id}/tags/{tag_name}")
    suspend fun getGroupTagTimeline(
        @Path("group_id") groupId: String,
        @Path("tag_name") tagName: String,
    ): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun getNextGroupTagTimeline(@Url url: String): ApiResponse<List<TruthStatus>>

    /**
     * Pin and unpin both return the status as the server now holds it.
     */
    @SkipAssertion
    @POST("/api/v1/groups/{group_id}/statuses/{status_id}/pin")
    suspend fun pinStatusToGroup(
        @Path("group_id") groupId: String,
        @Path("status_id") statusId: String
    ): ApiResponse<TruthStatus>

    @SkipAssertion
    @POST("/api/v1/groups/{group_id}/statuses/{status_id}/unpin")
    suspend fun unpinStatusFromGroup(
        @Path("group_id") groupId: String,
        @Path("status_id") statusId: String
    ): ApiResponse<TruthStatus>

    /**
     * A null query is omitted, which lists members with no filter. The no-cache header makes every
     * load reach the server.
     */
    @SkipAssertion
    @GET("/api/v1/groups/{id}/memberships")
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getGroupMembers(
        @Path("id") id: String?,
        @Query("q") query: String?,
    ): ApiResponse<List<GroupMembership>>

    @GET
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getGroupMembersNext(@Url url: String): ApiResponse<List<GroupMembership>>

    @GET("/api/v1/groups/tags")
    suspend fun getTrendingTags(@Query("limit") limit: Int?): ApiResponse<List<TruthGroupTag>>

    /**
     * accountId in the path names the requesting account. Accept and reject both return no body.
     */
    @POST("/api/v1/groups/{groupId}/membership_requests/{accountId}/authorize")
    suspend fun acceptGroupMember(
        @Path("groupId") groupId: String,
        @Path("accountId") accountId: String
    ): ApiResponse<Unit>

    @POST("/api/v1/groups/{groupId}/membership_requests/{accountId}/reject")
    suspend fun rejectGroupMember(
        @Path("groupId") groupId: String,
        @Path("accountId") accountId: String
    ): ApiResponse<Unit>

    @GET("/api/v1/groups/mutes")
    suspend fun getMutedGroups(): ApiResponse<List<TruthGroup>>

    /**
     * Mute and unmute both return the updated GroupRelationship for this group.
     */
    @POST("/api/v1/groups/{groupId}/mute")
    suspend fun muteGroup(
        @Path("groupId") groupId: String
    ): ApiResponse<GroupRelationship>

    @POST("/api/v1/groups/{groupId}/unmute")
    suspend fun unMuteGroup(
        @Path("groupId") groupId: String
    ): ApiResponse<GroupRelationship>

    @GET("/api/v1/groups/{groupId}/blocks")
    suspend fun getGroupBlocks(@Path("groupId") groupId: String?): ApiResponse<List<TorleTorUser>>

    @GET
    suspend fun getNextGroupBlocks(@Url url: String): ApiResponse<List<TorleTorUser>>

    /**
     * Each non-null entry in accountIds becomes its own account_ids[] query parameter, and null
     * entries are skipped, so a list of only nulls sends no ids. The reply is typed as Any, so it
     * is not mapped to a model class.
     */
    @SkipAssertion
    @POST("/api/v1/groups/{group_id}/blocks")
    suspend fun blockGroupUsers(
        @Path("group_id") groupId: String?,
        @Query("account_ids[]") accountIds: List<String?>
    ): ApiResponse<Any>

    /**
     * Uses the same account_ids[] encoding as blocking, sent with DELETE and with no response
     * body.
     */
    @SkipAssertion
    @DELETE("/api/v1/groups/{group_id}/blocks")
    suspend fun unBlockGroupUsers(
        @Path("group_id") groupId: String?,
        @Query("account_ids[]") accountIds: List<String?>
    ): ApiResponse<Unit>

    @GET("/api/v1/truth/carousels/groups")
    suspend fun getGroupAvatars(): ApiResponse<List<GroupCarouselAvatar>>

    /**
     * The group id goes in the query and is left out when null.
     */
    @POST("api/v1/truth/carousels/groups/seen")
    suspend fun markGroupSeen(
        @Query("group_id") groupId: String?
    ): ApiResponse<Unit>

    /**
     * A null query is dropped from the request.
     */
    @GET("/api/v1/groups/search")
    suspend fun searchGroups(
        @Query("q") query: String?
    ): ApiResponse<List<TruthGroup>>

    @GET
    suspend fun getNextSearchGroupsResults(@Url url: String): ApiResponse<List<TruthGroup>>

    /**
     * Pending requests are read as plain user accounts, not as memberships.
     */
    @SkipAssertion
    @GET("/api/v1/groups/{id}/membership_requests")
    suspend fun getGroupPendingMembers(
        @Path("id") id: String?,
    ): ApiResponse<List<TorleTorUser>>

    @SkipAssertion
    @GET
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getGroupPendingMembersNext(@Url url: String): ApiResponse<List<TorleTorUser>>

    /**
     * Both ids fill path segments, so both must be non-null despite their nullable types.
     */
    @SkipAssertion
    @DELETE("/api/v1/groups/{group_id}/statuses/{status_id}")
    suspend fun deleteGroupStatus(
        @Path("group_id") groupId: String?,
        @Path("status_id") statusId: String?,
    ): ApiResponse<Unit>

    /**
     * The new tag type goes in the group_tag_type query parameter. A null value sends the PATCH
     * with no parameters.
     */
    @PATCH("/api/v1/groups/{group_id}/tags/{tag_id}")
    suspend fun updateGroupTag(
        @Path("group_id") groupId: String?,
        @Path("tag_id") tagId: String?,
        @Query("group_tag_type") groupTagType: String?,
    ): ApiResponse<TruthGroupTag>

    @SkipAssertion
    @GET("/api/v1/truth/trends/groups/{group_id}/tags")
    suspend fun getGroupTrendingTags(
        @Path("group_id") id: String,
    ): ApiResponse<List<TruthGroupTag>>

    @SkipAssertion
    @GET
    suspend fun getNextGroupTrendingTags(@Url url: String): ApiResponse<List<TruthGroupTag>>

    @GET("/api/v1/trends/groups/statuses")
    suspend fun getTrendingGroupTruths(@Query("limit") limit: Int?): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun getTrendingGroupTruthsNext(@Url url: String): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun getNextTrendingTags(@Url url: String): ApiResponse<List<TruthGroupTag>>

    /**
     * Promote and demote share one shape: role and the account ids go in the query, with
     * accountIds expanding to repeated account_ids[] entries. The reply lists the memberships
     * returned.
     */
    @POST("/api/v1/groups/{group_id}/demote")
    suspend fun demoteGroupMember(
        @Path(value = "group_id") id: String?,
        @Query("role") role: String?,
        @Query("account_ids[]") accountIds: List<String?>?
    ): ApiResponse<List<GroupMembership>>

    /**
     * A null role or a null accountIds list leaves that parameter out entirely.
     */
    @POST("/api/v1/groups/{group_id}/promote")
    suspend fun promoteGroupMember(
        @Path(value = "group_id") id: String?,
        @Query("role") role: String?,
        @Query("account_ids[]") accountIds: List<String?>?
    ): ApiResponse<List<GroupMembership>>

}
