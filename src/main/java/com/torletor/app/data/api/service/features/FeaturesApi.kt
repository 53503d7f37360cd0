/*
 * Retrofit service with two suspending calls: one loads the list of feature metadata, the other
 * posts an empty SMS request.
 */
package com.torletor.app.data.api.service.features

import com.torletor.core.data.models.FeatureMetadata
import app.paging2.ApiResponse
import retrofit2.http.GET
import retrofit2.http.POST

interface FeaturesApi {

    @GET("/api/v1/features")
    suspend fun features(): ApiResponse<List<FeatureMetadata>>

    @POST("/api/v1/features/sms/request")
    suspend fun requestSms(): ApiResponse<Unit>

}
