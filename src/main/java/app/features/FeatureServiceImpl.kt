/*
 * Implements FeatureService by delegating each call to FeaturesApi. Only the feature-list fetch is
 * moved onto the IO dispatcher.
 */
package app.features

import com.torletor.app.data.api.service.features.FeaturesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeatureServiceImpl(
	private val featuresApi: FeaturesApi,
) : FeatureService {
	override suspend fun requestSms() = featuresApi.requestSms()

	override suspend fun features() =
		withContext(Dispatchers.IO) {
			featuresApi.features()
		}
}
