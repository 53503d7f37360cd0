/*
 * Draws a full-width strip exactly as tall as the top status bar inset, filled with a vertical
 * gradient from a top color down to transparent. The top color is animated, so toggling dark makes
 * it fade between the success color and transparent rather than jump.
 */
package app.ui.basic

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme2.StatusPalette

/**
 * Vertical gradient as tall as the top status bar inset.
 *
 * @param dark when true (default) the gradient fades from the (animated) balance color → transparent,
 *             otherwise it is fully transparent.
 */
@Composable
fun StatusBarGradient(
    modifier: Modifier = Modifier,
    dark: Boolean = true,
) {
    // With dark true the target is the success color at 95% alpha; with dark false the gradient
    // runs transparent to transparent, so the strip still takes up the inset height but paints
    // nothing.
    val balanceColor by animateColorAsState(
        if (dark)
            StatusPalette.success.copy(alpha = 0.95f)
        else
            Color.Transparent
    )

    // The caller's modifier is chained last, after the height, width and background are already
    // set.
    Box(
        modifier = Modifier
            .height(WindowInsets.statusBars
                .only(WindowInsetsSides.Top)
                .asPaddingValues()
                .calculateTopPadding()
            )
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        balanceColor,
                        Color.Transparent
                    )
                )
            )
            .then(modifier)
    )
}
