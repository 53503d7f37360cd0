/*
 * Reads the sheet's title, content and button text once from the saved state when it is built. It
 * wraps them in a view-model state held in a state flow. Back and dismiss both make the same
 * navHandler.back() call.
 */
package app.ui.singletons

import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class TextOnlyBottomSheetViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<TextOnlyBottomSheetUiState, TextOnlyBottomSheetViewModelState>() {
    private val title = savedStateHandle.get<String?>("title")
    /**
     * checkNotNull throws IllegalStateException when no content argument was supplied, so the view
     * model cannot be created without body text.
     */
    private val content = checkNotNull(savedStateHandle.get<String?>("content"))
    private val buttonText = savedStateHandle.get<String?>("buttonText")
    private val _uiState = MutableStateFlow(
        TextOnlyBottomSheetViewModelState(
            title = title,
            content = content,
            buttonText = buttonText,
        )
    )

    /**
     * Exposed as a read-only StateFlow; nothing in this class writes to it after construction.
     */
    override val stateFlow: StateFlow<TextOnlyBottomSheetViewModelState>
        get() = _uiState

    fun handleBack() {
        navHandler.back()
    }

    fun handleDismiss() {
        navHandler.back()
    }
}
