/*
 * Maps the features metadata flow to the entry for one feature, emitting a new value each time the
 * list emits.
 */
package premium

import com.torletor.core.data.models.Feature
import com.torletor.core.data.models.FeatureMetadata
import app.data.FeaturesMetadataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveFeatureMetadata(private val featuresMetadataManager: FeaturesMetadataManager) {

    operator fun invoke(feature: Feature): Flow<FeatureMetadata?> =
        featuresMetadataManager.getFeaturesFlow().map { features ->
            features.firstOrNull { it.feature == feature }
        }

}
