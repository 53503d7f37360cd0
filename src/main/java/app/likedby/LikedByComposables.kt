/*
 * Supplies preview states for the liked-by screen. Each @Preview builds a SimpleUserListUiState
 * with a chosen LoadingState and user data, then passes it to LikedByScreen.instance.screenContent
 * with no-op callbacks, so the screen renders without a view model. Two getters return composable
 * lambdas, one for the route content and one for the bottom navigation.
 */
package app.likedby

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavBackStackEntry
import app.fixtures.KnownUsers
import app.simplelist.SimpleUserListUiState
import app.ui.compose2.UiHelpers
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

object LikedByComposables {

    /**
     * Returns a lambda for an animated navigation destination. The back stack entry argument is
     * ignored, and the screen's own routeContent is drawn.
     */
    fun screenPreviewLambdaGetter(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            LikedByScreen.instance.routeContent()
        }

    /**
     * Passes a null navController, so the bottom navigation is drawn with no controller attached.
     */
    fun emptyStatePreviewLambdaGetter(): @Composable () -> Unit =
        { UiHelpers.TruthBottomNav(navController = null) }

    /**
     * These no-op handlers fill every callback slot of screenContent, so the previews react to no
     * input.
     */
    private fun onDismissNoop() {}

    private fun onUserClickNoop(user: TorleTorUser) {}

    private fun onUserLongClickNoop(user: TorleTorUser) {}

    private fun onSelectNoop(value: Boolean) {}

    @Preview
    @Composable
    fun emptyPreview() =
        emptyPreviewContent()

    @Composable
    private fun emptyPreviewContent() {
        // Gives a null first argument, no users, no relationships and SUCCEEDED, so the screen
        // shows a finished but empty list.
        val uiStore = SimpleUserListUiState(
            null,
            emptyList(),
            emptyMap(),
            LoadingState.SUCCEEDED
        )
        LikedByScreen.instance.screenContent(
            uiState = uiStore,
            onSelectChange = ::onSelectNoop,
            onDismiss = ::onDismissNoop,
            onUserClick = ::onUserClickNoop,
            onUserLongClick = ::onUserLongClickNoop
        )
    }

    @Preview
    @Composable
    fun loadingPreview() =
        loadingPreviewContent()

    @Composable
    private fun loadingPreviewContent() {
        // Uses the same empty data as the empty preview; only the LoadingState differs.
        val uiStore = SimpleUserListUiState(
            null,
            emptyList(),
            emptyMap(),
            LoadingState.LOADING
        )
        LikedByScreen.instance.screenContent(
            uiState = uiStore,
            onSelectChange = ::onSelectNoop,
            onDismiss = ::onDismissNoop,
            onUserClick = ::onUserClickNoop,
            onUserLongClick = ::onUserLongClickNoop
        )
    }

    @Preview
    @Composable
    fun refreshingPreview() =
        refreshingPreviewContent()

    @Composable
    private fun refreshingPreviewContent() {
        // Shows REFRESHING with an empty list.
        val uiStore = SimpleUserListUiState(
            null,
            emptyList(),
            emptyMap(),
            LoadingState.REFRESHING
        )
        LikedByScreen.instance.screenContent(
            uiState = uiStore,
            onSelectChange = ::onSelectNoop,
            onDismiss = ::onDismissNoop,
            onUserClick = ::onUserClickNoop,
            onUserLongClick = ::onUserLongClickNoop
        )
    }

    @Preview
    @Composable
    fun multipleUsersPreview() =
        multipleUsersPreviewContent()

    @Composable
    private fun multipleUsersPreviewContent() {
        // Copies one fixture and changes only userId, username and acct, so the ids "2" and "3"
        // match the relationship keys below.
        val users = listOf(
            KnownUsers.presidentUser,
            KnownUsers.presidentUser.copy(userId = "2", username = "User2", acct = "user2"),
            KnownUsers.presidentUser.copy(userId = "3", username = "User3", acct = "user3")
        )
        // Keys each relationship by userId. The first entry sets followedBy false, the second sets
        // following true, and the third copies EMPTY unchanged.
        val map = mapOf(
            KnownUsers.presidentUser.userId to UserRelationship.EMPTY.copy(followedBy = false),
            "2" to UserRelationship.EMPTY.copy(following = true),
            "3" to UserRelationship.EMPTY.copy()
        )
        val uiStore = SimpleUserListUiState(
            null,
            users,
            map,
            LoadingState.SUCCEEDED
        )
        LikedByScreen.instance.screenContent(
            uiState = uiStore,
            onSelectChange = ::onSelectNoop,
            onDismiss = ::onDismissNoop,
            onUserClick = ::onUserClickNoop,
            onUserLongClick = ::onUserLongClickNoop
        )
    }
}
