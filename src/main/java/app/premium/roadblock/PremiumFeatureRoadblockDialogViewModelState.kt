/*
 * Immutable state for the roadblock dialog holding optional feature metadata; withFeatureMetadata
 * returns a new instance, and toUiState passes the metadata straight into the UI state.
 */
package app.premium.roadblock

import app.premium.roadblock.PremiumFeatureRoadblockDialogUiState as RoadblockUiState
import com.torletor.core.data.models.FeatureMetadata
import app.common.base.ViewModelState

data class PremiumFeatureRoadblockDialogViewModelState(val featureMetadata : FeatureMetadata? = null) :
    ViewModelState {

    override fun toUiState() = RoadblockUiState(featureMetadata = featureMetadata)
    fun withFeatureMetadata(featureMetadata : FeatureMetadata?) :  PremiumFeatureRoadblockDialogViewModelState {
        return PremiumFeatureRoadblockDialogViewModelState(featureMetadata = featureMetadata)
    }
}
