package com.torletor.app.features.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A list's body: [loadingContent] while the first page loads, [emptyState] when there is nothing
 * to show, [content] otherwise.
 */
@Composable
fun layoutEmptyOrContent(
    isEmpty: Boolean,
    emptyState: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    loadingContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Box(modifier, contentAlignment = if (isEmpty) Alignment.Center else Alignment.TopStart) {
        when {
            isEmpty && loading -> loadingContent()
            isEmpty -> emptyState()
            else -> content()
        }
    }
}


/**
 * A list's body under the names the recent-searches lists give it: [empty] when there is nothing
 * to show, otherwise [content]. [shimmer] is what a loading list shows in its place.
 */
@Composable
fun layoutEmptyOrContent(
    isEmpty: Boolean,
    empty: @Composable () -> Unit,
    shimmer: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    layoutEmptyOrContent(isEmpty = isEmpty, emptyState = empty, loadingContent = shimmer, content = content)
}

/**
 * A list's body under the names the predictions tabs give it: [loadingBox] while the first page
 * loads, [titleAndSubtitle] (with [zeroButtonContent] under it, where given) when there is nothing
 * to show, [dataContent] otherwise. The empty state is padded by [customPaddingLayout], where given.
 */
@Composable
fun layoutEmptyOrContent(
    isEmpty: Boolean,
    titleAndSubtitle: @Composable () -> Unit,
    zeroButtonContent: (@Composable () -> Unit)?,
    isLoading: Boolean,
    loadingBox: @Composable () -> Unit,
    customPaddingLayout: PaddingValues?,
    dataContent: @Composable () -> Unit,
) {
    layoutEmptyOrContent(
        isEmpty = isEmpty,
        emptyState = {
            Column(
                Modifier.fillMaxWidth().padding(customPaddingLayout ?: PaddingValues()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                titleAndSubtitle()
                zeroButtonContent?.invoke()
            }
        },
        loading = isLoading,
        loadingContent = loadingBox,
        content = dataContent,
    )
}
