/*
 * Keeps two composable lambdas for the predictions conversations tab: an empty-state message with
 * a title and subtitle, and a full-size box with a centred loading indicator. The getters hand
 * them out, so callers reuse these stored lambdas rather than creating new ones. The fields are
 * vars, so a reassignment changes what later callers get.
 */
package app.predictions7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.ui.basic.LoadingView
import app.ui.basic.primaryEmptyState

/** Shared composable content of the predictions conversations tab. */
internal object PredictionsConversationsTabSingletons {

    // Empty state shown when there are no conversations
    var `lambda-1`: @Composable () -> Unit = {
        val title = stringResource(StringResources.emptyStateTitle)
        val subtitle = stringResource(StringResources.emptyStateSubtitle)
        primaryEmptyState(Modifier.fillMaxWidth().padding(horizontal = 24.dp), title, subtitle)
    }

    // Centered loading indicator
    var `lambda-2`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 48.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label is looked up with stringResource during composition, so it comes from the
            // current resources each time the box composes.
            LoadingView(stringResource(StringResources.loadingLabel))
        }
    }

    /**
     * Reads the var when called, so it returns the lambda the field holds at that moment.
     */
    fun getTitleAndSubtitleLambda(): @Composable () -> Unit = `lambda-1`

    /**
     * Like the getter above, this returns the loading lambda the field currently holds.
     */
    fun getLoadingBoxLambda(): @Composable () -> Unit = `lambda-2`
}
