/*
 * Truths search tab display state: loading status, scroll-to-top flag, relationship state and an
 * ad scope key.
 */
package app.discover

import app.common.base.UiState
import app.ui.state.RelationshipState
import com.torletor.core.common.ui.loadingstate.LoadingState

data class DiscoverSearchTruthsTabUiState(
    val loadingState: LoadingState,
    val scrollToTop: Boolean,
    val relationships: RelationshipState,
    val adScopeKey: String,
) : UiState
