/*
 * Supplies composable lambdas for previewing FollowingScreen with fixed data. Each list preview
 * builds a SimpleUserListUiState around the same fixture user, changing only the user list, the
 * relationship map and the LoadingState, then hands it to FollowingScreen.content with empty
 * padding and no-op callbacks, so taps and refreshes do nothing. The other lambdas render
 * TruthBottomNav and FollowingScreen.route instead of the list content.
 */
package app.dispatch.aa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.fixtures.KnownUsers
import app.navigation.TruthBottomNav
import app.simplelist.SimpleUserListUiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship

object FollowingScreenComposableSingletons {
    /**
     * Pairs SUCCEEDED with an empty user list, so it shows the screen after a load that returned
     * nobody, not a pending one.
     */
    private val lambda_1_content_preview_success: @Composable () -> Unit =
        { successPreviewContent() }

    val lambda_2_content_preview_progressIndicator: @Composable () -> Unit =
        { progressIndicatorPreviewContent() }

    /**
     * The receiver and NavBackStackEntry parameter give it the shape of navigation destination
     * content; both are ignored.
     */
    val lambda_3_content_preview_topBar: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { topBarPreviewContent() }

    private val lambda_4_content_preview_followingList: @Composable () -> Unit =
        { followingListPreviewContent() }

    private val lambda_5_content_preview_loading: @Composable () -> Unit =
        { loadingPreviewContent() }

    private val lambda_6_content_preview_refreshing: @Composable () -> Unit =
        { refreshingPreviewContent() }

    @Composable
    private fun successPreviewContent() {
        val followingUiState = SimpleUserListUiState(
            extraData = FollowingUiStateExtraData(
                user = KnownUsers.presidentUser,
            ),
            users = emptyList(),
            userRelationships = emptyMap(),
            loadingState = LoadingState.SUCCEEDED,
        )

        FollowingScreen.content(
            uiState = followingUiState,
            paddingValues = PaddingValues(),
            onRefreshUserList = { },
            onLoadMoreUserList = { },
            onFollowUserClick = { },
            onUnfollowUserClick = { },
        )
    }

    @Composable
    private fun progressIndicatorPreviewContent() {
        // Passes null as TruthBottomNav's only argument.
        TruthBottomNav(null)
    }

    @Composable
    private fun followingListPreviewContent() {
        // All three rows are the same fixture user, so the single map entry keyed by that userId
        // covers every row.
        val followingUiState = SimpleUserListUiState(
            extraData = FollowingUiStateExtraData(
                user = KnownUsers.presidentUser,
            ),
            users = listOf(
                KnownUsers.presidentUser,
                KnownUsers.presidentUser,
                KnownUsers.presidentUser,
            ),
            userRelationships = mapOf(
                KnownUsers.presidentUser.userId to UserRelationship.EMPTY.copy(
                    following = true,
                ),
            ),
            loadingState = LoadingState.SUCCEEDED,
        )

        FollowingScreen.content(
            uiState = followingUiState,
            paddingValues = PaddingValues(),
            onRefreshUserList = { },
            onLoadMoreUserList = { },
            onFollowUserClick = { },
            onUnfollowUserClick = { },
        )
    }

    @Composable
    private fun topBarPreviewContent() {
        // Renders whatever FollowingScreen.route produces, with no UI state passed in.
        FollowingScreen.route()
    }

    @Composable
    private fun loadingPreviewContent() {
        // Differs from the empty-success preview only in using LOADING rather than SUCCEEDED.
        val loadingFollowingUiState = SimpleUserListUiState(
            extraData = FollowingUiStateExtraData(
                user = KnownUsers.presidentUser,
            ),
            users = emptyList(),
            userRelationships = emptyMap(),
            loadingState = LoadingState.LOADING,
        )

        FollowingScreen.content(
            uiState = loadingFollowingUiState,
            paddingValues = PaddingValues(),
            onRefreshUserList = { },
            onLoadMoreUserList = { },
            onFollowUserClick = { },
            onUnfollowUserClick = { },
        )
    }

    @Composable
    private fun refreshingPreviewContent() {
        // REFRESHING with an empty list previews a refresh of a list that has no rows yet.
        val refreshingFollowingUiState = SimpleUserListUiState(
            extraData = FollowingUiStateExtraData(
                user = KnownUsers.presidentUser,
            ),
            users = emptyList(),
            userRelationships = emptyMap(),
            loadingState = LoadingState.REFRESHING,
        )

        FollowingScreen.content(
            uiState = refreshingFollowingUiState,
            paddingValues = PaddingValues(),
            onRefreshUserList = { },
            onLoadMoreUserList = { },
            onFollowUserClick = { },
            onUnfollowUserClick = { },
        )
    }
}
