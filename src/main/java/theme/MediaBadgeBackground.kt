package theme

import androidx.compose.ui.graphics.Color

/** The dark circle behind a media tile's play badge. */
val MediaBadgeBackground = Color.Black.copy(alpha = 0.5f)
