/*
 * Keeps the login screen's state in a flow seeded from navigation arguments. The three string
 * arguments are read from the saved-state handle on construction and copied into the flow by the
 * init block, so collectors see them from the first value. Outside code reads the flow only
 * through the read-only state property.
 */
package cdna.login

import androidx.lifecycle.SavedStateHandle
import app.predictions.cdna.CdnaAuthManager
import base.BankAccountViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CdnaLoginViewModel(
    savedStateHandle: SavedStateHandle,
    cdnaAuthManager: CdnaAuthManager,
) : BankAccountViewModel() {
    /**
     * A missing argument becomes an empty string, so these fields are never null.
     */
    private val eventId: String = savedStateHandle.get<String>("eventId").orEmpty()
    private val contractId: String = savedStateHandle.get<String>("contractId").orEmpty()
    private val position: String = savedStateHandle.get<String>("position").orEmpty()
    private val uiState = MutableStateFlow(
        CdnaLoginViewModelState(
            state = CdnaLoginState.Initial,
            eventId = "",
            contractId = "",
            position = "",
        )
    )

    /**
     * Must stay below the argument fields, because Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    init {
        // Carry the navigation arguments over into the state.
        uiState.update {
            it.copy(
                eventId = eventId,
                contractId = contractId,
                position = position,
            )
        }
    }

    override val state: StateFlow<CdnaLoginViewModelState>
        get() = uiState
}
