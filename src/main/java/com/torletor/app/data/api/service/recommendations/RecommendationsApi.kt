/*
 * Adds and removes suppressions of account and group recommendations. Each suppression is posted
 * as form fields together with a status id, and it is undone by a DELETE that carries only one id,
 * in the path.
 */
package com.torletor.app.data.api.service.recommendations

import app.paging2.ApiResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface RecommendationsApi {

    @FormUrlEncoded
    @POST("/api/v1/recommendations/accounts/suppressions")
    suspend fun suppressAccountRecommendation(
        @Field("target_account_id") targetAccountId: String,
        @Field("status_id") statusId: String,
    ): ApiResponse<Unit>

    /**
     * Only the path id is sent here; the status_id posted with the suppression is not.
     */
    @DELETE("/api/v1/recommendations/accounts/suppressions/{id}")
    suspend fun unsuppressAccountRecommendation(
        @Path("id") accountId: String,
    ): ApiResponse<Unit>

    @FormUrlEncoded
    @POST("/api/v1/recommendations/groups/suppressions")
    suspend fun suppressGroupRecommendation(
        @Field("group_id") groupId: String,
        @Field("status_id") statusId: String,
    ): ApiResponse<Unit>

    @DELETE("/api/v1/recommendations/groups/suppressions/{id}")
    suspend fun unsuppressGroupRecommendation(
        @Path("id") groupId: String,
    ): ApiResponse<Unit>
}
