/*
 * Shows a pageable list of users, each with a follow toggle. Route gets the Hilt-provided view
 * model and collects its UI state. It passes that state to Screen inside a scaffold with the
 * screen's top bar, along with the view model's refresh, load-more, follow and unfollow methods.
 * Screen hands everything to the shared user list, adding an empty state and a row builder whose
 * clicks open the user's profile or change the follow state.
 */
package app.briderel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.users.followUserRowEntry
import screens.BaseScreen as ComposeConstants
import locals.LocalNavigator
import app.navigation.routes.UserProfileScreen
import app.simplelist.SimpleUserListScreen
import app.simplelist.SimpleUserListUiState
import app.ui.scaffold.TorleTorScaffold
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

/**
 * BrideRel screen using Compose Navigation.
 *
 * Usage:
 * ```
 * BrideRelScreen.Route() // Uses hiltViewModel() to get the ViewModel
 * ```
 */
object BrideRelScreen : ComposeConstants() {

    /**
     * Route composable that handles ViewModel and state collection.
     */
    @Composable
    fun Route(
        viewModel: BrideRelViewModel = hiltViewModel(),
    ) {
        // Reading the collected value inside the scaffold content makes the list recompose with
        // each new state the view model emits.
        val uiState = viewModel.uiState.collectAsState()
        TorleTorScaffold(
            topBar = { BrideRelTopBar() },
        ) { paddingValues ->
            Screen(
                uiState = uiState.value,
                paddingValues = paddingValues,
                onRefresh = viewModel::refresh,
                onLoadMore = viewModel::loadMore,
                followUser = viewModel::followUser,
                unfollowUser = viewModel::unfollowUser,
            )
        }
    }

    /**
     * Screen content with explicit state and callbacks.
     */
    @Composable
    fun Screen(
        uiState: SimpleUserListUiState<Unit>,
        paddingValues: PaddingValues,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit,
        followUser: (TorleTorUser) -> Unit,
        unfollowUser: (TorleTorUser) -> Unit,
    ) {
        // Read in each composition and captured by every row's profile-click lambda, which
        // navigates using the user's acct.
        val navigator = LocalNavigator.current
        // Arguments are positional, so their order must match the shared list's parameters; the
        // trailing lambda builds one row per user and relationship.
        SimpleUserListScreen(
            uiState,
            paddingValues,
            onRefresh,
            onLoadMore,
            { BrideRelEmptyState() },
        ) { user: TorleTorUser, relationship: UserRelationship? ->
            followUserRowEntry(
                user = user,
                relationship = relationship,
                onProfileClick = { navigator.navigateTo(UserProfileScreen.UserProfileRoute(user.acct), null) },
                onFollowClick = {
                    // Follow when not following yet, otherwise unfollow
                    if (relationship == null || !relationship.following) {
                        // A null relationship also reaches this branch and sends a follow request.
                        followUser(user)
                    } else {
                        unfollowUser(user)
                    }
                },
            )
        }
    }
}
