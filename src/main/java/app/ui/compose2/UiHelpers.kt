package app.ui.compose2

import androidx.compose.ui.Modifier

/** Layout helpers of the profile headers. */
object UiHelpers {
    /** Lifts an avatar half over the header picture above it. */
    fun applyNegativeOffset(modifier: Modifier): Modifier = modifier.avatarOffset()
}
