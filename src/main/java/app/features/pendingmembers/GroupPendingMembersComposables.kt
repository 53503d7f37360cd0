/*
 * Holds composable lambdas for the group pending members screen: a top bar with only a back
 * button, a padded full-width loading view, a screen filled with sample data, and the navigation
 * destination content that shows the route. The sample screen gets one known user but a total
 * count of five, and every callback it receives does nothing.
 */
package app.features.pendingmembers

import I.RowScope
import a4.NavBackStackEntry
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fixtures.KnownUsers
import app.ui.basic.LoadingView
import buttons.BackButton
import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus
import com.torletor.core.data.models.TorleTorUser
import k0.StringResources
import x.AnimatedContentScope

@Suppress("FunctionName")
internal object GroupPendingMembersComposables {

    /**
     * The RowScope receiver lets this lambda fill a row-based top bar slot.
     */
    val topBarLambda: @Composable RowScope.() -> Unit =
        {
            BackButton()
        }

    /**
     * Full-width loading view with a status text.
     */
    val contentLambda =
        @Composable {
            LoadingView.fullWidthLoadingViewImpl(
                text = StringResources.stringResource(R.string.status_loading),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
            )
        }

    /**
     * Pending members screen filled with sample data.
     */
    val membersListLambda =
        @Composable {
            val members = listOf(KnownUsers.presidentUser)
            // remember keeps the same map instance across recompositions instead of creating an
            // empty one each time.
            val pendingMembersStatuses = remember { SnapshotStateMap<String, PendingMemberStatus>() }

            val onBack = remember { {} }
            // Explicit type arguments give each empty lambda the suspend or user-taking function
            // type the screen parameters need.
            val onLoadMore = remember<suspend () -> Unit> { {} }
            val onUserSelect = remember<(TorleTorUser) -> Unit> { {} }
            val onUserRemove = remember<(TorleTorUser) -> Unit> { {} }
            val onApprove = remember<(TorleTorUser) -> Unit> { {} }

            // A total of 5 with a one-item list makes the screen show more pending members than
            // are loaded.
            GroupPendingMembersScreen.Screen(
                pendingMembers = members,
                totalPendingMembersCount = 5,
                pendingMembersStatuses = pendingMembersStatuses,
                onBack = onBack,
                onLoadMore = onLoadMore,
                onUserSelect = onUserSelect,
                onUserRemove = onUserRemove,
                onApprove = onApprove,
            )
        }

    /**
     * Navigation destination content of the pending members screen.
     */
    val screenLambda:
            @Composable
            (AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit) =
        {
            GroupPendingMembersScreen.Route()
        }
}
