/*
 * Holds the sheet's three texts; toUiState copies each of them unchanged into the UI state.
 */
package app.ui.singletons

import app.common.base.ViewModelState

data class TextOnlyBottomSheetViewModelState internal constructor(
    val title: String?,
    val content: String,
    val buttonText: String?,
) : ViewModelState {
    override fun toUiState() = TextOnlyBottomSheetUiState(
        title = title,
        content = content,
        buttonText = buttonText,
    )
}
