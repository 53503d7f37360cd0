/*
 * Shows a user's name in bold on one line, in a theme text style picked by size.
 */
package user

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** How large a user's name shows. */
enum class DisplaySize { Small, Medium, Large }

@Composable
fun UserDisplayName(name: String?, size: DisplaySize, modifier: Modifier = Modifier) {
    val style = when (size) {
        DisplaySize.Small -> MaterialTheme.typography.body2
        DisplaySize.Medium -> MaterialTheme.typography.subtitle1
        DisplaySize.Large -> MaterialTheme.typography.h6
    }
    // A null name shows as empty text; a name too long for one line ends in an ellipsis.
    Text(name.orEmpty(), style = style, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = modifier)
}
