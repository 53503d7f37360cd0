/*
 * Holds likes content as a loading status, an ad scope key and a list of identified items; State
 * is the data class implementing it.
 */
package app.profile

import app.chat.model.Identified
import com.torletor.core.common.ui.loadingstate.LoadingState

interface LikesState {
    val loadingState: LoadingState
    val adScopeKey: String
    val likes: List<Identified>
    data class State(
        override val loadingState: LoadingState,
        override val adScopeKey: String,
        override val likes: List<Identified>,
    ) : LikesState
}
