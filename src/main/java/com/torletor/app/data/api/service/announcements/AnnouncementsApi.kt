/*
 * Declares Retrofit calls to list announcements and to record a view of one; the view is a POST
 * whose only input is the id in its path.
 */
package com.torletor.app.data.api.service.announcements

import app.paging2.ApiResponse
import com.torletor.core.data.models.announcements.Announcement
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AnnouncementsApi {

    @GET("/api/v1/announcements")
    public suspend fun getAnnouncements(): ApiResponse<List<Announcement>>

    @POST("/api/v1/announcements/{announcement_id}/views")
    public suspend fun markAnnouncementSeen(@Path("announcement_id") announcementId: String): ApiResponse<Unit>
}
