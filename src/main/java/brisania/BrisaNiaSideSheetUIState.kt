/*
 * Read-only snapshot the sheet renders: the upload list plus three warning flags, built by
 * toUiState.
 */
package brisania

import app.common.base.UiState
import app.chat.model.StatusPlaceholder

data class BrisaNiaSideSheetUIState(
    val uploads: List<StatusPlaceholder>,
    val showWaitingForInternet: Boolean,
    val showUploadOverMeteredNetwork: Boolean,
    val showLowStorage: Boolean
) : UiState
