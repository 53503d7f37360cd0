/*
 * Delete-account screen state, where isPremiumUser decides whether Continue opens the subscription
 * dialog.
 */
package app.deleteaccount

import com.torletor.core.common.ui.loadingstate.LoadingState
import app.common.base.UiState

data class DeleteAccountUiState(
    val loadingState: LoadingState,
    val isPremiumUser: Boolean
) : UiState
