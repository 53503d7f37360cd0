package app.ui.state

import app.common.base.UiState

/**
 * The screen state of a ViewModel that keeps no state of its own (DefaultViewModel): there is
 * nothing to render from it.
 */
object DefaultUiState : UiState
