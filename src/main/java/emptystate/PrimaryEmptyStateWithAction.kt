package emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.basic.PrimaryEmptyState

/** An empty list's title and message over its action button. */
@Composable
fun primaryEmptyStateWithAction(
    title: String,
    message: String,
    actionText: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) = PrimaryEmptyState(actionText, onActionClick, modifier, title, message)
