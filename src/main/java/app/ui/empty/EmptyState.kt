package app.ui.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** How an empty state is drawn: Default in a screen's body, Compact inside a smaller area. */
enum class EmptyStateStyle { Default, Compact }

/** What a list shows when it has nothing: an icon over a line of text. */
@Composable
fun EmptyState(text: String, icon: ImageVector?, style: EmptyStateStyle = EmptyStateStyle.Default, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = if (style == EmptyStateStyle.Default) 48.dp else 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(if (style == EmptyStateStyle.Default) 48.dp else 32.dp))
        }
        Text(text, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
    }
}
