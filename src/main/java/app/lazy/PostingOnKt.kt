/*
 * Renders a row containing a 16 dp icon, a 4 dp gap and a caption, with the icon and text both
 * tinted textSecondary. The caption is built by formatting the timestamp into separate date and
 * time strings with Joda-Time patterns. These strings are inserted into the postingOnDateTime
 * string resource, and the result is cached across recompositions.
 */
package app.lazy

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import org.joda.time.format.DateTimeFormat
import org.joda.time.DateTime
import resources.StringResources
import resources.StringResources as IconResources
import app.theme2.AppTheme
import app.theme2.textSecondary

@Composable
fun PostingOn(
    timestamp: DateTime,
    modifier: Modifier = Modifier
) {
    val context: Context =
        LocalContext.current

    // Recomputed only when the context or the timestamp changes; a new Context re-reads the
    // localized resource.
    val content: String = remember(context, timestamp) {
        // MMM gives the short month name, d the unpadded day and Y the year of era; printing uses
        // the timestamp's own zone.
        val date: String =
            DateTimeFormat.forPattern(
                "MMM d, Y"
            ).print(
                timestamp
            )

        // h is the unpadded 12-hour clock and a the AM/PM marker, so 14:05 prints as 2:05 PM.
        val time: String =
            DateTimeFormat.forPattern(
                "h:mm a"
            ).print(
                timestamp
            )

        // Date and time are passed as the first and second format arguments, so the resource's
        // placeholders decide where each appears.
        context.getString(
            StringResources.postingOnDateTime,
            date,
            time
        )
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = IconResources.postingOn(),
            contentDescription =
                stringResource(
                    id = StringResources.postingOnIconDescription
                ),
            modifier = Modifier.size(
                size = 16.dp
            ),
            tint = AppTheme.colors.textSecondary
        )

        HorizontalSpacer(4.dp)

        Text(
            text = content,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }
}
