package app.support2

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/** True while the content below is a loading placeholder (shimmer instead of data). */
val LocalIsLoading = compositionLocalOf { false }

/** Whether loading placeholders shimmer at all. */
val LocalShimmerEnabled = staticCompositionLocalOf { true }

/** How long loading waits before the shimmer shows, in milliseconds. */
val LocalShimmerDelay = staticCompositionLocalOf { 300L }
