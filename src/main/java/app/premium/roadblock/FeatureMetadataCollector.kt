/*
 * Feeds each emitted feature metadata value into the roadblock view model's state flow, replacing
 * the stored metadata; emit only delegates to updateMetadata.
 */
package app.premium.roadblock

import com.torletor.core.data.models.FeatureMetadata
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FeatureMetadataCollector(private val viewModel :  PremiumFeatureRoadblockDialogViewModel) : FlowCollector<FeatureMetadata> {
    override suspend fun emit(value: FeatureMetadata) {
        updateMetadata(value)
    }
    suspend fun updateMetadata(metadata: FeatureMetadata) {
        viewModel.stateFlow.update { it.withFeatureMetadata(metadata) }
    }
}
