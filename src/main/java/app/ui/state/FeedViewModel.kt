package app.ui.state

import app.common.base.ViewModelState

/**
 * The one state of a DefaultViewModel (the name its importers use); it always renders as
 * [DefaultUiState].
 */
object FeedViewModel : ViewModelState {
    override fun toUiState() = DefaultUiState
}
