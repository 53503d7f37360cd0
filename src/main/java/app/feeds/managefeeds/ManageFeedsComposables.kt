/*
 * Supplies composable pieces for the feed-management screen. Three hard-coded sample feeds drive
 * ManageFeedsScreen.renderScreen in a succeeded Content state. Other functions emit the top app
 * bar with its back button and localized title, a padded loading view showing the error message,
 * the bottom navigation bar, and a route that hands off to the screen. The bar's title and icon
 * are extension functions, so they resolve only inside lambdas that supply their receiver types.
 */
package app.feeds.managefeeds

import I.x0_2
import I.y_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.resources.StringResourceId
import app.ui.basic.LoadingView
import app.ui.compose2.TruthBottomNav
import buttons.BackButton
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

internal object ManageFeedsComposables {

    @Composable
    fun feedListContent() {
        // Sample data for preview
        val sampleFeeds = listOf(
            Feed(
                id = "1",
                feedName = "Following",
                pinned = true,
                showReplies = false,
                showInCorrect = true,
                visibility = "public",
                accountId = "user1",
                feedDescription = "Posts from people you follow",
                defaultFeed = true,
                feedType = "following"
            ),
            Feed(
                id = "2",
                feedName = "Truth Feed",
                pinned = true,
                showReplies = false,
                showInCorrect = true,
                visibility = "public",
                accountId = "system",
                feedDescription = "Recommended posts",
                defaultFeed = false,
                feedType = "for_you"
            ),
            Feed(
                id = "3",
                feedName = "Groups",
                pinned = true,
                showReplies = false,
                showInCorrect = true,
                visibility = "public",
                accountId = "system",
                feedDescription = "Posts from your groups",
                defaultFeed = false,
                feedType = "groups"
            )
        )

        // Every callback is an empty lambda, so back, edit and pin actions change nothing here;
        // onPinToggle ignores both of its arguments.
        ManageFeedsScreen.renderScreen(
            state = ManageFeedsState.Content(
                loadingState = LoadingState.SUCCEEDED,
                feeds = sampleFeeds
            ),
            contentPadding = PaddingValues(),
            onBackClick = { /* Preview */ },
            onEditClick = { /* Preview */ },
            onPinToggle = { _, _ -> /* Preview */ }
        )
    }

    @Composable
    fun y_2.topBarTitleContent() {
        TopBarTitle(title = stringResource(id = StringResourceId.manage_your_feeds))
    }

    @Composable
    fun basicComponentContent() {
        // Each slot lambda must provide the receiver that its extension call needs, or
        // topBarIconContent and topBarTitleContent would not compile here.
        TruthTopAppBar(
            navigationIcon = { topBarIconContent() },
            title = { topBarTitleContent() }
        )
    }

    @Composable
    fun dividerContent() {
        // Despite the function's name, it renders a full-width LoadingView with the localized
        // loading-error text, inset 24dp on each side.
        LoadingView(
            text = stringResource(id = StringResourceId.loading_error_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        )
    }

    @Composable
    fun x0_2.topBarIconContent() {
        BackButton()
    }

    @Composable
    fun iconContent() {
        TruthBottomNav(null)
    }

    @Composable
    fun AnimatedContentScope.routeContent(navBackStackEntry: NavBackStackEntry) {
        // Rendering is left entirely to ManageFeedsScreen.renderRoute, called with no arguments.
        ManageFeedsScreen.renderRoute()
    }

    /**
     * Emits no UI at all.
     */
    @Composable
    fun noOpContent() {
        // No-op
    }
}
