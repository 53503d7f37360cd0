package app.premium.roadblock

import com.torletor.core.data.models.Feature
import com.torletor.core.data.models.FeatureMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import premium.ObserveFeatureMetadata

/**
 * The use cases of the premium-feature roadblock dialog: the metadata (title, description, call to
 * action) of the feature it stands in front of.
 */
class PremiumFeatureRoadblockInteractors(
    private val observeFeatureMetadata: ObserveFeatureMetadata,
) {
    /** The metadata of [feature] as the features list has it; nothing until the list holds it. */
    fun getFeatureMetadata(feature: Feature): Flow<FeatureMetadata> =
        observeFeatureMetadata(feature).filterNotNull()
}
