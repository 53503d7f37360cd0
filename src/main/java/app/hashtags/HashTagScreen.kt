/*
 * Shows a hashtag's timeline from HashTagViewModel's uiState flow. Whether feedItems is empty and
 * the current loadingState together choose between a retry button, an empty message, a spinner and
 * the paged list. Every action in the list goes back to the view model as a method reference, and
 * OnBottomReached asks it for the next page over the same remembered list state.
 */
package app.hashtags

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import androidx.compose.foundation.lazy.rememberLazyListState
import app.timeline.feeds.TimelineTabPagingList
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.ui.timeline.presentation.TimelineType
import paging.OnBottomReached
import app.ui.scaffold.TorleTorScaffold
import com.torletor.core.common.ui.loadingstate.LoadingState
import locals.LocalNavHandler
import screens.BaseScreen

/**
 * A hashtag's timeline (route `hash-tag?tag=`): the truths carrying the tag, newest first, under a
 * "#tag" bar with a back button; pull of the next page at the end of the list.
 */
object HashTagScreen : BaseScreen() {

    /** The destination's content: the view model gets the tag from the route's arguments. */
    @Composable
    fun RouteContent(viewModel: HashTagViewModel = hiltViewModel()) {
        // collectAsState recomposes the screen on each new uiState; tag, feedItems and
        // loadingState are all read from this one snapshot.
        val uiState by viewModel.uiState.collectAsState()
        val navHandler = LocalNavHandler.current
        // Kept outside the when, so the scroll position outlives a switch between branches and
        // OnBottomReached watches the same state the list uses.
        val listState = rememberLazyListState()
        // isRefreshing is true only while loadingState is REFRESHING; other states leave it false.
        TorleTorScaffold(
            title = { Text("#" + uiState.tag) },
            navigationIcon = {
                IconButton(onClick = { navHandler.navigateUp() }) {
                    // The back button's content description reuses the discover search's back
                    // string.
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.discover_search_back))
                }
            },
            isRefreshing = uiState.loadingState == LoadingState.REFRESHING,
        ) { padding ->
            Box(Modifier.fillMaxSize()) {
                // Order matters: the three empty checks come first, and once any item exists the
                // list shows whatever loadingState is, so a FAILED next-page load keeps the loaded
                // truths on screen rather than switching to retry.
                when {
                    // Retry is offered only when nothing has loaded; it calls refreshTruths rather
                    // than loadNextPage.
                    uiState.feedItems.isEmpty() && uiState.loadingState == LoadingState.FAILED ->
                        TextButton(onClick = { viewModel.refreshTruths() }, modifier = Modifier.align(Alignment.Center)) {
                            Text(stringResource(R.string.discover_load_failed_retry))
                        }
                    // SUCCEEDED with no items means the tag has no truths, so the message is shown
                    // instead of a spinner.
                    uiState.feedItems.isEmpty() && uiState.loadingState == LoadingState.SUCCEEDED ->
                        Text(stringResource(R.string.hashtag_no_truths), Modifier.align(Alignment.Center).padding(24.dp))
                    // Catches every other empty case, including the first load, since neither
                    // FAILED nor SUCCEEDED has been reached.
                    uiState.feedItems.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    else -> TimelineTabPagingList(
                        items = uiState.feedItems,
                        timelineType = TimelineType.HASHTAG,
                        contentPadding = padding,
                        listState = listState,
                        adImpressionSource = AdImpressionSource.HOME_FEED,
                        onReplyIntent = viewModel::handleReplyIntent,
                        onLikeIntent = viewModel::handleLikeIntent,
                        onBookmarkIntent = viewModel::handleBookmarkIntent,
                        onUpvoteIntent = viewModel::handleUpvoteIntent,
                        onDownvoteIntent = viewModel::handleDownvoteIntent,
                        onVotePoll = viewModel::handleVotePollIntent,
                        onMuteConversationIntent = viewModel::handleMuteConversationIntent,
                        onNotInterestedInThisItemIntent = viewModel::handleNotInterestedInThisItemIntent,
                        onAdClickedIntent = viewModel::handleAdClickedIntent,
                        onFollowUserIntent = viewModel::handleFollowUserIntent,
                    )
                }
                // Composed inside the Box after the when, so it runs in every branch, even while
                // the spinner or a message shows instead of the list; it calls loadNextPage with 3
                // as its second argument.
                OnBottomReached(listState, 3) { viewModel.loadNextPage() }
            }
        }
    }
}
