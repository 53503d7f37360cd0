package app.theme2

import androidx.compose.ui.graphics.Color

/** The tint of an upvoted truth's upvote button, written from its caller (the truth's button bar). */
object UpvotePalette {
    val active: Color get() = StatusPalette.success
}
