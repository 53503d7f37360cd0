/*
 * Exposes a composable lambda for the group profile topics tab that fills the available space and
 * centers a loading view with the tab's loading text.
 */
package app.groups.profile

import I0.Alignment
import I0.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import g6.StringResources
import app.ui.basic.LoadingView

object GroupProfileTopicsTabSingletons {
    /**
     * As a val on an object, every caller gets the same lambda instance.
     */
    val composableLambda: @Composable () -> Unit = { GroupProfileTopicsTabContent() }

    @Composable
    private fun GroupProfileTopicsTabContent() {
        Box(
            modifier = Modifier.fillMaxSize(1.0f),
            contentAlignment = Alignment.Center,
        ) {
            // The loading view spans the full width, minus 24 dp on each side.
            LoadingView.fullWidthLoadingViewImpl(
                text = stringResource(StringResources.topicsTabLoadingText),
                modifier =
                    Modifier
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 24.dp),
            )
        }
    }
}
