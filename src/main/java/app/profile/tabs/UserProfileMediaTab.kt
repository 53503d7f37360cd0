/*
 * Shows a profile's media tab, choosing between an error view with retry, an empty message and the
 * media grid, with a fade between them. All choices come from one MediaState: its loadingState
 * sets the loading and error flags, its media list sets the empty flag. The grid and
 * OnBottomReached share one LazyGridState, so scrolling the grid drives the onLoadMore requests.
 */
package app.profile.tabs

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.lazy.StandardGenericError
import app.profile.MediaState
import app.profile.ProfileMediaTabGrid
import app.ui.basic.EmptyStateIconTheme
import app.ui.state.UiStateContent
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.MediaAttachment
import emptystate.secondaryEmptyState
import scroll.OnBottomReached

/**
 * onMediaAction defaults to a no-op, so callers that ignore media actions can leave it out.
 */
@Composable
fun UserProfileMediaTab(
    uiState: MediaState,
    paddingValues: PaddingValues,
    isSensitive: Boolean,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onImageClicked: (String, List<MediaAttachment>, Int) -> Unit,
    onALTLabelClick: (String) -> Unit,
    onMediaAction: (String, String) -> Unit = { _, _ -> }
) {
    // Message shown when there is no media to display
    val emptyIcon = remember(isSensitive) {
        // Keyed on isSensitive, so the resource id is only chosen again when that flag changes;
        // true picks the own-profile text.
        if (isSensitive) R.string.profile_media_empty_own else R.string.profile_media_empty
    }
    // Both flags come from the single loadingState, so they are never true together; any other
    // state counts as neither.
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isError = uiState.loadingState == LoadingState.FAILED
    // Based only on the list, so it can be true alongside isError, for example when a first load
    // fails with no media.
    val isEmpty = uiState.media.isEmpty()
    UiStateContent(isLoading) {
        UiStateOrContent(
            isError = isError,
            isEmpty = isEmpty,
            errorState = {
                StandardGenericError(
                    modifier = Modifier.padding(start = 24.dp, top = 44.dp, end = 24.dp),
                    onRetry = onTryAgain
                )
            },
            emptyState = {
                secondaryEmptyState(
                    stringResource(emptyIcon),
                    null,
                    modifier = Modifier.fillMaxWidth(),
                    EmptyStateIconTheme.Neutral,
                )
            },
            loadingState = {},
            transitionSpec = {
                fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
                    fadeOut(animationSpec = tween(90))
            }
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Remembered inside the content block so the grid and OnBottomReached below read
                // the same scroll position.
                val gridState = rememberLazyGridState()
                // The click callback always passes 0 as the index, whichever item was tapped.
                ProfileMediaTabGrid(
                    uiState.media,
                    paddingValues,
                    gridState,
                    { id, media -> onImageClicked(id, media, 0) },
                    onALTLabelClick,
                    onMediaAction
                )
                // Watches the shared gridState and calls onLoadMore, passing 4 as the second
                // argument.
                OnBottomReached(gridState, 4, onLoadMore)
            }
        }
    }
}
