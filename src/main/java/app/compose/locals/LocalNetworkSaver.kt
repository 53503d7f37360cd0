package app.compose.locals

import androidx.compose.runtime.compositionLocalOf

/** True while a list makes its first load, so the items under it may hold back network work. */
val LocalNetworkSaver = compositionLocalOf { false }
