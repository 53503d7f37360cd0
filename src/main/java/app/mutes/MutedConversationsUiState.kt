/*
 * Immutable state for the muted-conversations screen: loading progress, relationship state, an ad
 * scope key and feed items.
 */
package app.mutes

import app.chat.model.Identified
import app.common.base.UiState
import app.ui.state.RelationshipState
import com.torletor.core.common.ui.loadingstate.LoadingState

data class MutedConversationsUiState(
    val loadingState: LoadingState,
    val relationships: RelationshipState,
    val adScopeKey: String,
    val feedItems: List<Identified>,
) : UiState
