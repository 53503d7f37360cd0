package app.chart

import androidx.compose.ui.graphics.Color

/** One point of a price chart: time in epoch seconds, price as a share of a dollar (0..1). */
data class DataPoint(val x: Long, val y: Float)

/** The colours of a series in the light and the dark theme. */
data class ColorPair(val light: Color, val dark: Color)

/** A named price series of a chart, drawn in its colours. */
data class ChartSeries(val name: String, val colorPair: ColorPair, val data: List<DataPoint>)
