package mutes.tabs.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.basic.primaryEmptyState
import resources.R

/**
 * Composable lambdas shared by [MutedConversationsTab].
 */
object MutedConversationsTabSingletons {
    /** Shown when there are no muted conversations. */
    val emptyStateComposable: @Composable () -> Unit = {
        val title = stringResource(R.string.muted_conversations_empty_title)
        val message = stringResource(R.string.muted_conversations_empty_message)
        primaryEmptyState(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = title,
            message = message,
        )
    }

    /** Placeholder content; renders nothing. */
    val placeholderComposable: @Composable () -> Unit = {}
}
