package com.torletor.app.data.api.service.accounts

import app.paging2.ApiResponse
import app.interceptors.integrity.SkipAssertion
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AccountsApi {
    @GET("/api/v1/accounts/lookup")
    suspend fun getAccountByAcct(@Query("acct") acct: String): ApiResponse<TorleTorUser>

    @GET("/api/v1/accounts/search")
    suspend fun search(
        @Query("q") query: String, @Query("following") following: Boolean,
        @Query("followers") followers: Boolean
    ): ApiResponse<List<TorleTorUser>>

    @GET
    suspend fun searchNextPage(@Url url: String): ApiResponse<List<TorleTorUser>>

    @GET
    suspend fun loadMoreUsers(@Url url: String): ApiResponse<List<TorleTorUser>>

    /**
     * A non-null override is sent as the Authorization header, and Retrofit skips a null header
     * value.
     */
    @GET("/api/v1/accounts/{id}")
    suspend fun getAccountById(
        @Path("id") acct: String,
        @Header("Authorization") overrideDefaultAuthHeader: String? = null
    ): ApiResponse<TorleTorUser>

    /**
     * Only this call carries SkipAssertion. A null notify leaves the field out of the form body.
     */
    @SkipAssertion
    @FormUrlEncoded
    @POST("/api/v1/accounts/{id}/follow")
    suspend fun follow(@Path("id") id: String, @Field("notify") notify: Boolean? = null, @Field("reblogs") reblogs: Boolean? = null): ApiResponse<UserRelationship>

    @POST("/api/v1/accounts/{id}/unfollow")
    suspend fun unfollow(@Path("id") id: String): ApiResponse<UserRelationship>

    @POST("/api/v1/accounts/{id}/block")
    suspend fun block(@Path("id") id: String): ApiResponse<UserRelationship>

    @POST("/api/v1/accounts/{id}/unblock")
    suspend fun unblock(@Path("id") id: String): ApiResponse<UserRelationship>

    @POST("/api/v1/accounts/{id}/mute")
    suspend fun mute(@Path("id") id: String): ApiResponse<UserRelationship>

    @POST("/api/v1/accounts/{id}/unmute")
    suspend fun unmute(@Path("id") id: String): ApiResponse<UserRelationship>

    @GET("/api/v1/accounts/{id}/followers")
    suspend fun getFollowers(@Path("id") id: String): ApiResponse<List<TorleTorUser>>

    @GET("/api/v1/accounts/{id}/following")
    suspend fun getFollowing(@Path("id") id: String): ApiResponse<List<TorleTorUser>>

    /**
     * Each id becomes its own repeated query parameter. For example, ids a and b give
     * id[]=a&id[]=b before encoding.
     */
    @GET("/api/v1/accounts/relationships")
    suspend fun getRelationships(@Query("id[]") ids: List<String>): ApiResponse<List<UserRelationship>>

    /**
     * All five flags are non-null, so every one is always sent as a query parameter.
     */
    @GET("/api/v1/accounts/{id}/statuses")
    suspend fun getStatusesByUserId(
        @Path("id") id: String,
        @Query("pinned") pinned: Boolean,
        @Query("exclude_reblogs") excludeReblogs: Boolean,
        @Query("exclude_replies") excludeReplies: Boolean,
        @Query("only_replies") onlyReplies: Boolean,
        @Query("only_media") onlyMedia: Boolean
    ): ApiResponse<List<TruthStatus>>

    /**
     * Each map entry becomes one form field.
     */
    @FormUrlEncoded
    @PATCH("/api/v1/accounts/update_credentials")
    suspend fun updateCurrentAccount(@FieldMap body: Map<String, Any>): ApiResponse<TorleTorUser>

    @GET("/api/v1/statuses/reactions")
    suspend fun getLikes(): ApiResponse<List<TruthStatus>>

    @GET
    suspend fun getUrl(@Url url: String): ApiResponse<List<TorleTorUser>>

    /**
     * Unlike the v1 paths, v2 paths here have no leading slash, so Retrofit resolves them against
     * the base URL's path. A null verified or mutual omits that query parameter.
     */
    @GET("api/v2/accounts/{id}/followers")
    suspend fun getFollowersV2(
        @Path("id") id: String,
        @Query("verified") verified: Boolean? = null,
        @Query("mutual") mutual: Boolean? = null
    ): ApiResponse<List<TruthBasicUser>>

    @GET
    suspend fun getVerifiedFollowersV2Next(
        @Url url: String
    ): ApiResponse<List<TruthBasicUser>>

    @GET
    suspend fun getMutualFollowersV2Next(
        @Url url: String
    ): ApiResponse<List<TruthBasicUser>>

    // #region Statuses Request

    @GET
    suspend fun getStatusesWithNextPageUrl(@Url url: String): ApiResponse<List<TruthStatus>>

    // #endregion

    @GET("api/v2/accounts/{id}/following")
    suspend fun getFollowingV2(@Path("id") id: String): ApiResponse<List<TruthBasicUser>>

    @GET
    suspend fun getFollowersV2Next(@Url url: String): ApiResponse<List<TruthBasicUser>>

    @GET
    suspend fun getFollowingV2Next(@Url url: String): ApiResponse<List<TruthBasicUser>>

    /**
     * This path has no leading slash, so it resolves against the base URL's path like the v2
     * paths.
     */
    @GET("api/v1/tv/accounts/{account_id}/status")
    suspend fun getTvStatus(@Path("account_id") accountId: String): ApiResponse<LiveTvStatus>
}
