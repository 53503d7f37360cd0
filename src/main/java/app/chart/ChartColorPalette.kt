package app.chart

import androidx.compose.ui.graphics.Color
import app.theme2.DarkPalette
import app.theme2.LightPalette
import app.theme2.OverlayPalette
import app.theme2.ShadowPalette
import app.theme2.StatusPalette
import javax.inject.Inject

/**
 * The default (light, dark) colours of a chart's series, by series index; the same five pairs as
 * app.predictions4.ChartColorPalette (decompiled Java that cannot build Compose colours), kept here
 * for the Kotlin callers.
 */
class ChartColorPalette @Inject constructor() {
    companion object {
        val colorPairs: List<Pair<Color, Color>> = listOf(
            StatusPalette.warning to StatusPalette.error,
            DarkPalette.surface to OverlayPalette.overlayDark,
            DarkPalette.surfaceVariant to ShadowPalette.shadowLight,
            DarkPalette.outline to OverlayPalette.overlayLight,
            LightPalette.surface to LightPalette.surfaceVariant,
        )
    }
}
