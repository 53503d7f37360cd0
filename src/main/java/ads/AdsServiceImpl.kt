/*
 * Adapts the ads API to the service interface by running each ads request on the IO dispatcher.
 */
package ads

import com.torletor.app.data.api.service.ads.AdsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsServiceImpl(private val adsApi: AdsApi) : AdsApiService {

    /**
     * withContext suspends the caller until the API call ends, then returns its result unchanged.
     */
    override suspend fun getAds(placement: String, adType: String, slot: String?) = withContext(Dispatchers.IO) {
        adsApi.getAds(placement, adType, slot)
    }
}
