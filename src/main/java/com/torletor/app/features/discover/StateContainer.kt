package com.torletor.app.features.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows one of a screen's states: the loading content while loading, else the error content on
 * failure, else the empty content when there is nothing to show, else the content itself.
 */
@Composable
fun StateContainer(
    isError: Boolean,
    isEmpty: Boolean,
    errorContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    isLoading: Boolean,
    loadingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    when {
        isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { loadingContent() }
        isError -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { errorContent() }
        isEmpty -> emptyContent()
        else -> content()
    }
}

/**
 * Shows the loading content while loading, else the error content when [isError], else the
 * content ([emptyContent] is for callers that tell an empty result apart).
 */
@Composable
fun StateContent(
    isError: Boolean,
    isLoading: Boolean,
    errorContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    when {
        isLoading -> loadingContent()
        isError -> errorContent()
        else -> content()
    }
}
