/*
 * Holds the profiles search tab's display state: loading status, a scroll-to-top flag, suggested
 * profiles and user relationships looked up by string key.
 */
package app.discover

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.UserRelationship

data class DiscoverSearchProfilesTabUiState(
    val loadingState: LoadingState,
    val scrollToTop: Boolean,
    val profiles: List<CarouselSuggestionProfile>,
    val userRelationships: Map<String, UserRelationship>,
) : UiState
