package com.torletor.app.features.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen part that is either loading or showing its content: while [isLoading] the
 * [loadingContent] shows (laid out with [modifier]) in place of [content].
 */
@Composable
fun layoutLoadingOrContent(
    loadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    if (isLoading) Box(modifier) { loadingContent() } else content()
}
