/*
 * Renders a horizontally centered tag with a name line above and a size line below, where a fixed
 * highlight phrase inside the size line is drawn bold in the primary color. The size is passed
 * through ByteFormatter with the current context before going into the count string resource, and
 * the styled text is rebuilt only when that count text changes.
 */
package app.groups.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.theme2.GrayPalette
import app.ui.prediction.Text
import errors.ByteFormatter

@Composable
fun groupTag(
    name: String,
    size: Long,
    modifier: Modifier = Modifier,
    color: Color = GrayPalette.gray800,
    ) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        Text(
            text = stringResource(R.string.group_tag_name, name),
            color = color,
            style = AppTheme.Typography.mediumBoldTextStyle,
            )
        Spacer(Modifier.height(2.dp))
        val countText = stringResource(
            R.string.group_tag_count,
            ByteFormatter.formatByteCountwithoutUnit(size, LocalContext.current, true),
        )
        val groupText = stringResource(R.string.group_tag_count_highlight)
        Text(
            // Highlights the first occurrence of the highlight text inside the count text.
            text = remember(countText) {
                val start = countText.indexOf(groupText)
                val end = start + groupText.length
                // indexOf returns -1 when the phrase is absent, so for a five-character phrase
                // start is -1 and end is 4, the range check fails, and the text is shown without
                // highlighting.
                val spans = if (start in 0..end && end <= countText.length) {
                    listOf(
                        AnnotatedString.Range(SpanStyle(color = ColorDefaults.primary, fontWeight = FontWeight.Bold), start, end)
                        )
                } else emptyList()

                AnnotatedString(countText, spans)
            },
            color = GrayPalette.gray200,
            style = AppTheme.Typography.smallBoldTextStyle,
            )
    }
}
