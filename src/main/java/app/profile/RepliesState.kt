/*
 * Holds replies content as a loading status, an ad scope key and a list of identified items; State
 * is the data class implementing it.
 */
package app.profile

import app.chat.model.Identified
import com.torletor.core.common.ui.loadingstate.LoadingState

interface RepliesState {
    val loadingState: LoadingState
    val adScopeKey: String
    val replies: List<Identified>
    data class State(
        override val loadingState: LoadingState,
        override val adScopeKey: String,
        override val replies: List<Identified>,
    ) : RepliesState
}
