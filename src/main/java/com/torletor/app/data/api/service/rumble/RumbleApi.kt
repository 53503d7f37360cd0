/*
 * Fetches a video's details with one GET to /embedJS/, passing the request kind and the video id
 * as query parameters.
 */
package com.torletor.app.data.api.service.rumble

import app.paging2.ApiResponse

import com.torletor.core.data.models.rumble.RumbleVideo

import retrofit2.http.GET
import retrofit2.http.Query

interface RumbleApi {
    @GET("/embedJS/")
    suspend fun getVideoDetail(@Query("request") request: String, @Query("id-v") videoId: String): ApiResponse<RumbleVideo>
}
