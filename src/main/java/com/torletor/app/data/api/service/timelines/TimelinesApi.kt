/*
 * Declares Retrofit suspend endpoints for hashtag, user and group status timelines and for profile
 * carousel avatars, each returning an ApiResponse around the decoded body. The methods that take
 * @Url send a GET to exactly the URL the caller supplies instead of a fixed path, so a timeline
 * can be continued from a URL obtained elsewhere.
 */
package com.torletor.app.data.api.service.timelines

import app.interceptors.integrity.SkipAssertion
import app.paging2.ApiResponse
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.ProfileCarouselAvatar
import com.torletor.core.data.models.TruthStatus
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TimelinesApi {

    @GET("/api/v1/timelines/tag/{hashtag}")
    suspend fun getHashtagsTimeline(@Path("hashtag") hashtag: String): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun getHashtagsTimelinePage(@Url url: String): ApiResponse<List<TruthStatus>>

    @GET("/api/v2/truth/carousels/avatars/accounts/{userId}/statuses")
    suspend fun getTimelineForUser(@Path("userId") userId: String): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun getTimelinePage(@Url url: String): ApiResponse<List<TruthStatus>>

    @GET("/api/v1/truth/carousels/avatars")
    suspend fun getCarouselAvatar(): ApiResponse<List<ProfileCarouselAvatar>>

    /**
     * The account id goes in the query string of a POST that has no body.
     */
    @POST("/api/v1/truth/carousels/avatars/seen")
    suspend fun setAvatarSeen(@Query("account_id") accountId: String): ApiResponse<BasicStatusResult>

    /**
     * Both booleans are always sent, written as true or false in the query string, and only this
     * method in the interface is marked with SkipAssertion.
     */
    @SkipAssertion
    @GET("/api/v1/timelines/group/{group_id}")
    suspend fun getGroupTimeline(
        @Path("group_id") groupId: String,
        @Query("only_media") onlyMedia: Boolean,
        @Query("pinned") pinned: Boolean,
    ): ApiResponse<List<TruthStatus>>
}
