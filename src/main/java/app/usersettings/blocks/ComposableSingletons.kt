/*
 * Holds ready-made composable lambdas that draw the blocked-users screen from fixed states, so
 * each can be shown without loading any data. Most build a SimpleUserListUiState by hand and pass
 * it straight to BlocksScreen.Screen with empty padding and callbacks that do nothing, so back,
 * refresh, navigate and unblock actions have no effect. One lambda draws only the title bar, and
 * the last calls BlocksScreen.Route with no arguments.
 */
package app.usersettings.blocks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.fixtures.KnownUsers
import app.resources.StringResources
import app.simplelist.SimpleUserListUiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.TruthTopAppBarWithSubtitle
import androidx.navigation.NavBackStackEntry

/**
 * As an object, it initializes each lambda property once and returns that same instance on every
 * access.
 */
internal object ComposableSingletons {

    /**
     * This empty state matches the next two except for loadingState, so comparing the three shows
     * how Screen reacts to that field alone.
     */
    val refreshingContent: @Composable () -> Unit = {
        BlocksScreen.Screen(
            uiState = SimpleUserListUiState(
                extraData = Unit,
                users = emptyList(),
                userRelationships = emptyMap(),
                loadingState = LoadingState.REFRESHING,
            ),
            contentPadding = PaddingValues(),
            onBack = {},
            onRefresh = {},
            onUserNavigate = {},
            onUnblock = {},
        )
    }

    /**
     * SUCCEEDED with no users is the finished-but-empty case, unlike the one-user list further
     * down.
     */
    val succeededContent: @Composable () -> Unit = {
        BlocksScreen.Screen(
            uiState = SimpleUserListUiState(
                extraData = Unit,
                users = emptyList(),
                userRelationships = emptyMap(),
                loadingState = LoadingState.SUCCEEDED,
            ),
            contentPadding = PaddingValues(),
            onBack = {},
            onRefresh = {},
            onUserNavigate = {},
            onUnblock = {},
        )
    }

    /**
     * LOADING, with both the user list and the relationship map empty.
     */
    val loadingContent: @Composable () -> Unit = {
        BlocksScreen.Screen(
            uiState = SimpleUserListUiState(
                extraData = Unit,
                users = emptyList(),
                userRelationships = emptyMap(),
                loadingState = LoadingState.LOADING,
            ),
            contentPadding = PaddingValues(),
            onBack = {},
            onRefresh = {},
            onUserNavigate = {},
            onUnblock = {},
        )
    }

    /**
     * Draws only the top bar, with the title taken from string resources; no subtitle is passed.
     */
    val iconContent: @Composable () -> Unit = {
        TruthTopAppBarWithSubtitle(
            title = stringResource(StringResources.blocksTitle),
        )
    }

    // Single sample user with a matching relationship entry
    val userListContent: @Composable () -> Unit = {
        val user = KnownUsers.sampleUser
        val users = listOf(user)
        val relationship = UserRelationship.EMPTY.copy(requested = false)
        val userRelationships: Map<String, UserRelationship> = mapOf(user.userId to relationship)
        BlocksScreen.Screen(
            uiState = SimpleUserListUiState(
                extraData = Unit,
                users = users,
                userRelationships = userRelationships,
                loadingState = LoadingState.SUCCEEDED,
            ),
            contentPadding = PaddingValues(),
            onBack = {},
            onRefresh = {},
            onUserNavigate = {},
            onUnblock = {},
        )
    }

    /**
     * The signature fits a navigation destination body, but the NavBackStackEntry argument is
     * never read; Route is called without it.
     */
    val screenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BlocksScreen.Route()
    }

}
