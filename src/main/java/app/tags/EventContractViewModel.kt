package app.tags

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.torletor.features.predictions.cdna.common.CdnaUsernameManager

class EventContractViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val cdnaUsernameManager: CdnaUsernameManager,
) : ViewModel() {
    /**
     * Missing keys fall back to "", so an absent argument reads the same as an empty one.
     */
    private val eventId = savedStateHandle.get<String>("eventId") ?: ""
    private val contractId = savedStateHandle.get<String>("contractId") ?: ""
    private val position = savedStateHandle.get<String>("position") ?: ""

    /** The user's login with the payment provider, which its card deposit goes on with. */
    val memberLoginName: String get() = cdnaUsernameManager.getUsername().orEmpty()
}
