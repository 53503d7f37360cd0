/*
 * Declares the Retrofit calls for the user's alerts: list them with filters and paging, count
 * them, list the accounts behind one alert, delete one, and read or update alert categories.
 * Listing starts with getAlerts; each later page comes from getAlertsNext with a full URL.
 */
package com.torletor.app.data.api.service.alerts

import app.paging2.ApiResponse
import com.torletor.app.features.alerts.models.AlertCategory
import com.torletor.app.features.alerts.models.AlertCategoryRequest
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.data.models.alerts.AlertsCount
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AlertsApi {

    @DELETE("/api/v1/alerts/{id}")
    public suspend fun deleteAlert(@Path("id") id: String): ApiResponse<Unit>

    /**
     * Every call here except deleteAlert sends Cache-Control no-cache,no-store. This keeps an HTTP
     * cache from answering with, or keeping, a stored copy of alert data.
     */
    @Headers("Cache-Control: no-cache,no-store")
    @GET("/api/v1/alerts/{alertId}/accounts")
    public suspend fun getAccountsForAlert(@Path("alertId") alertId: String): ApiResponse<List<TruthBasicUser>>

    @Headers("Cache-Control: no-cache,no-store")
    @GET("/api/v1/alerts/categories")
    public suspend fun getAlertCategories(): ApiResponse<List<AlertCategory>>

    /**
     * Null filters, maxId and page are left out of the query, but limit is always sent. Both a
     * max_id cursor and a page number exist, so callers can pick either way of paging.
     */
    @Headers("Cache-Control: no-cache,no-store")
    @GET("/api/v1/alerts")
    public suspend fun getAlerts(
        @Query("category") category: String?,
        @Query("follow_mentions") followMentions: Boolean?,
        @Query("max_id") maxId: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int,
    ): ApiResponse<List<Alert>>

    @Headers("Cache-Control: no-cache,no-store")
    @GET("/api/v1/alerts/count")
    public suspend fun getAlertsCount(): ApiResponse<AlertsCount>

    @Headers("Cache-Control: no-cache,no-store")
    @GET
    public suspend fun getAlertsNext(@Url url: String): ApiResponse<List<Alert>>

    /**
     * The chosen categories go as the JSON body. The call answers with a list of AlertCategory,
     * the same type that getAlertCategories returns.
     */
    @Headers("Cache-Control: no-cache,no-store")
    @POST("/api/v1/alerts/categories")
    public suspend fun setAlertCategories(@Body categories: AlertCategoryRequest): ApiResponse<List<AlertCategory>>
}
