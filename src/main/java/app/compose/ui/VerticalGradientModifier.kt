/*
 * Paints a vertical gradient behind content through drawWithCache; the GradientDrawer is
 * remembered per colour pair and fraction, so the cache is reused until one changes.
 */
package app.compose.ui

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color

fun Modifier.verticalGradient(startColor: Color, endColor: Color, fraction: Float): Modifier =
    composed {
        drawWithCache(
            remember(startColor, endColor, fraction) {
                GradientDrawer(startColor, endColor, fraction)
            }
        )
    }
