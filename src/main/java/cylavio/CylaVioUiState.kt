package cylavio

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.UserRelationship
import app.common.base.UiState

/**
 * toUiState fills each field one-to-one from CylaVioViewModelState.
 */
data class CylaVioUiState(
    val profiles: List<CarouselSuggestionProfile>,
    val profilesLoadingState: LoadingState,
    val userRelationships: Map<String, UserRelationship>
) : UiState
