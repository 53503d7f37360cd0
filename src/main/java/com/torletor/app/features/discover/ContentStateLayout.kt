package com.torletor.app.features.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import locals.LoadingLocal

/**
 * One of a list's states: its loading content while the first load runs (LoadingLocal), the error
 * content after a failure, the empty content when there is nothing, else [content].
 */
@Composable
fun ContentStateLayout(
    isError: Boolean,
    isEmpty: Boolean,
    loadingContent: @Composable () -> Unit,
    errorContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        when {
            LoadingLocal.current -> loadingContent()
            isError -> errorContent()
            isEmpty -> emptyContent()
            else -> content()
        }
    }
}

/**
 * One of a list's states by explicit flags: [loadingContent] while [isLoading], else the error
 * content after a failure, the empty content when there is nothing, else [content].
 */
@Composable
fun layoutErrorEmptyOrContent(
    isError: Boolean,
    isEmpty: Boolean,
    errorContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    isLoading: Boolean,
    loadingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    when {
        isLoading -> loadingContent()
        isError -> errorContent()
        isEmpty -> emptyContent()
        else -> content()
    }
}

/**
 * A list's body by its state, under the names the My groups tab gives them: [errorState] when
 * loading failed, [emptyState] when there is nothing to show, otherwise [content].
 */
@Composable
fun layoutErrorEmptyOrContent(
    isError: Boolean,
    isEmpty: Boolean,
    errorState: @Composable () -> Unit,
    emptyState: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    when {
        isError -> errorState()
        isEmpty -> emptyState()
        else -> content()
    }
}
