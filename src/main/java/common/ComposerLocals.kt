package common

import androidx.compose.runtime.staticCompositionLocalOf

/** Settings of the composer's text fields: the counter warns this many characters before the limit. */
data class ComposerSettings(val warningThreshold: Int = 20)

val LocalComposerSettings = staticCompositionLocalOf { ComposerSettings() }

/** The players of videos shown in quoted truths; none unless a screen provides them. */
val LocalMediaPlayerPool = staticCompositionLocalOf<Any?> { null }
