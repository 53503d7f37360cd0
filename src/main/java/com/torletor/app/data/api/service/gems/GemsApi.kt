/*
 * Retrofit service for the gems profile and the leaderboard. The first leaderboard page is built
 * from query arguments, and later pages come from a full URL passed to getNextGemsLeaderboard.
 */
package com.torletor.app.data.api.service.gems

import com.torletor.app.features.gems.GemsLeaderboardPeriod
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.GemsLeaderboardEntry
import app.paging2.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface GemsApi {

    /**
     * When period is omitted, its default is read from GemsLeaderboardPeriod on every call.
     */
    @GET("/api/v1/gems_profile")
    suspend fun getGemProfile(
        @Query("period") period: String = GemsLeaderboardPeriod.defaultPeriod().apiValue,
    ): ApiResponse<GemProfile>

    /**
     * Kotlin defaults apply only when an argument is omitted. Passing null for offset or limit
     * drops that parameter from the query, unlike the defaults of 0 and 20.
     */
    @GET("/api/v1/gems_leaderboard")
    suspend fun getGemsLeaderboard(
        @Query("period") period: String = GemsLeaderboardPeriod.defaultPeriod().apiValue,
        @Query("sort") sort: String = "desc",
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int? = 20,
    ): ApiResponse<List<GemsLeaderboardEntry>>

    @GET
    suspend fun getNextGemsLeaderboard(@Url url: String): ApiResponse<List<GemsLeaderboardEntry>>
}
