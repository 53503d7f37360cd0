/*
 * Lays out an account name and its badges in one row, centred vertically, with 4 dp between each
 * piece.
 */
package app.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** An account's name in [textStyle] with its verified and premium badges after it. */
@Composable
fun displayNameWithBadge(
    displayName: String,
    isVerified: Boolean,
    isPremium: Boolean,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // One line only; a name too long for the row ends in an ellipsis.
        Text(displayName, style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Verified and premium are independent: when both are true the check shows first, then the
        // star.
        if (isVerified) Icon(Icons.Filled.CheckCircle, null, Modifier.size(16.dp), tint = MaterialTheme.colors.primary)
        // Both icons are 16 dp in the primary colour, with no content description, so
        // accessibility services skip them.
        if (isPremium) Icon(Icons.Filled.Star, null, Modifier.size(16.dp), tint = MaterialTheme.colors.primary)
    }
}
