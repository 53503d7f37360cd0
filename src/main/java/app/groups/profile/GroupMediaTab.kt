/*
 * Renders a group's media tab as a grid of posts that switches between error, empty, loading and
 * content views. The caller owns the status list and the loading flags. This composable works out
 * the error and empty conditions and passes them, with one slot lambda per state, to
 * UiStateOrContent, which cross-fades between the states. A tapped item is matched back to its
 * status's attachments, and reaching the end of the grid calls onBottomReached so the caller can
 * load more.
 */
package app.groups.profile

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.chat.model.Identified as FeedItem
import app.feed.items.TruthStatusState
import app.lazy.StandardGenericError
import app.ui.basic.SecondaryEmptyState as EmptyState
import app.ui.basic.EmptyStateIconTheme
import app.ui.basic.MessageText as InfoMessage
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.MediaAttachment
import icons.mediaIcon
import loading.isFailed
import posts.PostListScreen
import scroll.OnBottomReached

// region GroupMediaTab.kt
@Composable
fun GroupMediaTab(
    uiLoadingState: LoadingState,
    statuses: SnapshotStateList<FeedItem>,
    padding: PaddingValues,
    onBottomReached: () -> Unit,
    emptyTitle: Int,
    modifier: Modifier = Modifier,
    emptyModifier: Modifier = Modifier,
    isLoading: Boolean = false,
    topContent: @Composable () -> Unit = {},
    onItemClick: (String, List<MediaAttachment>) -> Unit,
    onTryAgain: () -> Unit,
    onALTLabelClick: (String) -> Unit
) {
    // Remembered once and shared by PostListScreen and the bottom-reached watcher, so both see the
    // same scroll position.
    val gridState = rememberLazyGridState()

    Box(modifier = modifier.fillMaxSize()) {
        val isError = uiLoadingState.isFailed
        // Emptiness is judged from the whole list, so a list that holds only non-status items
        // still counts as non-empty.
        val isEmpty = statuses.isEmpty()

        // The arguments are positional: error slot, empty slot, then top content. In the fade
        // spec, old content fades out over 90 ms while new content waits 90 ms and then fades in
        // over 220 ms, so the two never overlap and the swap ends at 310 ms.
        UiStateOrContent(
            isError,
            isEmpty,
            isLoading,
            {
                StandardGenericError(
                    modifier = Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp),
                    onRetry = onTryAgain
                )
            },
            {
                EmptyState(
                    stringResource(emptyTitle),
                    mediaIcon(),
                    EmptyStateIconTheme.Neutral,
                    emptyModifier
                )
            },
            topContent,
            loadingState = {
                InfoMessage(
                    stringResource(R.string.loading),
                    Modifier.matchParentSize().padding(horizontal = 24.dp)
                )
            },
            transitionSpec = {
                val enter = fadeIn(
                    tween(durationMillis = 220, delayMillis = 90)
                )
                val exit = fadeOut(
                    tween(durationMillis = 90)
                )
                ContentTransform(enter, exit)
            }
        ) {
            PostListScreen(
                statuses,
                padding,
                gridState,
                onItemClick,
                onALTLabelClick,
                { _, statusId ->
                    // Opens the tapped status together with its media attachments
                    val selected = statuses
                        .filterIsInstance<TruthStatusState>()
                        .firstOrNull { it.status.id == statusId }
                        ?.status
                        ?.mediaAttachments
                    // If no TruthStatusState has this id, or its attachments are null, an empty
                    // list is passed, so onItemClick always gets a non-null list.
                    onItemClick(statusId, selected ?: emptyList())
                }
            )
            OnBottomReached(gridState, 4) { onBottomReached() }
        }
    }
}
// endregion
