/*
 * Fixes BaseViewModel's state types to DefaultUiState and FeedViewModel for view models without
 * their own state.
 */
package app.common.base

import app.ui.state.DefaultUiState
import app.ui.state.FeedViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class DefaultViewModel : BaseViewModel<DefaultUiState, FeedViewModel>() {
    /**
     * Seeded with the FeedViewModel object, whose toUiState result becomes uiState's initial
     * value.
     */
    override val stateFlow: MutableStateFlow<FeedViewModel> = MutableStateFlow(FeedViewModel)
}
