/*
 * Declares the search and trending endpoints. Each first-page call is paired with a Next call that
 * takes a full URL, so later pages follow the address the server returns.
 */
package com.torletor.app.data.api.service.search

import app.paging2.ApiResponse

import com.torletor.core.data.models.HashtagResponse
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.TruthStatus

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApi {
    /**
     * resolve is sent as true unless the caller overrides it. A null type or following is dropped
     * from the query string.
     */
    @GET("/api/v2/search")
    suspend fun performSearchNext(
        @Query("q") query: String,
        @Query("resolve") resolve: Boolean = true,
        @Query("type") type: String? = null,
        @Query("following") following: Boolean? = null
    ): ApiResponse<SearchResponseModel>

    @GET
    suspend fun performSearchNext(@Url url: String): ApiResponse<SearchResponseModel>

    /**
     * A null limit leaves the parameter out of the query string.
     */
    @GET("/api/v1/truth/trending/truths")
    suspend fun getBrivoBex(@Query("limit") limit: Int?): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun getBrivoBexNext(@Url url: String): ApiResponse<List<TruthStatus>>

    @GET("/api/v1/trends")
    suspend fun getTrendingHashtags(@Query("limit") limit: Int?): ApiResponse<List<HashtagResponse>>

    @GET
    suspend fun getTrendingHashtagsNext(@Url url: String): ApiResponse<List<HashtagResponse>>
}
