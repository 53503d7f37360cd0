/*
 * Holds two composable lambdas for the explore-groups tab: one draws nothing, and one shows a
 * loading view.
 */
package app.groups.singletons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.basic.LoadingView

object ExploreGroupsTabPreviews {
    val exploreGroupsTabLambda1: @Composable () -> Unit = {
    }

    /**
     * Fills the width with 24 dp start and end insets and shows the explore-groups string in a
     * LoadingView.
     */
    val exploreGroupsTabLambda2: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
        LoadingView(
            stringResource(R.string.explore_groups_text),
            modifier
        )
    }
}
