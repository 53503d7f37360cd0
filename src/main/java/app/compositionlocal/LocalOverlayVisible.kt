package app.compositionlocal

import androidx.compose.runtime.compositionLocalOf

/** Whether the screen's loading overlay shows (a list's first load), for the content under it. */
val LocalOverlayVisible = compositionLocalOf { false }
