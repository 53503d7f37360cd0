/*
 * Renders one profile statistic, a formatted count with a topic label, as a single clickable
 * element. ProfileFollowStats supplies the click handling through a transparent Surface with the
 * theme's medium shape. It then hands all layout to renderStatsContent, which picks a row or a
 * column layout from the horizontal flag. The caller's modifier is applied to the inner layout,
 * not to the Surface.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.mediumBoldTextStyle
import app.theme2.smallLightTextStyle
import app.theme2.themedColor
import errors.ByteFormatter

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileFollowStats(
    modifier: Modifier = Modifier,
    count: Int,
    statTopic: String,
    spacing: Float = 12f,
    horizontal: Boolean = false,
    onClick: () -> Unit,
) {
    // The caller's modifier is not passed to this Surface, so size or padding modifiers from the
    // caller land inside the clickable area.
    Surface(
        onClick = onClick,
        shape = MaterialTheme.shapes.medium,
        color = Color.Transparent
    ) {
        renderStatsContent(
            horizontal = horizontal,
            modifier = modifier,
            spacing = spacing,
            count = count,
            statTopic = statTopic
        )
    }
}

// Formatted count followed by the topic label, side by side or stacked.
@Composable
private fun renderStatsContent(
    horizontal: Boolean,
    modifier: Modifier,
    spacing: Float,
    count: Int,
    statTopic: String,
) {
    // The row puts a 4dp spacer between number and label, while the column stacks them centered
    // with no gap.
    if (horizontal) {
        // The spacing value is converted to dp for horizontal padding only, so the default 12f
        // gives 12.dp on each side, and vertical padding stays fixed at 12.dp.
        Row(
            modifier = modifier.padding(horizontal = spacing.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 0L.toInt() is 0, so a zero count skips the formatter and shows "0". Every other
            // value, negatives included, goes through formatCount with the current context.
            Text(
                modifier = Modifier,
                text = if (count != 0L.toInt()) ByteFormatter.formatCount(LocalContext.current, count.toLong()) else "0",
                color = themedColor(GrayPalette.gray50, GrayPalette.white),
                style = MaterialTheme.typography.mediumBoldTextStyle()
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                modifier = Modifier,
                text = statTopic,
                color = themedColor(GrayPalette.gray200, GrayPalette.gray300),
                style = MaterialTheme.typography.smallLightTextStyle()
            )
        }
    } else {
        Column(
            modifier = modifier.padding(horizontal = spacing.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text rule repeats the horizontal branch, so both branches must change together.
            Text(
                modifier = Modifier,
                text = if (count != 0L.toInt()) ByteFormatter.formatCount(LocalContext.current, count.toLong()) else "0",
                color = themedColor(GrayPalette.gray50, GrayPalette.white),
                style = MaterialTheme.typography.mediumBoldTextStyle()
            )
            Text(
                modifier = Modifier,
                text = statTopic,
                color = themedColor(GrayPalette.gray200, GrayPalette.gray300),
                style = MaterialTheme.typography.smallLightTextStyle()
            )
        }
    }
}
