/*
 * Declares Retrofit endpoints for status placeholders and their media placeholders: create, read,
 * full update, publish-flag patch and delete. Each method is a suspend call that returns an
 * ApiResponse wrapper. Every write except createStatusPlaceholder sends a caller-supplied
 * Idempotency-Key header. Media calls take the parent placeholder id in their path. The two list
 * reads each pair a filtered first call with a Next variant that takes a whole URL.
 */
package com.torletor.app.data.api.service.placeholder

import app.integrity.IntegrityRequired
import app.paging2.ApiResponse
import com.torletor.app.common.networking.integrity.IntegrityRequestType
import com.torletor.app.common.networking.integrity.IntegrityStatusKey
import com.torletor.core.data.models.network.NetworkMediaPlaceholder
import com.torletor.core.data.models.network.NetworkNewStatus
import com.torletor.core.data.models.network.NetworkStatusPlaceholder
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PlaceholderApi {

    /**
     * Classic request. Has @IntegrityRequired annotation.
     */
    @IntegrityRequired(
        integrityStatusKey = IntegrityStatusKey.Status,
        requestType = IntegrityRequestType.Classic,
    )
    /**
     * Only this method carries the integrity annotation, and it sends the whole NetworkNewStatus
     * as the request body.
     */
    @PUT("api/v1/placeholders/statuses/{id}")
    suspend fun updateStatusPlaceholder(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Path("id") id: String,
        @Body body: NetworkNewStatus,
    ): ApiResponse<NetworkStatusPlaceholder>

    /**
     * The status id goes in the query string, and no body or Idempotency-Key is sent. For example,
     * statusId "42" posts to /api/v1/placeholders/statuses?status_id=42.
     */
    @POST("/api/v1/placeholders/statuses")
    suspend fun createStatusPlaceholder(
        @Query("status_id") statusId: String
    ): ApiResponse<NetworkStatusPlaceholder>

    @POST("/api/v1/placeholders/statuses/{placeholder_id}/media")
    suspend fun createMediaPlaceholder(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Path("placeholder_id") placeholderId: String
    ): ApiResponse<NetworkMediaPlaceholder>

    /**
     * The request is form-encoded, so the Boolean is sent as text: published=true or
     * published=false.
     */
    @FormUrlEncoded
    @PATCH("/api/v1/placeholders/statuses/{id}")
    suspend fun patchStatusPlaceholder(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Path("id") id: String,
        @Field("published") published: Boolean,
    ): ApiResponse<NetworkStatusPlaceholder>

    @DELETE("api/v1/placeholders/statuses/{id}")
    suspend fun deleteStatusPlaceholder(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Path("id") id: String,
    ): ApiResponse<Unit>

    @DELETE("/api/v1/placeholders/statuses/{placeholder_id}/media/{id}")
    suspend fun deleteMediaPlaceholder(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Path("placeholder_id") placeholderId: String,
        @Path("id") id: String,
    ): ApiResponse<Unit>

    /**
     * Null arguments are left out of the query. The ids key repeats once per item, so ["a","b"]
     * becomes status_ids[]=a&status_ids[]=b.
     */
    @GET("/api/v1/placeholders/statuses")
    suspend fun getStatusPlaceholders(
        @Query("published") publish: Boolean?,
        @Query("draft") draft: Boolean?,
        @Query("status_ids[]") ids: List<String>?,
        @Query("limit") limit: Int?,
    ): ApiResponse<List<NetworkStatusPlaceholder>>

    @GET("/api/v1/placeholders/scheduled_statuses")
    suspend fun getScheduledStatusPlaceholders(
    ): ApiResponse<List<NetworkStatusPlaceholder>>

    /**
     * The url argument replaces the annotation path. An absolute URL overrides the base URL, and a
     * relative one is resolved against it.
     */
    @GET
    suspend fun getNextStatusPlaceholders(
        @Url url: String
    ): ApiResponse<List<NetworkStatusPlaceholder>>

    @GET
    suspend fun getNextScheduledStatusPlaceholders(
        @Url url: String
    ): ApiResponse<List<NetworkStatusPlaceholder>>

}
