/*
 * Holds one reusable composable lambda for the loading state of the profile truth search. It draws
 * a full-width box whose loading view fills the height, shows the loading-truths string, and is
 * inset 24dp at the sides and 44dp from the top.
 */
package app.profile.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.basic.LoadingView

object UserProfileSearchTruthsSingletons {

    val loadingContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth(1.0f)) {
            LoadingView.fullWidthLoadingViewImpl(
                stringResource(R.string.loading_truths),
                Modifier.fillMaxHeight(1.0f).padding(start = 24.dp, top = 44.dp, end = 24.dp)
            )
        }
    }
}
