/*
 * Keeps three shared composable lambdas for the messages inbox screen, each wrapped with its own
 * key by composableLambdaInstance and forwarding to a private body. lambda_1 fits a navigation
 * destination and shows MessagesInboxDestination.Content, lambda_2 runs inside an
 * AnimatedVisibility scope to show an empty state, and lambda_3 renders the inbox label as text.
 */
package messaging.inbox.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import kotlin.Function2
import kotlin.Function3
import kotlin.Function4
import resources.R
import state.EmptyState

object MessagesInboxSingletons {
    val lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = composableLambdaInstance(block = @Composable { p1: AnimatedContentScope, p2: NavBackStackEntry ->
        navDestinationBody(p1, p2)
    }, key = 1980874375, tracked = false)
    /**
     * The AnimatedVisibilityScope receiver is taken but not read; the content is EmptyState called
     * with null.
     */
    val lambda_2: Function3<AnimatedVisibilityScope, Composer, Int, Any?> = composableLambdaInstance(block = @Composable { p1: AnimatedVisibilityScope ->
        animatedVisibilityBody(p1)
    }, key = 979935766, tracked = false)
    val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(block = @Composable {
        searchIconBody()
    }, key = -1189299949, tracked = false)

    @Composable
    private fun navDestinationBody(`$this$composable`: AnimatedContentScope, it: NavBackStackEntry) {
        MessagesInboxDestination.Content()
    }

    @Composable
    private fun animatedVisibilityBody(`$this$AnimatedVisibility`: AnimatedVisibilityScope) {
        EmptyState(null)
    }

    /**
     * Renders the inbox label string as plain text; no icon is drawn.
     */
    @Composable
    private fun searchIconBody() {
        Text(stringResource(R.string.messages_inbox_label))
    }
}
