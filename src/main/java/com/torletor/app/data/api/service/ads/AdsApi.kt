/*
 * Declares a Retrofit call that fetches ads by device and count. A null zone is left out of the
 * query, because Retrofit skips null query values.
 */
package com.torletor.app.data.api.service.ads

import app.paging2.ApiResponse
import com.torletor.core.data.models.AdResult
import retrofit2.http.GET
import retrofit2.http.Query

interface AdsApi {

    @GET("/api/v5/truth/ads")
    suspend fun getAds(
        @Query("device") device: String,
        @Query("count") count: String,
        @Query("zone") zone: String?,
    ): ApiResponse<List<AdResult>>

}
