package app.compose.locals

import androidx.compose.runtime.compositionLocalOf

/** Whether the list below is being refreshed (pulled down); a list keeps its rows while it is. */
val LocalRefreshing = compositionLocalOf { false }
