package com.torletor.app.features.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The same switch for a caller that holds the state as a [UiState] (the group's topics page):
 * [errorContent] when it is [UiState.Error], [emptyContent] when [isEmpty], [otherStateContent]
 * when [showOtherState].
 */
@Composable
fun UiStateOrContent(
    uiState: UiState,
    isEmpty: Boolean,
    showOtherState: Boolean,
    errorContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    otherStateContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = uiState == UiState.Loading,
    loadingContent: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    UiStateOrContent(
        isError = uiState == UiState.Error,
        isEmpty = isEmpty,
        isOther = showOtherState,
        errorState = errorContent,
        emptyState = emptyContent,
        otherState = otherStateContent,
        modifier = modifier,
        isLoading = isLoading,
        loadingState = loadingContent,
        content = content,
    )
}
