package states

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.basic.EmptyStateLayout

/** A list's empty state: a [title] over a [message]. */
@Composable
fun EmptyState(title: String, message: String) {
    EmptyStateLayout(title = title, message = message, messageStyle = MaterialTheme.typography.body2, spacing = 8)
}
