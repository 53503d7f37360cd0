package app.predictions7

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.ui.basic.LoadingView
import app.ui.basic.primaryEmptyState

/** Shared composable content of the predictions events tab. */
internal object PredictionsEventsTabSingletons {

    // Empty state shown when there are no events
    var `lambda-1`: @Composable () -> Unit = {
        val title = stringResource(StringResources.emptyStateTitle)
        val subtitle = stringResource(StringResources.emptyStateSubtitle)
        primaryEmptyState(Modifier.fillMaxWidth().padding(horizontal = 24.dp), title, subtitle)
    }

    // Loading indicator
    var `lambda-2`: @Composable () -> Unit = {
        LoadingView(
            stringResource(StringResources.loadingLabel),
            Modifier.fillMaxWidth().padding(horizontal = 24.dp)
        )
    }
}
