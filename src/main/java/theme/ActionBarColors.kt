package theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.AccentColors
import app.theme2.AppTheme
import app.theme2.DarkPalette
import app.theme2.GrayPalette
import app.theme2.OverlayPalette
import app.theme2.StatusPalette

// The colours and text style of a truth's action bar (app/actionbar), written from their calls:
// the same tints its icons (ActionBarIcon) take.

/** An upvoted or liked count. */
val highlightColor: Color get() = OverlayPalette.overlayLight

/** A count with nothing chosen. */
val defaultTextColor: Color get() = GrayPalette.gray400

/** A ReTruthed count (light and dark theme). */
val repostColor: Color get() = AccentColors.primary
val repostAccentColor: Color get() = DarkPalette.surfaceVariant

/** A downvoted count (light and dark theme). */
val downvoteColor: Color get() = StatusPalette.warning
val downvoteAccentColor: Color get() = StatusPalette.error

fun actionBarTextStyle(typography: Typography): TextStyle = AppTheme.labelStyle(typography)
