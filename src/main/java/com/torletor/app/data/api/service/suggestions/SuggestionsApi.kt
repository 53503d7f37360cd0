/*
 * Fetches account suggestions, carousel profiles and auto-follow accounts, and follows or
 * unfollows whole suggestion categories. Every request carries Cache-Control: no-cache,no-store.
 * That header tells HTTP caches neither to answer from a stored copy nor to keep the response.
 */
package com.torletor.app.data.api.service.suggestions

import app.paging2.ApiResponse

import com.torletor.core.data.models.AutoFollowAccounts
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.SuggestedAccount
import com.torletor.core.data.models.UserRelationship

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SuggestionsApi {
    @GET("/api/v2/suggestions")
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getSuggestions(): ApiResponse<List<SuggestedAccount>>

    @GET
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getSuggestionsNext(@Url url: String): ApiResponse<List<SuggestedAccount>>

    /**
     * limit is a non-null Int, so it is always sent. The Next variant relies on the server's URL
     * for later pages.
     */
    @GET("/api/v1/truth/carousels/suggestions")
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getSuggestionsCarousel(@Query("limit") limit: Int): ApiResponse<List<CarouselSuggestionProfile>>

    @GET
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getSuggestionsCarouselNext(@Url url: String): ApiResponse<List<CarouselSuggestionProfile>>

    @GET("/api/v1/suggestions/accounts")
    @Headers("Cache-Control: no-cache,no-store")
    suspend fun getAutoFollowAccounts(): ApiResponse<List<AutoFollowAccounts>>

    /**
     * Acts on a whole category in one call and returns a list of UserRelationship entries.
     */
    @Headers("Cache-Control: no-cache,no-store")
    @POST("/api/v1/suggestions/categories/{category_id}/accounts/follow")
    suspend fun followSuggestedCategory(@Path("category_id") categoryId: String): ApiResponse<List<UserRelationship>>

    @Headers("Cache-Control: no-cache,no-store")
    @POST("/api/v1/suggestions/categories/{category_id}/accounts/unfollow")
    suspend fun unfollowSuggestedCategory(@Path("category_id") categoryId: String): ApiResponse<List<UserRelationship>>
}
