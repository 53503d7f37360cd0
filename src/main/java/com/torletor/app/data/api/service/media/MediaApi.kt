/*
 * Uploads one file as a multipart POST and returns the created MediaAttachment.
 */
package com.torletor.app.data.api.service.media

import app.interceptors.integrity.ReadTimeout
import app.interceptors.integrity.WriteTimeout
import app.paging2.ApiResponse
import com.torletor.core.data.models.MediaAttachment
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MediaApi {
    @ReadTimeout(600000)
    @WriteTimeout(600000)
    @Multipart
    @POST("/api/v1/media")
    suspend fun uploadMediaAttachment(
        @Part file: MultipartBody.Part
    ): ApiResponse<MediaAttachment>
}
