/*
 * Draws one horizontal row for a single reaction type: a bordered, tinted icon, a pluralized
 * sentence whose count is recolored, and, when a history is given, a small line chart in the
 * icon's tint. The row's height is pinned to its children's intrinsic minimum, so the icon, text
 * and chart stay vertically centered against each other. The text takes whatever width is left
 * between the icon and the chart.
 */
package app.votedby

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.extension.styleSubstring
import app.text2.LineChart
import app.theme2.GrayPalette
import app.theme2.smallBoldTextStyle
import app.theme2.themedColor

/**
 * statusReactionCount both selects the plural form and is the text that gets highlighted; a null
 * statusReactionsHistory leaves out the chart.
 */
@Composable
fun ReactionRow(
    @StringRes quantityStringId: Int,
    icon: ImageVector,
    reactionIconContentDescription: String?,
    reactionIconTint: Color,
    statusReactionCount: Int,
    statusReactionsHistory: List<Double>?,
    containerModifier: Modifier = Modifier,
    reactionIconDrawableModifier: Modifier = Modifier,
) {
    // Read during composition because the resources lookup below runs inside remember, where
    // composition locals can't be read.
    val context = LocalContext.current
    Row(
        modifier = containerModifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The border comes before the padding, so the 12dp rounded outline wraps the 10dp inset
        // around the 24dp glyph, a 44dp box in all.
        Icon(
            imageVector = icon,
            contentDescription = reactionIconContentDescription,
            modifier = reactionIconDrawableModifier
                .border(
                    width = 1.dp,
                    color = themedColor(GrayPalette.gray600, GrayPalette.gray100),
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(10.dp)
                .size(24.dp),
            tint = reactionIconTint,
        )
        Spacer(Modifier.width(12.dp))

        // The count inside the localized text is drawn in its own color
        val highlightColor = themedColor(GrayPalette.gray50, GrayPalette.gray800)
        // Keyed so the plural lookup and styling rerun only when the count, string, theme color or
        // context changes; a theme switch changes highlightColor and so rebuilds the text.
        val postText: AnnotatedString = remember(statusReactionCount, quantityStringId, highlightColor, context) {
            // The count picks the plural form and is also passed as a string format argument; e.g.
            // a count of 3 with a "%s votes" form gives "3 votes".
            val finalStr: String = context.resources.getQuantityString(
                quantityStringId,
                statusReactionCount,
                statusReactionCount.toString())
            // Styles the part of the text equal to the count's digits, so those digits take
            // highlightColor over the Text color below.
            finalStr.styleSubstring(
                subString = statusReactionCount.toString(),
                style = SpanStyle(color = highlightColor))
        }
        // weight(1f) gives the text all remaining width, which pushes the chart to the row's end.
        Text(
            postText,
            style = MaterialTheme.typography.smallBoldTextStyle,
            color = themedColor(GrayPalette.gray200, GrayPalette.gray300),
            modifier = Modifier.weight(1f)
        )

        Spacer(Modifier.width(12.dp))
        // When the history is null no chart is drawn, but the spacer above is still added.
        statusReactionsHistory?.let { statusHistory ->
            LineChart(
                points = statusHistory,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 5.dp)
                    .width(48.dp)
                    .fillMaxWidth(1f),
                color = reactionIconTint,
            )
        }
    }
}
