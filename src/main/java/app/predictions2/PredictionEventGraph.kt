/*
 * Draws a probability chart for one or more time series, with fixed percentage labels on the right
 * and up to three time labels below, or a gray placeholder with an insufficient-data message when
 * no series has two points. PredictionEventGraph chooses between the two.
 * PredictionEventGraphContent runs a pulse animation and hands its current value, with the series
 * and theme, to PredictionChartDrawer to paint the canvas. The time labels come from formatDate,
 * which switches from hour labels to month-day labels once the data spans a full day.
 */
package app.predictions2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.chart.PredictionChartDrawer
import app.color.themedColor
import app.model.ChartSeries
import app.theme2.GrayPalette
import app.theme2.captionTextStyle
import app.theme2.navIcons
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared by the y-axis percentages and the time labels, so both use the same 12sp size and 18sp
 * line height.
 */
val graphTextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = navIcons,
    fontSize = 12.sp,
    lineHeight = 18.sp
)

/**
 * Listed top to bottom. The y-axis column spaces them evenly, so 100% sits at the top edge of the
 * 161dp plot and 0% at the bottom.
 */
val yAxisLabels = listOf("100%", "80%", "60%", "40%", "20%", "0%")

@Composable
fun PredictionEventGraph(timeSeriesData: List<ChartSeries>, modifier: Modifier = Modifier) {
    // A line needs two points, so the chart is shown only when at least one series has two or more
    // of them. Series that are all empty or hold single points get the placeholder instead.
    val hasEnoughData = timeSeriesData.any() && timeSeriesData.any { it.points.size >= 2 }
    if (hasEnoughData) {
        BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
            PredictionEventGraphContent(timeSeriesData)
        }
    } else {
        // The placeholder is 180dp tall, which equals the chart's 161dp plot plus its 19dp label
        // row, so switching between the two keeps the same height.
        Box(
            modifier
                .fillMaxWidth()
                .height(180.dp)
                .padding(PaddingValues(0.dp))
                .background(themedColor(GrayPalette.gray900, GrayPalette.gray100), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(R.string.default_insufficient_data),
                color = themedColor(GrayPalette.gray400, GrayPalette.gray500),
                style = MaterialTheme.typography.captionTextStyle
            )
        }
    }
}

@Composable
fun PredictionEventGraphContent(timeSeriesData: List<ChartSeries>) {
    val isDarkTheme = isSystemInDarkTheme()
    val chartLineColor = themedColor(GrayPalette.gray400, GrayPalette.gray300)
    // Kept across recompositions and started at 5. Reading its value below makes this content
    // recompose each time animatePulse moves it.
    val pulseRadius = remember { Animatable(5f) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the animation coroutine restarts if the owner changes and
    // is cancelled when this content leaves the composition.
    LaunchedEffect(lifecycleOwner) {
        animatePulse(lifecycleOwner, pulseRadius)
    }
    val pulseValue = pulseRadius.value
    // Day labels are used once the data spans at least 24 hours
    val useDays = remember(timeSeriesData) {
        val timestamps = timeSeriesData.flatMap {
            it.points.map { point ->
                point.timestamp
            }
        }
        val rangeStartDate = timestamps.minOrNull()
        val rangeEndDate = timestamps.maxOrNull()
        // 86,400,000 ms is 24 hours. For example, points from 0 to 90,000,000 ms span 25 hours and
        // get month-day labels, while a single point spans zero and gets hour labels.
        rangeStartDate != null && rangeEndDate != null && (rangeEndDate - rangeStartDate) >= 86400000L
    }
    // Yields at most three labels: the earliest timestamp, the midpoint and the latest. An empty
    // input gives no labels.
    val startAndEndAndCenterDate =
        remember(timeSeriesData, useDays) {
            val dates = timeSeriesData.flatMap { series ->
                series.points.map { it.timestamp }
            }.sorted()

            if (dates.any()) {
                val startDate = dates.first()
                val endDate = dates.last()

                if (startDate == endDate)
                    listOf(formatDate(startDate, useDays))
                else {
                    val startLabel = formatDate(startDate, useDays)
                    // Integer midpoint of the two ends, so 1,000 and 4,001 give 2,500.
                    val centerLabel = formatDate((startDate + endDate) / 2, useDays)
                    val endLabel = formatDate(endDate, useDays)
                    // Short spans can format equal. For example, 1:00 to 2:30 has its midpoint at
                    // 1:45, both "1 AM", so only one of them is kept.
                    listOf(startLabel, centerLabel, endLabel).distinct()
                }
            } else
                emptyList()
        }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(PaddingValues(0.dp))
            .background(themedColor(GrayPalette.gray900, GrayPalette.gray100), RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(161.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // Rebuilt whenever the pulse value changes, so each animation step gives the
                // drawer a new radius along with the current series and theme.
                val drawChart = remember(isDarkTheme, timeSeriesData, pulseValue) {
                    PredictionChartDrawer(pulseValue, timeSeriesData, isDarkTheme)
                }
                Canvas(Modifier.matchParentSize(), drawChart)
                // Laid over the right end of the canvas in the same Box rather than beside it. The
                // date row below leaves the same 32dp at its end so that its labels line up with
                // the plot area.
                Column(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .width(32.dp)
                        .padding(top = 0.dp, bottom = 0.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    yAxisLabels.forEach { label ->
                        Text(
                            text = label,
                            modifier = Modifier.fillMaxWidth(),
                            color = chartLineColor,
                            textAlign = TextAlign.End,
                            style = graphTextStyle,
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(19.dp)
                .padding(end = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween puts the first label at the left edge and the last at the right, so
            // with three labels the midpoint sits in the center. A single label sits alone at the
            // left.
            startAndEndAndCenterDate.forEach { label ->
                Text(
                    text = label,
                    color = chartLineColor,
                    textAlign = TextAlign.Center,
                    style = graphTextStyle,
                )
            }
        }
    }
}

fun formatDate(timestamp: Long, useMonthDay: Boolean): String {
    val date = Date(timestamp)
    return if (useMonthDay) {
        // Uses Locale.US and the default time zone, so "MMM d" gives labels such as "Mar 5" and "h
        // a" gives "1 AM" whatever the user's language.
        SimpleDateFormat("MMM d", Locale.US).format(date)
    } else {
        SimpleDateFormat("h a", Locale.US).format(date)
    }
}
