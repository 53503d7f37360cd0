/*
 * Declares suspend calls for requesting an SMS and fetching feature metadata.
 */
package app.features

import app.paging2.ApiResponse
import com.torletor.core.data.models.FeatureMetadata

interface FeatureService {
	suspend fun requestSms(): ApiResponse<Unit>

	suspend fun features(): ApiResponse<List<FeatureMetadata>>
}
