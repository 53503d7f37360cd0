/*
 * Declares Retrofit endpoints for prediction data: statuses with their positions and descendants,
 * categories, events and graph series, orders, portfolio and positions, a watchlist, and payment
 * cards. Each call suspends and returns an ApiResponse wrapper. Optional parameters default to
 * null, and Retrofit then drops them from the query. Paged lists pair a first call with a Next
 * variant that takes a full URL. The card calls each need an x-predictions-cdna token and a member
 * login name from the caller.
 */
package com.torletor.app.data.api.service.predictions

import app.paging2.ApiResponse
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.predictions.CDNACardListResponse
import com.torletor.core.data.models.predictions.CDNARefundResponse
import com.torletor.core.data.models.predictions.CDNATerminateResponse
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionGraphSeries
import com.torletor.core.data.models.predictions.PredictionOrderResponse
import com.torletor.core.data.models.predictions.PredictionPortfolio
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionPositionsResponse
import com.torletor.core.data.models.predictions.PredictionStatus
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PredictionsApi {

    /**
     * Null filters are omitted. The ids key has no brackets, so ["a","b"] is sent as ids=a&ids=b,
     * unlike the bracketed list key in getEventGraph.
     */
    @GET("api/v1/predictions/statuses")
    suspend fun getPredictionStatuses(
        @Query("category") category: String?,
        @Query("subcategory") subCategory: String?,
        @Query("q") q: String?,
        @Query("ids") ids: List<String>?,
        @Query("has_positions") hasPositions: Boolean?,
    ): ApiResponse<List<PredictionStatus>>

    @GET("api/v1/predictions/statuses/{id}")
    suspend fun getPredictionStatusById(
        @Path("id") id: String,
    ): ApiResponse<PredictionStatus>

    /**
     * Called with offset and sort left at null, this sends the same request as
     * getPositionsByStatusId.
     */
    @GET("api/v1/predictions/statuses/{id}/positions")
    suspend fun getPredictionStatusPositions(
        @Path("id") id: String,
        @Query("offset") offset: Int? = null,
        @Query("sort") sort: String? = null,
    ): ApiResponse<List<PredictionPosition>>

    @GET("api/v1/predictions/statuses/{id}/descendants")
    suspend fun getPredictionStatusDescendants(
        @Path("id") id: String,
        @Query("offset") offset: Int? = null,
        @Query("sort") sort: String? = null,
    ): ApiResponse<List<TruthStatus>>

    /**
     * Both Next methods take a URL in place of a path, and an absolute one overrides the base URL.
     */
    @GET
    suspend fun getPredictionStatusesNext(
        @Url url: String,
    ): ApiResponse<List<PredictionStatus>>

    @GET
    suspend fun getPredictionStatusDescendantsNext(
        @Url url: String,
    ): ApiResponse<List<TruthStatus>>

    @GET("api/v1/predictions/categories")
    suspend fun getPredictionCategories(): ApiResponse<List<PredictionCategory>>

    @GET("api/v1/predictions/events/{id}")
    suspend fun getEventById(
        @Path("id") id: String
    ): ApiResponse<PredictionEvent>

    @GET("api/v1/predictions/orders/{id}")
    suspend fun getOrderById(
        @Path("id") id: String
    ): ApiResponse<PredictionOrderResponse>

    /**
     * Every field is a String sent as given, so the caller decides how quantity and price are
     * formatted.
     */
    @FormUrlEncoded
    @POST("api/v1/predictions/orders")
    suspend fun createOrder(
        @Field("quantity") quantity: String,
        @Field("price") price: String,
        @Field("side") side: String,
        @Field("contract_id") contractId: String
    ): ApiResponse<PredictionOrderResponse>

    @GET("api/v1/predictions/portfolio")
    suspend fun getPortfolio(): ApiResponse<PredictionPortfolio>

    @GET("api/v1/predictions/positions")
    suspend fun getPositions(
        @Query("history") history: Boolean? = null
    ): ApiResponse<List<PredictionPositionsResponse>>

    @GET("api/v1/predictions/statuses/{id}/positions")
    suspend fun getPositionsByStatusId(@Path("id") statusId: String): ApiResponse<List<PredictionPosition>>

    @GET("api/v1/predictions/watches")
    suspend fun getWatchlistStatuses(): ApiResponse<List<PredictionStatus>>

    /**
     * Adding a status sends status_id as a form field, while removeFromWatchlist puts the same id
     * in the path.
     */
    @FormUrlEncoded
    @POST("api/v1/predictions/watches")
    suspend fun addToWatchlist(@Field("status_id") statusId: String): ApiResponse<Unit>

    @DELETE("api/v1/predictions/watches/{status_id}")
    suspend fun removeFromWatchlist(@Path("status_id") statusId: String): ApiResponse<Unit>

    @GET("api/v1/predictions/payments/cards")
    suspend fun getPaymentCards(
        @Query("member_login_name") memberLoginName: String,
        @Header("x-predictions-cdna") cdnaAuthToken: String
    ): ApiResponse<CDNACardListResponse>

    /**
     * Retrofit's DELETE annotation allows no body, and FormUrlEncoded requires one. The generic
     * HTTP annotation with hasBody = true is used so member_login_name can be sent as a form field
     * on a DELETE.
     */
    @HTTP(method = "DELETE", path = "api/v1/predictions/payments/cards/{id}", hasBody = true)
    @FormUrlEncoded
    suspend fun deletePaymentCard(
        @Path("id") cardReference: String,
        @Field("member_login_name") memberLoginName: String,
        @Header("x-predictions-cdna") cdnaAuthToken: String
    ): ApiResponse<CDNATerminateResponse>

    /**
     * The amount is a String and reaches the form unchanged. The card reference is a form field
     * here but a path segment in deletePaymentCard.
     */
    @FormUrlEncoded
    @POST("api/v1/predictions/payments/refund")
    suspend fun requestCardRefund(
        @Header("x-predictions-cdna") cdnaAuthToken: String,
        @Field("member_login_name") memberLoginName: String,
        @Field("card_reference") cardReference: String,
        @Field("amount") amount: String
    ): ApiResponse<CDNARefundResponse>

    /**
     * Every filter is optional and null ones are left out, so getEventGraph("7") requests only the
     * bare graph path for event 7. The contractTypes list repeats contract_types[] once per entry.
     */
    @GET("api/v1/predictions/events/{id}/graph")
    suspend fun getEventGraph(
        @Path("id") eventId: String,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("target_datapoints") targetDatapoints: Int? = null,
        @Query("maximum_datapoints") maximumDatapoints: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("contract_types[]") contractTypes: List<String>? = null
    ): ApiResponse<List<PredictionGraphSeries>>
}
