package cdn

import app.paging2.ApiResponse
import com.torletor.core.data.models.predictions.CDNACardListResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Retrofit interface of the prediction-payments service, created by
 * NetworkModule.provideCDNAApiService on the authenticated client. Each call carries the payment
 * provider's sign-in token (x-predictions-cdna).
 */
interface CdnApiService {
    /** The cards the payment provider holds for the member. */
    @GET("api/v1/predictions/payments/cards")
    suspend fun getPaymentCards(
        @Query("member_login_name") memberLoginName: String,
        @Header("x-predictions-cdna") cdnaAuthToken: String
    ): ApiResponse<CDNACardListResponse>
}
