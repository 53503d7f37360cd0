package app.extension

import com.torletor.app.features.discover.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState

/** The page state a loading state shows: a first load is Loading, a failure Error, the rest Content. */
fun LoadingState.toUiState(): UiState = when (this) {
    LoadingState.LOADING -> UiState.Loading
    LoadingState.FAILED -> UiState.Error
    else -> UiState.Content
}
