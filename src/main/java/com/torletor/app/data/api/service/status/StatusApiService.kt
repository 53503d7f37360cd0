/*
 * Declares the status operations the network layer offers. These cover reading a status, its
 * source, context, edits or card, and toggling favourite, reblog, bookmark and pin. They also
 * cover deleting and reacting, listing likers, reactors and reblog users, loading comments and ad
 * statuses, and voting in polls. Non-suspending calls return ApiResponse and suspend calls return
 * ApiResult, so the two groups are handled differently by callers. The nested StatusVisibility
 * enum maps each visibility to a lowercase JSON string through Moshi.
 */
package com.torletor.app.data.api.service.status

import com.squareup.moshi.Json
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.StatusReaction
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.app.features.timeline.common.AdImpressionSource
import network.ApiResponse
import network.ApiResult
import paging.MediaPage
import paging.TopicPage

interface StatusApiService {

    enum class StatusVisibility {
        @Json(name = "public")
        PUBLIC,
        @Json(name = "unlisted")
        UNLISTED,
        @Json(name = "private")
        PRIVATE,
        @Json(name = "direct")
        DIRECT,
        @Json(name = "group")
        GROUP
    }

    fun getStatus(statusId: String): ApiResponse<TruthStatus>

    fun favourite(statusId: String): ApiResponse<TruthStatus>

    fun unfavourite(statusId: String): ApiResponse<TruthStatus>

    fun reblog(statusId: String): ApiResponse<TruthStatus>

    fun unreblog(statusId: String): ApiResponse<TruthStatus>

    fun bookmark(statusId: String): ApiResponse<TruthStatus>
    fun unbookmark(statusId: String): ApiResponse<TruthStatus>

    /**
     * Takes a full URL rather than a status id, plus a position and the AdImpressionSource of the
     * request.
     */
    fun getAdStatus(
        url: String,
        position: Int,
        source: AdImpressionSource
    ): ApiResponse<BasicStatusResult>

    fun pin(statusId: String): ApiResponse<TruthStatus>

    fun getStatusSource(statusId: String): ApiResponse<MediaPage>

    suspend fun fetchStatus(statusId: String): ApiResult<TruthStatus>

    fun getStatusByUrl(url: String): ApiResponse<MediaPage>

    fun getStatusEdits(statusId: String): ApiResponse<TruthStatus>

    suspend fun deleteStatus(
        statusId: String
    ): ApiResult<Unit>

    fun getStatusContext(statusId: String): ApiResponse<TruthStatus>

    /**
     * Returns only Unit on success, unlike favourite or reblog, which return the updated status.
     */
    suspend fun react(
        statusId: String,
        reaction: Reaction
    ): ApiResult<Unit>

    /**
     * Users come back paged inside a TopicPage.
     */
    fun getPostLikers(postId: String): ApiResponse<TopicPage<List<TorleTorUser>>>

    fun getPostReactors(postId: String): ApiResponse<TopicPage<List<TorleTorUser>>>

    fun getStatusCard(url: String): ApiResponse<MediaPage>

    suspend fun getStatusReaction(statusId: String): ApiResult<StatusReaction>

    fun getComments(statusId: String, sort: String): ApiResponse<MediaPage>

    suspend fun getUsersByUrl(url: String): ApiResult<TopicPage<List<TorleTorUser>>>

    suspend fun getReblogUsers(statusId: String): ApiResult<TopicPage<List<TorleTorUser>>>

    /**
     * choices holds one Int per selected option, so a poll vote can carry several at once.
     */
    fun votePoll(pollId: String, choices: List<Int>): ApiResponse<Poll>
}
