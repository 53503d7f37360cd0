/*
 * Wraps the nullable feature metadata that the roadblock dialog renders.
 */
package app.premium.roadblock

import app.common.base.UiState
import com.torletor.core.data.models.FeatureMetadata

data class PremiumFeatureRoadblockDialogUiState(
    val featureMetadata: FeatureMetadata?
) : UiState
