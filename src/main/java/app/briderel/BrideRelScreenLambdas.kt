/*
 * Renders BrideRelScreen in fixed states for reuse by the retruthed-by screen and its previews:
 * the route, a top app bar, the bottom navigation, an empty state, and BrideRelScreen.Content
 * under four loading states. Each lambda is a stored property that calls one private composable
 * function, so callers get the same lambda instance every time. The four Content variants build a
 * SimpleUserListUiState with no-op callbacks and default padding, and differ only in loadingState
 * and in whether sample users are supplied.
 */
package app.briderel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R
import app.fixtures.KnownUsers
import app.navigation.TruthBottomNav
import app.simplelist.SimpleUserListUiState
import app.ui.basic.primaryEmptyState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.TruthTopAppBarWithSubtitle

// Composable lambdas shared by the retruthed-by screen and its previews.
object BrideRelScreenLambdas {

    /**
     * The AnimatedContentScope receiver and the back stack entry are passed on to previewContent.
     */
    val previewLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        previewContent(this, backStackEntry)
    }

    /**
     * Draws the top app bar titled from R.string.retruthed_by_title.
     */
    val iconLambda: @Composable () -> Unit = {
        iconContent()
    }

    /**
     * Draws the bottom navigation bar, passing null as its only argument.
     */
    val dividerLambda: @Composable () -> Unit = {
        dividerContent()
    }

    /**
     * Draws the primary empty state using the retruthed-by empty title and subtitle strings.
     */
    val textLambda: @Composable () -> Unit = {
        textContent()
    }

    private val loadedUsersLambda: @Composable () -> Unit = {
        loadedUsersContent()
    }

    private val succeededLambda: @Composable () -> Unit = {
        succeededContent()
    }

    private val loadingLambda: @Composable () -> Unit = {
        loadingContent()
    }

    private val refreshingLambda: @Composable () -> Unit = {
        refreshingContent()
    }

    @Composable
    private fun previewContent(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Neither parameter is used, so the route renders the same for any scope or back stack
        // entry.
        BrideRelScreen.Route()
    }

    @Composable
    private fun iconContent() {
        TruthTopAppBarWithSubtitle(
            title = stringResource(R.string.retruthed_by_title),
        )
    }

    @Composable
    private fun dividerContent() {
        TruthBottomNav(null)
    }

    @Composable
    private fun textContent() {
        primaryEmptyState(
            title = stringResource(R.string.retruthed_by_empty_title),
            subtitle = stringResource(R.string.retruthed_by_empty_subtitle),
        )
    }

    @Composable
    private fun loadingContent() {
        // Empty sections and an empty relationship map with LOADING, so only the loading state
        // decides what Content shows.
        BrideRelScreen.Content(
            state = SimpleUserListUiState(
                Unit,
                sections = emptyList(),
                userIdToUserRelationship = emptyMap(),
                loadingState = LoadingState.LOADING,
            ),
            contentPadding = PaddingValues(),
            onUserClicked = {},
            onFollowToggled = {},
            onText = {},
            onCall = {},
        )
    }

    @Composable
    private fun refreshingContent() {
        // Identical to loadingContent except that loadingState is REFRESHING.
        BrideRelScreen.Content(
            state = SimpleUserListUiState(
                Unit,
                sections = emptyList(),
                userIdToUserRelationship = emptyMap(),
                loadingState = LoadingState.REFRESHING,
            ),
            contentPadding = PaddingValues(),
            onUserClicked = {},
            onFollowToggled = {},
            onText = {},
            onCall = {},
        )
    }

    @Composable
    private fun succeededContent() {
        // SUCCEEDED with zero sections, giving the finished-but-empty variant.
        BrideRelScreen.Content(
            state = SimpleUserListUiState(
                Unit,
                sections = emptyList(),
                userIdToUserRelationship = emptyMap(),
                loadingState = LoadingState.SUCCEEDED,
            ),
            contentPadding = PaddingValues(),
            onUserClicked = {},
            onFollowToggled = {},
            onText = {},
            onCall = {},
        )
    }

    @Composable
    private fun loadedUsersContent() {
        // Sections holds the same sample user three times, and the relationship map has one key,
        // that user's userId, mapped to EMPTY copied with canMessage set to false, so all three
        // entries share that one entry.
        BrideRelScreen.Content(
            state = SimpleUserListUiState(
                Unit,
                sections = listOf(
                    KnownUsers.sampleUser,
                    KnownUsers.sampleUser,
                    KnownUsers.sampleUser,
                ),
                userIdToUserRelationship = KnownUsers.sampleUser.let { user ->
                    mapOf(
                        user.userId to UserRelationship.EMPTY.copy(
                            canMessage = false,
                        ),
                    )
                },
                loadingState = LoadingState.SUCCEEDED,
            ),
            contentPadding = PaddingValues(),
            onUserClicked = {},
            onFollowToggled = {},
            onText = {},
            onCall = {},
        )
    }

}
