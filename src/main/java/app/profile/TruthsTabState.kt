/*
 * Describes the truths tab as a loading state, an ad scope key and a list of identified items.
 */
package app.profile

import app.chat.model.Identified
import com.torletor.core.common.ui.loadingstate.LoadingState

sealed interface TruthsTabState {
    val loadingState: LoadingState
    val adScopeKey: String
    val truths: List<Identified>

    data class State(
        override val loadingState: LoadingState,
        override val adScopeKey: String,
        override val truths: List<Identified>,
    ) : TruthsTabState
}
