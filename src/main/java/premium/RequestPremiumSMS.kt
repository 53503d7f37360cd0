/*
 * Requests a premium SMS through FeatureService on the IO dispatcher and turns the ApiResponse
 * into a Kotlin Result.
 */
package premium

import app.features.FeatureService
import app.paging2.ApiResponse
import app.result.asResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestPremiumSMS(
    private val featuresApiService: FeatureService
) {
    suspend operator fun invoke(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            when (val response = featuresApiService.requestSms()) {
                is ApiResponse.Error -> response.error.asResult()
                is ApiResponse.Success -> Result.success(response.data)
            }
        }
    }
}
