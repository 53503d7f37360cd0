/*
 * Two stateless composables that put text in the middle of a list's area: one line while loading,
 * and a bold title over a message when the list is empty. Both add their own padding after the
 * caller's modifier.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A line of text in the middle of a list's space (its loading message). */
@Composable
fun CenteredMessage(text: String, modifier: Modifier = Modifier) {
    // The 48 dp padding comes after the caller's modifier, so it sits inside any size the caller
    // sets.
    Text(text, modifier = modifier.padding(vertical = 48.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.body2)
}

/** An empty list's title and message. */
@Composable
fun DraftsEmptyStateMessage(title: String, message: String, modifier: Modifier = Modifier) {
    // fillMaxWidth lets CenterHorizontally centre both texts across the full width. The padding is
    // 24 dp at the sides and 48 dp above and below.
    Column(
        modifier.fillMaxWidth().padding(24.dp, 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle1)
        Text(message, textAlign = TextAlign.Center, style = MaterialTheme.typography.body2)
    }
}
