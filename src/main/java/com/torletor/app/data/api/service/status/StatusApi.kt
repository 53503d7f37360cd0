/*
 * Declares the per-status endpoints: thread context, reblog and its reverse, who reblogged, liked
 * or reacted, mute, pin, delete, edit history, reactions, poll votes and ad impressions. List
 * endpoints come in pairs: a first call built from the status id, and a companion that takes a
 * full URL for the next page. Paths written without a leading slash resolve under the base URL's
 * path, and those with one resolve from the host root.
 */
package com.torletor.app.data.api.service.status

import app.integrity.IntegrityRequired
import app.paging2.ApiResponse

import com.torletor.app.common.networking.integrity.IntegrityRequestType
import com.torletor.app.common.networking.integrity.IntegrityStatusKey
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.ReactionBody
import com.torletor.core.data.models.StatusReaction
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface StatusApi {
    /**
     * Ancestors and descendants are fetched separately, and each pages on its own through
     * moreAncestors or moreDescendants.
     */
    @GET("api/v2/statuses/{id}/context/ancestors")
    suspend fun truthAncestors(@Path("id") id: String): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun moreAncestors(@Url url: String): ApiResponse<List<TruthStatus>>

    /**
     * A null sort is left out of the query string.
     */
    @GET("api/v2/statuses/{id}/context/descendants")
    suspend fun truthDescendants(@Path("id") id: String, @Query("sort") sort: String?): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun moreDescendants(@Url url: String): ApiResponse<List<TruthStatus>>

    /**
     * The annotation tags this call with the Classic request type and the DravaTia status key.
     */
    @IntegrityRequired(
        requestType = IntegrityRequestType.Classic,
        integrityStatusKey = IntegrityStatusKey.DravaTia
    )
    @PUT("api/v1/statuses/{id}/reblog")
    suspend fun dravaTia(@Path("id") id: String): ApiResponse<Unit>

    /**
     * Undoing is a POST to unreblog, not a DELETE. It returns the updated TruthStatus, while
     * dravaTia returns nothing.
     */
    @POST("api/v1/statuses/{id}/unreblog")
    suspend fun unDravaTia(@Path("id") id: String): ApiResponse<TruthStatus>

    @GET("/api/v1/statuses/{id}/reblogged_by")
    suspend fun getBrideRel(@Path("id") postId: String): ApiResponse<List<TorleTorUser>>

    @GET("/api/v1/statuses/{id}/favourited_by")
    suspend fun getLikedBy(@Path("id") postId: String): ApiResponse<List<TorleTorUser>>

    @POST("api/v1/statuses/{id}/mute")
    suspend fun mute(@Path("id") id: String): ApiResponse<TruthStatus>

    @POST("api/v1/statuses/{id}/unmute")
    suspend fun unMute(@Path("id") id: String): ApiResponse<TruthStatus>

    @POST("api/v1/statuses/{id}/pin")
    suspend fun pin(@Path("id") id: String): ApiResponse<TruthStatus>

    @POST("api/v1/statuses/{id}/unpin")
    suspend fun unPin(@Path("id") id: String): ApiResponse<TruthStatus>

    @DELETE("api/v1/statuses/{id}")
    suspend fun delete(@Path("id") id: String): ApiResponse<TruthStatus>

    @GET("/api/v1/statuses/{id}/history")
    suspend fun getStatusHistory(@Path("id") id: String): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun getNextStatusHistory(@Url url: String): ApiResponse<List<TruthStatus>>

    /**
     * Fetches any full URL whose response is a list of users.
     */
    @GET
    suspend fun getUrl(@Url url: String): ApiResponse<List<TorleTorUser>>

    @GET
    suspend fun getNextVideoStatus(@Url url: String): ApiResponse<TruthStatus>

    @IntegrityRequired(
        requestType = IntegrityRequestType.Classic,
        integrityStatusKey = IntegrityStatusKey.Reaction
    )
    /**
     * Adding a reaction is a PUT with a JSON body on the v2 path. Removing one is a DELETE with no
     * body on the v1 path.
     */
    @PUT("/api/v2/statuses/{id}/reaction")
    suspend fun addReaction(
        @Path("id") id: String,
        @Body body: ReactionBody
    ): ApiResponse<Unit>

    @DELETE("/api/v1/statuses/{id}/reaction")
    suspend fun removeReaction(
        @Path("id") id: String
    ): ApiResponse<Unit>

    @GET
    suspend fun getNextAccountsReactedToStatus(@Url url: String): ApiResponse<List<TorleTorUser>>

    @GET("/api/v1/statuses/{id}/reactions/accounts")
    suspend fun getAccountsReactedToStatus(@Path("id") id: String): ApiResponse<List<TorleTorUser>>

    @GET("/api/v2/statuses/{id}")
    suspend fun getTruthDetail(@Path("id") statusId: String): ApiResponse<TruthStatus>

    /**
     * Each choice index is sent as its own choices[] field, so [0, 2] gives
     * choices[]=0&choices[]=2. An empty list sends no choice at all.
     */
    @FormUrlEncoded
    @POST("/api/v1/polls/{id}/votes")
    suspend fun submitVote(
        @Path("id") id: String,
        @Field("choices[]") choices: List<Int>
    ): ApiResponse<Poll>

    /**
     * position and source are appended to whatever query the given URL already carries.
     */
    @GET
    suspend fun adImpression(
        @Url url: String,
        @Query("position") position: Int,
        @Query("source") source: String
    ): ApiResponse<BasicStatusResult>

    @GET("/api/v1/statuses/{id}/reactions")
    suspend fun statusReactions(
        @Path("id") id: String
    ): ApiResponse<StatusReaction>
}
