/*
 * Suspending source of ad results filtered by device, count and optional zone.
 */
package ads

import app.paging2.ApiResponse
import com.torletor.core.data.models.AdResult

interface AdsApiService {
    suspend fun getAds(device: String, count: String, zone: String?): ApiResponse<List<AdResult>>
}
