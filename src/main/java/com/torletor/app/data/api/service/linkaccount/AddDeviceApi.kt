/*
 * Authorises a device by token, which Retrofit places in the POST URL's query string rather than a
 * body.
 */
package com.torletor.app.data.api.service.linkaccount

import app.paging2.ApiResponse
import retrofit2.http.POST
import retrofit2.http.Query

interface AddDeviceApi {
    @POST("/api/v1/tv/client/devices/authorise")
    suspend fun linkDeviceByAuthorizationToken(
        @Query("authorisation_token") authorisationToken: String,
    ): ApiResponse<Unit>
}
