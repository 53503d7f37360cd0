package newchat

import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import app.common.base.UiState

/**
 * UI-state van het NewChat scherm.
 * Bevat alleen data die voor weergave nodig is.
 */
internal data class NewChatUiState(
    val searchValue: String,
    val accounts: List<TorleTorUser>,
    val loadingState: UiLoadingState,
) : UiState
