package app.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/** An account's display name (with its check mark) over a subtext such as its @username (none when empty). */
@Composable
fun DisplayNameAndSubtext(
    displayName: String,
    subtext: String = "",
    isVerified: Boolean,
    isPremium: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        UserDisplayName(displayName, isVerified, isPremium)
        if (subtext.isNotEmpty()) Text(subtext, style = MaterialTheme.typography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
