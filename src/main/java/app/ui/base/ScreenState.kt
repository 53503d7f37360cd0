package app.ui.base

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState

/**
 * A screen's [UiState] that tells how far its content has loaded. A state that loads nothing of
 * its own counts as settled.
 */
interface ScreenState : UiState {
    val loadingState: LoadingState get() = LoadingState.SUCCEEDED
}
