package app.support2

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/** True while the content below is a loading placeholder (shimmer instead of data). */
val LocalIsLoading = compositionLocalOf { false }

/** Whether loading placeholders shimmer at all. */
val LocalShimmerEnabled = staticCompositionLocalOf { true }

/** How long loading waits before the shimmer shows, in milliseconds. */
val LocalShimmerDelay = staticCompositionLocalOf { 300L }

/**
 * Runs [content] with [LocalIsLoading] set from [loadingState]: true while the first load is under
 * way, so the content below shows its placeholders.
 */
@androidx.compose.runtime.Composable
fun ProvideLoadingState(
    loadingState: com.torletor.core.common.ui.loadingstate.LoadingState,
    content: @androidx.compose.runtime.Composable () -> Unit,
) {
    androidx.compose.runtime.CompositionLocalProvider(
        LocalIsLoading provides (loadingState == com.torletor.core.common.ui.loadingstate.LoadingState.LOADING),
        content = content,
    )
}
