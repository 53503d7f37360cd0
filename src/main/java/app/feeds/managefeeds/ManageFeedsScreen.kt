/*
 * Shows the screen for managing feeds. The route collects the view model's state and passes it to
 * renderScreen, together with callbacks tied to the view model. renderScreen draws only the loaded
 * state. It turns that state's loading value into a pull-to-refresh indicator, an error with a
 * retry button, or the list of feed rows. Each row sends pin changes back with its feed id, and
 * some rows also navigate when tapped. Below the list come a hint and a button that leads to the
 * discover home.
 */
package app.feeds.managefeeds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import buttons.SmallButton
import buttons.TertiaryButtonStyle
import app.compose.ComposeConstants
import app.feeds.isFollowingFeed
import app.feeds.isGroupsFeed
import app.feeds.managefeeds.ManageFeedsState.State as LoadedUiState
import app.navigation.routes.FeedsRoute
import app.navigation.routes.Following
import app.navigation.routes.DiscoverRoute
import app.theme2.smallTextStyle as bodySmall
import app.lazy.StandardGenericError
import app.ui.locals.LocalCurrentUser
import locals.LocalNavigator
import app.galtanex.navigate
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.TopBarTitle
import app.ui.scaffold.AppScaffold
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.AppDivider
import com.torletor.core.ui.common.components.basic.BoxWithRefresh

object ManageFeedsScreen : ComposeConstants() {

    @Composable
    fun ManageFeedsRoute(
        viewModel: ManageFeedsViewModel = hiltViewModel(),
    ) {
        // Collecting with lifecycle awareness pauses the flow while the screen is below the
        // started state; each new value recomposes everything that reads uiState.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Pull-to-refresh calls fetchFeeds(true), while retry uses the method reference as a
        // no-argument lambda, so fetchFeeds must be callable with no arguments.
        AppScaffold(
            title = { TopBarTitle(stringResource(R.string.manage_your_feeds)) },
            navigationIcon = { BackButton() },
            content = { paddingValues ->
                renderScreen(
                    uiState = uiState,
                    paddingValues = paddingValues,
                    onRefresh = { viewModel.fetchFeeds(true) },
                    onTryAgain = viewModel::fetchFeeds,
                    onPin = viewModel::onPin,
                )
            },
        )
    }

    /**
     * If the state is not the loaded variant, this function emits nothing at all, so the scaffold
     * body stays blank.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun renderScreen(
        uiState: ManageFeedsState, paddingValues: PaddingValues, onRefresh: () -> Unit, onTryAgain: () -> Unit,
        onPin: (Boolean, String) -> Unit,
    ) {
        // The type check also smart-casts uiState, so the lambdas below can read feeds and
        // loadingState directly.
        if (uiState is LoadedUiState) {
            // At most one of these flags is true, because all three compare the same loadingState;
            // any other value leaves them all false and shows the content.
            val isLoading = uiState.loadingState == LoadingState.LOADING
            val isError = uiState.loadingState == LoadingState.FAILED
            val isRefresh = uiState.loadingState == LoadingState.REFRESHING

            // The refresh indicator shows only for REFRESHING, while a first LOADING pass renders
            // the empty loadingState slot. isEmpty is fixed at false, so an empty feed list still
            // shows the hint and the button.
            BoxWithRefresh(
                refreshing = isRefresh,
                onRefresh = onRefresh,
                contentPadding = paddingValues,
                content = {
                    UiStateOrContent(
                        isError = isError,
                        isEmpty = false,
                        errorState = {
                            StandardGenericError(
                                Modifier.padding(horizontal = 24.dp),
                                onRetry = onTryAgain,
                            )
                        },
                        emptyState = { },
                        isLoading = isLoading,
                        loadingState = { },
                        content = {
                            Column(
                                modifier = Modifier.padding(paddingValues),
                            ) {
                                // uiState is a LoadedUiState here, because this lambda is only built inside
                                // the LoadedUiState branch.
                                val feeds = uiState.feeds
                                // The index is used only to pick the spacer height above each row;
                                // key(feed.id) keeps each row's composition tied to its feed when
                                // the list is reordered.
                                feeds.forEachIndexed { x, feed ->
                                    key(feed.id) {
                                        // These composition locals are read here so the click
                                        // lambdas below can capture them, since the lambdas run
                                        // outside composition.
                                        val context = LocalContext.current
                                        val user = LocalCurrentUser.current
                                        val navigator = LocalNavigator.current
                                        // Some feeds open a dedicated screen when tapped
                                        val itemModifier = if (feed.isFollowingFeed() && user != null) {
                                            // The following-feed route needs user.acct, so a
                                            // following feed with no current user falls through to
                                            // the next checks and, unless it is also a groups
                                            // feed, gets no click action.
                                            Modifier.clickable {
                                                navigator.navigate(
                                                    Following.FollowingRoute(
                                                        user.acct,
                                                        context.getString(R.string.following_feed_title),
                                                    ),
                                                    null,
                                                )
                                            }
                                        } else if (feed.isGroupsFeed()) {
                                            Modifier.clickable {
                                                // Groups feeds open their own management screen; the
                                                // route object carries no per-feed data, so every
                                                // groups feed opens the same destination.
                                                navigator.navigate(FeedsRoute.ManageFeedsRoute.ManageGroupsFeedRoute.ManageGroupsFeedInstance, null)
                                            }
                                        } else {
                                            // Other rows are not tappable, but their pin control
                                            // still works through onPin.
                                            Modifier
                                        }
                                        // The gap is 16dp above the first row and 8dp above each
                                        // later row, so three feeds give gaps of 16, 8 and 8.
                                        Spacer(modifier = Modifier.height(if (x == 0) 16.dp else 8.dp))
                                        // A null pinned value counts as unpinned. The pin lambda
                                        // adds the feed's id, so a toggle arrives as
                                        // onPin(newValue, feed.id).
                                        FeedRow(
                                            feed.name,
                                            feed.description,
                                            feed.pinned == true,
                                            feed.canUnpin,
                                            { onPin(it, feed.id) },
                                            itemModifier.padding(
                                                start = 16.dp,
                                                top = 8.dp,
                                                end = 12.dp,
                                                bottom = 8.dp,
                                            ),
                                        )
                                    }
                                }

                                // This gap, the divider and the following spacers separate the
                                // feed list from the hint and button below it.
                                Spacer(modifier = Modifier.height(16.dp))

                                AppDivider(Modifier.padding(horizontal = 16.dp))

                                Spacer(modifier = Modifier.height(24.dp))

                                Text(
                                    text = stringResource(R.string.manage_feeds_hint),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 32.dp),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodySmall,
                                )

                                Spacer(modifier = Modifier.height(16.dp))

                                Box(
                                    Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The navigator is read again because the one read inside the
                                    // row loop is not in scope here.
                                    val navigator = LocalNavigator.current
                                    // The button always goes to the discover home, whatever the
                                    // loading or pin state.
                                    SmallButton(
                                        text = stringResource(R.string.manage_feeds_button),
                                        style = TertiaryButtonStyle,
                                        onClick = {
                                            navigator.navigate(DiscoverRoute.DiscoverHomeRoute, null)
                                        },
                                    )
                                }
                            }
                        },
                    )
                },
            )
        }
    }
}
