/*
 * Holds media content as a loading status and a list of identified items; State is the data class
 * implementing it.
 */
package app.profile

import app.chat.model.Identified
import com.torletor.core.common.ui.loadingstate.LoadingState

interface MediaState {
    val loadingState: LoadingState
    val media: List<Identified>
    data class State(
        override val loadingState: LoadingState,
        override val media: List<Identified>,
    ) : MediaState
}
