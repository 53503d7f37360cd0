package app.common.base

/**
 * What a screen renders: an immutable snapshot that a [ViewModelState] makes for it. BaseViewModel
 * exposes it as uiState.
 */
interface UiState
