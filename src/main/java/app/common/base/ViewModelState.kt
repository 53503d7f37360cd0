package app.common.base

/**
 * The state a ViewModel keeps; [toUiState] makes from it the [UiState] its screen renders, each
 * time the state changes.
 */
interface ViewModelState {
    fun toUiState(): UiState
}
