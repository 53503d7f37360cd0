/*
 * Shows the list of blocked users. Route collects the view model's UI state and passes it to
 * Screen inside a scaffold with a titled top bar, along with the view model's refresh, paging,
 * block and unblock methods. Screen renders the shared simple user list with an empty state. Each
 * row shows the user with block actions and opens the user's profile.
 */
package app.usersettings.blocks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torletor.core.ui.common.components.basic.TopAppBarWithSubtitle as TruthTopAppBarWithSubtitle
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.UserRowLayout
import screens.BaseScreen
import app.navhost.NavHandler as Navigator
import locals.LocalNavHandler as LocalNavigator
import app.navigation.routes.UserProfileScreen
import app.resources.StringResources
import app.simplelist.SimpleUserListUiState
import app.simplelist.SimpleUserListScreen as simpleUserListScreen
import app.ui.empty.EmptyState
import app.ui.empty.EmptyStateStyle
import app.ui.resources.blockedIcon
import app.ui.resources.stringOf
import app.ui.scaffold.TorleTorScaffold
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

object BlocksScreen : BaseScreen() {
    
    @Composable
    fun Route(viewModel: BlocksViewModel = hiltViewModel()) {
        // collectAsState recomposes the screen each time the view model emits a new UI state.
        val uiState by viewModel.uiState.collectAsState()
        // The top bar: the title with the back button (the screen's lambda of its singletons).
        TorleTorScaffold(
            topBar = { TruthTopAppBarWithSubtitle(stringResource(StringResources.blocksTitle), null, false) },
            content = { paddingValues -> Screen(uiState, paddingValues, viewModel::refresh, viewModel::loadMore, viewModel::blockUser, viewModel::unBlockUser)}
        )
    }
    
    @Composable
    fun Screen(uiState: SimpleUserListUiState<Unit>, paddingValues: PaddingValues, onRefresh: () -> Unit, onLoadMore: () -> Unit, blockUser: (user: TorleTorUser) -> Unit, unBlockUser: (user: TorleTorUser) -> Unit) {
        // Read during composition and passed to each row, so rows navigate with the navigator that
        // is in scope for this screen.
        val navigator = LocalNavigator.current
        // The empty state uses the same scaffold padding as the list, so both sit below the top
        // bar.
        simpleUserListScreen(
            uiState = uiState,
            paddingValues = paddingValues,
            onRefresh = onRefresh,
            onLoadMore = onLoadMore,
            emptyState = {
                EmptyState(stringOf(StringResources.blocksEmpty), blockedIcon(), EmptyStateStyle.Default, Modifier.padding(paddingValues))
            },
            rowContent = { user, relationship -> screenContent(navigator, unBlockUser, blockUser, user, relationship) }
        )
    }

    /**
     * Builds one list row from the user and the relationship the list supplies, which may be null.
     */
    @Composable
    private fun screenContent(
        navigator: Navigator,
        unBlockUser: (user: TorleTorUser) -> Unit,
        blockUser: (user: TorleTorUser) -> Unit,
        user: TorleTorUser,
        relationship: UserRelationship?
    ) {
        UserRowLayout(
            user = user,
            userRelationship = relationship,
            onNavigateToProfile = {
                navigateToProfile(navigator, user)
            },
            actionButtons = { blockToggle(relationship, blockUser, user, unBlockUser) }
        )
    }

    // Unblocks a user that is blocked, blocks any other
    private fun blockToggle(
        relationship: UserRelationship?,
        blockUser: (user: TorleTorUser) -> Unit,
        user: TorleTorUser,
        unBlockUser: (user: TorleTorUser) -> Unit
    ) {
        // A null relationship counts as not blocking. Example: blocking = true calls unBlockUser,
        // while false or null calls blockUser.
        if (relationship?.blocking == true) unBlockUser(user) else blockUser(user)
    }

    private fun navigateToProfile(
        navigator: Navigator,
        user: TorleTorUser
    ) {
        // The profile route is keyed by the user's acct, so rows with the same acct open the same
        // profile.
        navigator.navigate(UserProfileScreen.UserProfileRoute(user.acct), null)
    }
    
}
