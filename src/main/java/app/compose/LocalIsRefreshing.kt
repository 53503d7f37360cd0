package app.compose

import androidx.compose.runtime.compositionLocalOf

/** Whether the list under it is being pulled to refresh (the trending truths screen provides it). */
val LocalIsRefreshing = compositionLocalOf { false }
