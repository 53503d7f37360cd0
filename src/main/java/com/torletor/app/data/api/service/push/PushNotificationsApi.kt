/*
 * Reads, replaces and removes the push subscription with GET, PUT and DELETE on one path.
 */
package com.torletor.app.data.api.service.push

import app.paging2.ApiResponse
import com.torletor.core.data.models.PushNotificationsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT

interface PushNotificationsApi {

    @GET("/api/v1/push/subscription")
    suspend fun getNotificationSubscriptions(): ApiResponse<PushNotificationsResponse>

    @DELETE("/api/v1/push/subscription")
    suspend fun removePushSubscriptions(): ApiResponse<Unit>

    /**
     * JvmSuppressWildcards keeps the body type as Map<String, Object> rather than a wildcard type,
     * which Retrofit would reject.
     */
    @JvmSuppressWildcards
    @PUT("/api/v1/push/subscription")
    suspend fun updatePushSubscriptions(@Body body: Map<String, Any>): ApiResponse<PushNotificationsResponse>

}
