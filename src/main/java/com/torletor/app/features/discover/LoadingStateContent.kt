package com.torletor.app.features.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A list's body by its state: [loadingContent] while loading, [errorContent] after a failure,
 * [emptyContent] when there is nothing, [content] otherwise.
 */
@Composable
fun LoadingStateContent(
    isError: Boolean,
    isEmpty: Boolean,
    errorContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    loadingContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        when {
            isLoading -> loadingContent()
            isError -> errorContent()
            isEmpty -> emptyContent()
            else -> content()
        }
    }
}
