/*
 * Sends user reports to the server. Every method POSTs to the same reports path, so only the body
 * type tells the server what is being reported: a status, a user, a chat message or a group. Each
 * call suspends and returns the ReportResponse wrapped in ApiResponse.
 */
package com.torletor.app.data.api.service.report

import app.paging2.ApiResponse

import com.torletor.core.data.models.ChatMessageReport
import com.torletor.core.data.models.GroupReport
import com.torletor.core.data.models.ReportResponse
import com.torletor.core.data.models.StatusReport
import com.torletor.core.data.models.UserReport

import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApi {
    @POST("api/v1/reports")
    suspend fun reportStatus(@Body report: StatusReport): ApiResponse<ReportResponse>

    @POST("api/v1/reports")
    suspend fun reportUser(@Body report: UserReport): ApiResponse<ReportResponse>

    @POST("api/v1/reports")
    suspend fun reportChatMessage(@Body report: ChatMessageReport): ApiResponse<ReportResponse>

    @POST("api/v1/reports")
    suspend fun reportGroup(@Body report: GroupReport): ApiResponse<ReportResponse>
}
