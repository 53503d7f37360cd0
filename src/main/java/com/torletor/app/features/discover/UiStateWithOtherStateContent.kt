package com.torletor.app.features.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The switch for a page that draws [otherContent] in place of an empty list (a group's about page
 * with no administrators still shows the group's details): [loadingContent] while [isLoading],
 * [otherStateContent] when [isOther], [errorContent] on an error, [otherContent] when [isEmpty].
 */
@Composable
fun UiStateWithOtherStateContent(
    isError: Boolean,
    isEmpty: Boolean,
    isOther: Boolean,
    errorContent: @Composable () -> Unit,
    otherContent: @Composable () -> Unit,
    otherStateContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    loadingContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    UiStateOrContent(
        isError = isError,
        isEmpty = isEmpty,
        isOther = isOther,
        errorState = errorContent,
        emptyState = otherContent,
        otherState = otherStateContent,
        modifier = modifier,
        isLoading = isLoading,
        loadingState = loadingContent,
        content = content,
    )
}
