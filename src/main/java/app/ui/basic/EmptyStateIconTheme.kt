/*
 * Pairs an icon tint with a background colour, each a composable lambda so the colour is resolved
 * from the current theme at call time.
 */
package app.ui.basic

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.themedColor
import app.theme2.StatusPalette

sealed class EmptyStateIconTheme(
    val tint: @Composable () -> Color,
    val background: @Composable () -> Color,
) {
    data object Neutral : EmptyStateIconTheme(
        tint = { themedColor(StatusPalette.neutralTint, StatusPalette.neutralTintVariant) },
        background = { themedColor(StatusPalette.neutralBackground, StatusPalette.neutralBackgroundVariant) },
    )

    data object Destructive : EmptyStateIconTheme(
        tint = { MaterialTheme.colors.error },
        background = { MaterialTheme.colors.error.copy(alpha = 0.12f) },
    )
}
