/*
 * Renders a list of followed accounts from FollowingViewModel's UI state. route collects that
 * state and passes it, with the view model's refresh, paging, follow and unfollow callbacks, to
 * content inside a scaffold whose top bar reads the state's extra data. content hands list
 * display, paging and the empty case to the shared simple user list screen, and draws each entry
 * as a follow row that opens the profile or toggles the follow.
 */
package app.dispatch.aa

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.TruthTopAppBar as TruthTopAppBarWithSubtitle
import locals.LocalNavHandler
import emptystate.primaryEmptyStateWithAction
import formatting.formatWithKOrM
import app.R
import app.navigation.routes.CylaVioDestination
import app.navigation.routes.UserProfileScreen
import scaffold.TSLinearProgressIndicator
import scaffold.TruthSocialScaffold
import app.compose.ComposeConstants
import app.simplelist.SimpleUserListUiState
import app.simplelist.SimpleUserListScreen as simpleUserListScreen
import app.account.FollowUserRow

internal object FollowingScreen : ComposeConstants() {

    @Composable
    private fun emptyState(modifier: Modifier = Modifier) {
        val navigator = LocalNavHandler.current
        // The action button navigates to the CylaVio destination with no extra argument, and the
        // modifier is widened to fill the available space.
        primaryEmptyStateWithAction(
            title = stringResource(R.string.following_empty_title),
            message = stringResource(R.string.following_empty_subtitle),
            actionText = stringResource(R.string.following_empty_action),
            onActionClick = { navigator.navigate(CylaVioDestination.CylaVioRoute, null) },
            modifier = modifier.fillMaxSize()
        )
    }

    @Composable
    private fun TopAppBar(extraData: FollowingUiStateExtraData?) {
        val user = extraData?.user
        // A non-null overrideTitle takes priority; missing extra data or a null override falls
        // back to the resource title.
        val title = extraData?.overrideTitle ?: stringResource(R.string.following_title)
        // The subtitle is null when extra data, the user or followingCount is missing; otherwise
        // it is the formatted count, a space, then the count label.
        val subtitle = user?.followingCount?.formatWithKOrM()?.let { "$it ${stringResource(R.string.following_count_label)}" }
        TruthTopAppBarWithSubtitle(title, subtitle, false)
    }

    @Composable
    fun route(viewModel: FollowingViewModel = hiltViewModel()) {
        // Collection pauses while the lifecycle is below STARTED, so the bar and list recompose
        // only when the state changes while the screen is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        TruthSocialScaffold(
            topBar = { TopAppBar(uiState.extraData) },
            progressIndicator = { TSLinearProgressIndicator() },
        ) { paddingValues ->
            content(uiState, paddingValues, viewModel::refresh, viewModel::loadMore, viewModel::followUser, viewModel::unfollowUser)
        }
    }

    /**
     * Takes the state and callbacks as parameters instead of a view model, so it uses only what
     * the caller supplies.
     */
    @Composable
    fun content(
        uiState: SimpleUserListUiState<FollowingUiStateExtraData>,
        paddingValues: PaddingValues,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit,
        followUser: (TorleTorUser) -> Unit,
        unfollowUser: (TorleTorUser) -> Unit,
    ) {
        val navigator = LocalNavHandler.current
        // The empty-state lambda applies the scaffold's paddingValues itself, so the placeholder
        // does not sit under the bars.
        simpleUserListScreen(
            uiState,
            paddingValues,
            onRefresh,
            onLoadMore,
            { emptyState(modifier = Modifier.padding(paddingValues)) },
        ) { user, relationship ->
            FollowUserRow(
                user = user,
                relations = relationship,
                onUserClick = { _ -> navigator.navigate(UserProfileScreen.UserProfileRoute(user.acct), null) },
                onFollowClick = {
                    // Already following: the button unfollows, otherwise it follows
                    if (relationship?.following == true) {
                        unfollowUser(user)
                    } else {
                        // A null relationship counts as not following, so the tap follows the
                        // user.
                        followUser(user)
                    }
                })
        }
    }
}
