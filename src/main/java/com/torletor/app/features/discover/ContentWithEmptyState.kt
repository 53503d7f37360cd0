package com.torletor.app.features.discover

import androidx.compose.runtime.Composable

/**
 * A list's content, or [emptyContent] while the list has nothing to show. ([placeholder] is what
 * callers show while loading; they choose it before calling.)
 */
@Composable
fun ContentWithEmptyState(
    isEmpty: Boolean,
    emptyContent: @Composable () -> Unit,
    placeholder: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    if (isEmpty) emptyContent() else content()
}
