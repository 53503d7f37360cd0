/*
 * Draws a group topic's row as two lines: the hashtag's name from a string resource, and a
 * pluralised count of truths that use it, both in the caller's text colour.
 */
package app.groups.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.mediumBoldTextStyle
import app.theme2.smallTextStyle
import errors.ByteFormatter

/** A group topic's row text: the hashtag, and under it how many truths use it. */
@Composable
fun GroupTagContent(modifier: Modifier = Modifier, label: String, count: Long, textColor: Color) {
    Column(modifier) {
        Text(stringResource(R.string.group_tag_name, label), color = textColor, style = MaterialTheme.typography.mediumBoldTextStyle)
        // The plural form is picked from the count cut to an Int. The number shown is formatted
        // from the full Long by ByteFormatter.formatCount, with the current context.
        Text(
            pluralStringResource(R.plurals.group_tag_truths, count.toInt(), ByteFormatter.formatCount(LocalContext.current, count)),
            color = textColor,
            style = MaterialTheme.typography.smallTextStyle,
        )
    }
}
