/*
 * Drives a premium feature roadblock dialog: the feature is read from the "feature" saved-state
 * entry, and a coroutine started in init collects that feature's metadata and stores each value in
 * the state flow. A missing entry, or a name with no matching Feature constant, makes construction
 * throw.
 */
package app.premium.roadblock

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import com.torletor.core.data.models.Feature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.premium.roadblock.PremiumFeatureRoadblockDialogUiState as RoadblockUiState

class PremiumFeatureRoadblockDialogViewModel(
    savedStateHandle : SavedStateHandle,
    private val interactors: PremiumFeatureRoadblockInteractors,
) : BaseViewModel<RoadblockUiState, PremiumFeatureRoadblockDialogViewModelState>() {

    // The feature name arrives URI-encoded in the saved state
    private val feature :Feature = Feature.valueOf(checkNotNull(Uri.decode(savedStateHandle.get<String>("feature"))))
    private val _stateFlow = MutableStateFlow(PremiumFeatureRoadblockDialogViewModelState())

    override val stateFlow: MutableStateFlow<PremiumFeatureRoadblockDialogViewModelState> get() = _stateFlow

    init {
        // Keeps the state in sync with the feature's metadata
        launch {
            // Relies on _stateFlow already being set, which holds because Kotlin runs property
            // initialisers and init blocks in declaration order.
            interactors.getFeatureMetadata(feature).collect(FeatureMetadataCollector(this@PremiumFeatureRoadblockDialogViewModel))
        }
    }
}
