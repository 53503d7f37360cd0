/*
 * Renders one hashtag as a row. On the left it shows the name with a leading "#" above a localized
 * count label followed by a bold count. On the right it draws a sparkline from the hashtag's
 * history.
 */
package app.hashtag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torletor.core.data.models.HashtagResponse
import app.text2.LineChart
import app.theme2.GrayPalette
import app.theme2.secondaryTextColor
import app.R
import androidx.compose.ui.res.stringResource
import app.theme2.themedColor
import errors.ByteFormatter

@Composable
fun HashtagRow(hashtag : HashtagResponse, modifier: Modifier = Modifier) {
    val recentCount = hashtag.recentStatusesCount
    val context = LocalContext.current
    val countLabel = stringResource(R.string.hashtag_count)
    // Rebuilt only when the count changes
    val countText = remember(recentCount) {
        buildAnnotatedString {
            append(countLabel)
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // Zero is written as the literal "0" without calling ByteFormatter, so a count of
                // 0 shows the label followed by " 0". Any other count goes through
                // ByteFormatter.format with the current context.
                val countStr = if (recentCount == 0L) "0" else ByteFormatter.format(context, recentCount)
                append(" $countStr")
            }
        }
    }

    val activityColor = MaterialTheme.colors.secondaryTextColor()

    // Measuring at minimum intrinsic height keeps the row only as tall as its content needs. The
    // weights 4f and 1f split the width, so on a 500dp row the text column gets 400dp and the
    // chart 100dp.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left: name + stats
        Column(
            modifier = Modifier.weight(4f),
            verticalArrangement = Arrangement.Top
        ) {
            // The "#" is added here rather than taken from the data. The name's color comes from
            // themedColor choosing between two GrayPalette values.
            Text(
                text = "#${hashtag.name}",
                color = themedColor(
                    GrayPalette.gray50,
                    GrayPalette.white
                ),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = countText,
                color = activityColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // Right: sparkline chart
        LineChart(
            points = hashtag.history,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 5.dp)
        )
    }
}
