package app.ui.locals

import androidx.compose.runtime.compositionLocalOf

/**
 * A flag handed down the composition; the search top bar provides false for all it holds.
 * Nothing in the app reads it yet.
 */
val LocalBooleanFlag = compositionLocalOf { false }
