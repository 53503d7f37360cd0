/*
 * Declares Retrofit suspend endpoints for TV channels, live content, carousel items, program
 * guides and reminders, with each channel addressed by an Int id placed in the path. Some paths
 * start with a slash and some don't. Retrofit resolves a slash-leading path against the host root
 * but a relative one against the base URL's own path, so the two forms only reach the same place
 * when the base URL has no path.
 */
package com.torletor.app.data.api.service.tv

import app.paging2.ApiResponse
import com.torletor.core.data.models.ChannelGuideItem
import com.torletor.core.data.models.GenericSuccessResponse
import com.torletor.core.data.models.LiveContent
import com.torletor.core.data.models.LiveShow
import com.torletor.core.data.models.StreamUrl
import com.torletor.core.data.models.TVCarouselAvatar
import com.torletor.core.data.models.TruthStatus
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TvApi {

    @GET("/api/v1/tv/channels")
    suspend fun getChannels(): ApiResponse<List<TruthStatus>>

    /**
     * No leading slash, so this path is appended to any path the base URL carries.
     */
    @GET(value = "api/v1/tv/live_content_carousel")
    suspend fun getLiveContents(): ApiResponse<List<LiveContent>>

    @GET(value = "/api/v1/truth/carousels/tv")
    suspend fun getTVCarouselItems(): ApiResponse<List<TVCarouselAvatar>>

    @GET(value = "/api/v1/tv/live_shows")
    suspend fun getLiveShows(): ApiResponse<List<LiveShow>>

    @GET(value = "/api/v1/tv/channels/{channel_id}")
    suspend fun getStreamUrl(
        @Path("channel_id") channelId: Int,
        @Query("delay") delay: Long,
    ): ApiResponse<StreamUrl>

    /**
     * Relative like getLiveContents, unlike the other channel routes that start with a slash.
     */
    @GET(value = "api/v1/tv/channels/{channel_id}/latest_program")
    suspend fun getChannelLatestProgram(
        @Path("channel_id") channelId: Int,
    ): ApiResponse<TruthStatus>

    @POST(value = "/api/v1/truth/carousels/tv/seen")
    suspend fun markChannelSeen(
        @Query("channel_id") channelId: Int,
    ): ApiResponse<GenericSuccessResponse>

    /**
     * Sends the same channel_id and delay pair as getStreamUrl, but as a POST.
     */
    @POST(value = "/api/v1/tv/client/ping/{channel_id}")
    suspend fun pingChannel(
        @Path("channel_id") channelId: Int,
        @Query("delay") delay: Long,
    ): ApiResponse<GenericSuccessResponse>

    /**
     * start and end go out as start_timestamp and end_timestamp query values. This interface
     * checks neither their order nor their unit.
     */
    @GET(value = "/api/v1/tv/channels/{channel_id}/guide")
    suspend fun getChannelGuide(
        @Path("channel_id") channelId: Int,
        @Query("start_timestamp") start: Long,
        @Query("end_timestamp") end: Long,
    ): ApiResponse<List<ChannelGuideItem>>

    /**
     * setReminder and deleteReminder share one path and query and differ only in the HTTP method,
     * PUT versus DELETE. Both decode the response body as a String.
     */
    @PUT(value = "/api/v1/tv/channels/{channel_id}/remind")
    suspend fun setReminder(
        @Path("channel_id") channelId: Int,
        @Query("start_timestamp") start: Long,
    ): ApiResponse<String>


    @DELETE(value = "/api/v1/tv/channels/{channel_id}/remind")
    suspend fun deleteReminder(
        @Path("channel_id") channelId: Int,
        @Query("start_timestamp") start: Long,
    ): ApiResponse<String>


    @GET
    suspend fun getNextChannels(@Url url: String): ApiResponse<List<TruthStatus>>
}
