package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

typealias UiState = app.common.base.UiState
typealias ViewModelState = app.common.base.ViewModelState

/**
 * A ViewModel over one [state]; its screen renders the state's toUiState(). Coroutines it launches
 * end when it is cleared.
 */
abstract class BankAccountViewModel : ViewModel(), CoroutineScope {
    abstract val state: StateFlow<ViewModelState>

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
