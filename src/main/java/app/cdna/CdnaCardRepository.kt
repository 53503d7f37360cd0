package app.cdna

import app.extension.toTruthResult
import app.support2.TruthResult
import com.torletor.app.data.api.service.predictions.PredictionsApi
import com.torletor.core.data.models.predictions.CDNACardListResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's payment cards with the payment provider, read through the app's server with the
 * provider's sign-in token.
 */
class CdnaCardRepository @Inject constructor(private val predictionsApi: PredictionsApi) {
    suspend fun getCards(memberLoginName: String, cdnaAuthToken: String): TruthResult<CDNACardListResponse> =
        withContext(Dispatchers.IO) { predictionsApi.getPaymentCards(memberLoginName, cdnaAuthToken).toTruthResult() }
}
