/*
 * Retrofit service for a user's feeds: list, read, create, delete, update, and mark a feed seen.
 * Each suspend method maps to one HTTP call, and the server's reply comes back wrapped in
 * ApiResponse.
 */
package com.torletor.app.data.api.service.feeds

import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.data.models.feeds.NewFeedRequest
import app.paging2.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedsApi {

    @GET("/api/v2/feeds")
    suspend fun getFeeds(): ApiResponse<List<Feed>>

    @GET("/api/v1/feeds/{feed_id}")
    suspend fun getFeed(@Path("feed_id") id: String): ApiResponse<Feed>

    @POST("/api/v1/feeds")
    suspend fun createFeed(@Body feed: NewFeedRequest): ApiResponse<Feed>

    @DELETE("/api/v1/feeds/{feed_id}")
    suspend fun deleteFeed(@Path("feed_id") feedId: String): ApiResponse<Unit>

    /**
     * Changes go as query parameters, not a body. Retrofit leaves out every null argument, so
     * passing only name = "x" sends just ?name=x and no other field.
     */
    @PATCH("/api/v1/feeds/{feed_id}")
    suspend fun updateFeed(
        @Path("feed_id") feedId: String,
        @Query("name") name: String?,
        @Query("description") description: String?,
        @Query("visibility") visibility: String?,
        @Query("pinned") pinned: Boolean?,
        @Query("position") position: Int?
    ): ApiResponse<Feed>

    @PATCH("/api/v1/feeds/{id}/seen")
    suspend fun markFeedSeen(@Path("id") feedId: String): ApiResponse<Unit>

}
