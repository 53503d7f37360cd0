/*
 * Holds the texts in the form the UI reads; only content is required.
 */
package app.ui.singletons

import app.common.base.UiState

data class TextOnlyBottomSheetUiState internal constructor(
    val title: String?,
    val content: String,
    val buttonText: String?,
) : UiState
