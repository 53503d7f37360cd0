/*
 * Renders the followers list for an account from the view model's state, wrapped in a scaffold.
 * Route collects the view model's uiState and reads the signed-in user. The top bar takes its
 * follower count from the state's extraData, and the body goes through RouteContent. RouteContent
 * binds the view model's refresh, paging and follow actions as plain lambdas and passes them to
 * Screen. Screen is stateless and hands the list, paging, refresh and empty cases to the shared
 * simple user list screen. Each row opens that user's profile when tapped and follows or unfollows
 * them based on its relationship.
 */
package followers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.ComposeConstants
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.TruthTopAppBar as TruthTopAppBarWithSubtitle
import emptystate.primaryEmptyStateWithAction
import formatting.formatCount
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler
import app.navhost.NavHandler
import resources.StringResources
import app.navigation.routes.GaltaNexDestinations
import app.navigation.routes.UserProfileScreen
import app.ui.scaffold.TorleTorScaffold as TruthSocialScaffold
import app.simplelist.SimpleUserListUiState
import app.simplelist.SimpleUserListScreen as simpleUserListScreen
import app.account.FollowUserRow
import app.ui.components.ErrorRetryView
import com.torletor.core.common.ui.loadingstate.LoadingState

object FollowersScreen : ComposeConstants() {
    private fun NavHandler.navigateToComposer() {
        navigate(GaltaNexDestinations.ComposeWithBodyRoute(), null)
    }

    /**
     * The profile is addressed by the user's acct, not their userId.
     */
    private fun NavHandler.navigateToUserProfile(user: TorleTorUser) {
        navigate(UserProfileScreen.UserProfileRoute(user.acct), null)
    }

    @Composable
    fun Route(viewModel: FollowersViewModel = hiltViewModel()) {
        // Keeping the State object instead of its value lets RouteContent read the latest value
        // when it recomposes.
        val uiState = viewModel.uiState.collectAsState()
        val currentUser = LocalCurrentUser.current

        TruthSocialScaffold(
            topBar = { TopAppBar(uiState.value.extraData) },
            bottomBar = {},
        ) { paddingValues ->
            RouteContent(
                viewModel = viewModel,
                currentUser = currentUser,
                uiState = uiState,
                paddingValues = paddingValues,
            )
        }
    }

    /**
     * The subtitle is null while extraData or its followersCount is null, so the bar shows only
     * the title until the account is loaded.
     */
    @Composable
    private fun TopAppBar(user: TorleTorUser?) =
        TruthTopAppBarWithSubtitle(
            title = stringResource(StringResources.followers_title),
            subtitle =
            user
                ?.followersCount
                ?.let { formatCount(it) + " " + stringResource(StringResources.followers_count_label) },
            false,
        )

    @Composable
    private fun RouteContent(
        viewModel: FollowersViewModel,
        currentUser: TorleTorUser?,
        uiState: State<SimpleUserListUiState<TorleTorUser>>,
        paddingValues: PaddingValues,
    ) {
        // Reading the value here subscribes RouteContent to state changes.
        val userUiState = uiState.value

        // If both the signed-in user and extraData are null, their userIds compare equal, so
        // showFollowButton is true.
        Screen(
            uiState = userUiState,
            paddingValues = paddingValues,
            onRefresh = viewModel::refresh,
            onLoadMore = viewModel::loadMore,
            followUser = viewModel::followUser,
            unfollowUser = viewModel::unfollowUser,
            // Follow buttons only when the listed followers belong to the signed-in user
            showFollowButton = currentUser?.userId == userUiState.extraData?.userId,
        )
    }

    /**
     * Screen takes plain values and lambdas, so it can run without a view model.
     */
    @Composable
    fun Screen(
        uiState: SimpleUserListUiState<TorleTorUser>,
        paddingValues: PaddingValues,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit,
        followUser: (TorleTorUser) -> Unit,
        unfollowUser: (TorleTorUser) -> Unit,
        showFollowButton: Boolean,
    ) {
        // The handler is read once and passed to every row, so no row reads the composition local
        // itself.
        val navHandler = LocalNavHandler.current

        // The trailing lambda renders one row for each user, and that user's relationship may be
        // null.
        simpleUserListScreen(
            uiState = uiState,
            paddingValues = paddingValues,
            onRefresh = onRefresh,
            onLoadMore = onLoadMore,
            emptyState = {
                // A list that failed to load (an account that does not exist) shows the failure, not an empty list.
                if (uiState.loadingState == LoadingState.FAILED) ErrorRetryView(Modifier.padding(paddingValues).fillMaxWidth(), onRefresh)
                else EmptyState(Modifier.padding(paddingValues))
            },
        ) { user, relationship ->
            UserItem(
                navHandler,
                showFollowButton,
                unfollowUser,
                followUser,
                user,
                relationship,
            )
        }
    }

    /**
     * A null relationship counts as not following, so tapping follows the user. Only a
     * relationship with following set to true makes the tap unfollow.
     */
    @Composable
    private fun UserItem(
        navHandler: NavHandler,
        showFollowButton: Boolean,
        unfollowUser: (TorleTorUser) -> Unit,
        followUser: (TorleTorUser) -> Unit,
        user: TorleTorUser,
        relationship: UserRelationship?,
    ) = FollowUserRow(
        user = user,
        relationship = relationship,
        onClick = { navHandler.navigateToUserProfile(user) },
        showFollowButton = showFollowButton,
        onFollowClick = {
            if (relationship != null && relationship.following) {
                unfollowUser(user)
            } else {
                followUser(user)
            }
        },
    )

    /**
     * The modifier comes from Screen already padded, and fillMaxWidth is appended after that
     * padding.
     */
    @Composable
    private fun EmptyState(modifier: Modifier = Modifier) {
        val navHandler = LocalNavHandler.current
        // The action opens the composer with a default ComposeWithBodyRoute.
        primaryEmptyStateWithAction(
            title = stringResource(StringResources.followers_empty_title),
            message = stringResource(StringResources.followers_empty_message),
            actionText = stringResource(StringResources.followers_empty_action),
            onActionClick = { navHandler.navigateToComposer() },
            modifier = modifier.fillMaxWidth(),
        )
    }
}
