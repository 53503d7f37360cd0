/*
 * Stacks a one-line name, with a small badge after it when verified is true, over a one-line
 * username in the secondary text colour.
 */
package profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.mediumBoldTextStyle
import app.theme2.secondaryText
import app.theme2.smallTextStyle

/** An account's display name (with the verified badge) over its @username. */
@Composable
fun UserTitle(
    name: String,
    modifier: Modifier = Modifier,
    username: String,
    verified: Boolean,
    premium: Boolean,
) {
    // The caller's modifier sizes and places the whole block, not the name alone.
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A long name is cut to one line with an ellipsis.
            Text(text = name, style = MaterialTheme.typography.mediumBoldTextStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (verified) {
                // The badge is 16dp with a 4dp gap before it and takes the theme's primary colour.
                Icon(Icons.Filled.Verified, contentDescription = "Verified", tint = MaterialTheme.colors.primary,
                    modifier = Modifier.padding(start = 4.dp).size(16.dp))
            }
        }
        // The username is drawn exactly as passed, with no prefix added, and a long one is clipped
        // since no overflow is set.
        Text(text = username, style = MaterialTheme.typography.smallTextStyle, color = MaterialTheme.colors.secondaryText, maxLines = 1)
    }
}
