package app.messaging

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * The vertical video feed: the videos and pictures of a profile's or a group's media, or a
 * cascade of truths, one page each from the one opened, swiped up and down, with the truth's author,
 * text and actions over each page.
 */
object ScrollingVideoScreen {

    @Composable
    fun Route(viewModel: ScrollingVideoViewModel? = null) {
        val vm = viewModel ?: hiltViewModel<ScrollingVideoViewModel>()
        val state by vm.uiState.collectAsStateWithLifecycle()
        Screen(
            state = state as ScrollingVideoState.StateValue,
            onTruthIntent = { dispatchIntent(vm, it) },
            onCenterIndexChanged = { invokeLoadingReset(vm, it) },
            onRetry = vm::refresh,
            onClose = { vm.navHandler.navigateBack() },
        )
    }

    @Composable
    fun Screen(
        state: ScrollingVideoState.StateValue,
        onTruthIntent: (TruthIntent) -> Unit,
        onCenterIndexChanged: (Int) -> Unit,
        onRetry: () -> Unit,
        onClose: () -> Unit,
    ) {
        Box(Modifier.fillMaxSize().background(Color.Black).testTag("scrolling_video")) {
            when (state.loadingState) {
                LoadingState.LOADING, LoadingState.REFRESHING ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)

                LoadingState.FAILED -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.video_not_available), color = Color.White)
                    Text(
                        stringResource(R.string.try_again),
                        color = Color.White,
                        modifier = Modifier.padding(top = 16.dp).clickable(onClick = onRetry),
                    )
                }

                LoadingState.SUCCEEDED -> VerticalPager(
                    items = state.items,
                    libraryScope = 0f,
                    shouldLoadMetadata = true,
                    onTruthIntent = onTruthIntent,
                    onCenterIndexChanged = onCenterIndexChanged,
                    initialPage = state.initialIndex,
                )
            }
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopStart).padding(8.dp).testTag("scrolling_video_close")) {
                ScrollingVideoComposables.iconContent()
            }
        }
    }

    /** A truth's action on a page goes to the view model's timeline handlers. */
    fun dispatchIntent(owner: ScrollingVideoViewModel, intent: TruthIntent) {
        when (intent) {
            is TruthIntent.Like -> owner.handleLikeIntent(intent)
            is TruthIntent.Bookmark -> owner.handleBookmarkIntent(intent)
            is TruthIntent.Reply -> owner.handleReplyIntent(intent)
            is TruthIntent.Upvote -> owner.handleUpvoteIntent(intent)
            is TruthIntent.Downvote -> owner.handleDownvoteIntent(intent)
            else -> Unit
        }
    }

    /** The page now in the centre: kept for a reload, and the next page is fetched near the end. */
    fun invokeLoadingReset(owner: ScrollingVideoViewModel, centerIndex: Int) {
        owner.saveCurrentIndex(centerIndex)
        owner.onScrolled(centerIndex)
    }
}
