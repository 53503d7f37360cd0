/*
 * Declares two parameterless GET calls that fetch the AppInstance and MinAppVersion models, each
 * wrapped in ApiResponse.
 */
package com.torletor.app.data.api.service.instance

import app.paging2.ApiResponse
import com.torletor.core.data.models.AppInstance
import com.torletor.core.data.models.MinAppVersion
import retrofit2.http.GET

interface InstanceApi {
    @GET("api/v1/instance")
    suspend fun getAppInstance(): ApiResponse<AppInstance>

    @GET("api/get_android_version")
    suspend fun getMinAppVersion(): ApiResponse<MinAppVersion>
}
