/*
 * Declares Retrofit calls to bookmark a status, remove one or all bookmarks, and page through
 * bookmarked statuses. Paging starts with getAllBookmarks and a limit, then continues through
 * getAllBookmarksNext with a full URL.
 */
package com.torletor.app.data.api.service.bookmarks

import app.paging2.ApiResponse
import com.torletor.core.data.models.TruthStatus
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface BookmarksApi {

    /**
     * Adding a bookmark uses PUT on the v2 path, while listing and removal use v1; the status id
     * fills {id} in both.
     */
    @PUT("/api/v2/bookmarks/statuses/{id}")
    public suspend fun bookmark(@Path("id") statusId: String): ApiResponse<Unit>

    @GET("/api/v1/bookmarks/statuses")
    public suspend fun getAllBookmarks(@Query("limit") limit: Int): ApiResponse<List<TruthStatus>>

    @GET
    public suspend fun getAllBookmarksNext(@Url url: String): ApiResponse<List<TruthStatus>>

    @DELETE("/api/v1/bookmarks/statuses")
    public suspend fun removeAllBookmarks(): ApiResponse<Unit>

    @DELETE("/api/v1/bookmarks/statuses/{id}")
    public suspend fun removeBookmark(@Path("id") statusId: String): ApiResponse<Unit>
}
