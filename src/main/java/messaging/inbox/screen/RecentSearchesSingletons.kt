/*
 * Provides plain composable lambdas for the recent-searches screen, each stored once in this
 * object and forwarding to a private body. lambda_1 shows RecentSearchesErrorState, lambda_4
 * builds the centred empty-list message as a lazy list item, and lambda_5 draws the action image
 * with its content description. lambda_3 fills the available space with an empty Box and lambda_2
 * emits nothing.
 */
package messaging.inbox.screen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.R
import theme.emptyStateMessage
import theme.emptyStateTitle

/**
 * Lambdas are created once and shared across recompositions.
 */
object RecentSearchesSingletons {
    /**
     * The header shows the screen's error state rather than a title.
     */
    val lambda_1: @Composable () -> Unit = {
        headerBody()
    }
    val lambda_2: @Composable () -> Unit = {
        placeholderBody()
    }
    val lambda_3: @Composable () -> Unit = {
        dividerBody()
    }
    /**
     * Receives the item scope as this and passes it on; itemBody does not use it.
     */
    val lambda_4: @Composable LazyItemScope.() -> Unit = {
        itemBody(this)
    }
    val lambda_5: @Composable () -> Unit = {
        buttonBody()
    }

    @Composable
    private fun dividerBody() {
        // An empty Box with fillMaxSize takes all the space its parent allows while drawing
        // nothing.
        Box(Modifier.fillMaxSize())
    }

    @Composable
    private fun itemBody(`$this$item`: LazyItemScope) {
        // The 80 dp top padding sets the message well below the top of the list, and the 24 dp
        // side padding keeps the centred text off the edges.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 80.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.recent_searches_empty_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.emptyStateTitle
            )
            Text(
                stringResource(R.string.recent_searches_empty_message),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.emptyStateMessage
            )
        }
    }

    @Composable
    private fun headerBody() {
        RecentSearchesErrorState()
    }

    @Composable
    private fun buttonBody() {
        // The second argument is the content description read by accessibility services; taking it
        // from a string resource keeps it localized.
        Image(
            painterResource(R.drawable.ic_recent_searches_action),
            stringResource(R.string.recent_searches_action_description)
        )
    }

    /**
     * Emits nothing, so lambda_2 fills its slot without any UI.
     */
    @Composable
    private fun placeholderBody() {
    }
}
