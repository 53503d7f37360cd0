package com.torletor.app.features.discover

import androidx.compose.runtime.Composable
import app.support2.LocalIsLoading

/**
 * Shows one of the states of a list screen: [errorContent] when the load failed, [loadingContent]
 * while the first load runs and there is nothing yet, [emptyContent] when there is nothing to show,
 * otherwise [content]. Loading comes from [LocalIsLoading] unless given.
 */
@Composable
fun StateContent(
    isError: Boolean,
    isEmpty: Boolean,
    errorContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    isLoading: Boolean = LocalIsLoading.current,
    content: @Composable () -> Unit,
) {
    when {
        isError -> errorContent()
        isEmpty && isLoading -> loadingContent()
        isEmpty -> emptyContent()
        else -> content()
    }
}
