/*
 * Holds the profiles, their loading state and the relationships keyed by string, and converts them
 * into CylaVioUiState.
 */
package cylavio

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.UserRelationship
import app.common.base.ViewModelState

/**
 * userRelationships has no default, so every construction must supply a map. A fresh state
 * otherwise starts with no profiles and a SUCCEEDED loading state.
 */
data class CylaVioViewModelState(
    val profiles: List<CarouselSuggestionProfile> = emptyList(),
    val profilesLoadingState: LoadingState = LoadingState.SUCCEEDED,
    val userRelationships: Map<String, UserRelationship>,
) : ViewModelState {
    override fun toUiState() =
        CylaVioUiState(
            profiles = profiles,
            profilesLoadingState = profilesLoadingState,
            userRelationships = userRelationships
        )
}
