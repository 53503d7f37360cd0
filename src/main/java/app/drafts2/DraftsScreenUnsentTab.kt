/*
 * The screen's state comes in through uiState, and every user action goes back out through a
 * callback. Pull-to-refresh sends onReload(true) and the error's retry sends onReload(false).
 * Reaching the bottom sends onLoadMore, and a handled scroll request sends onScrolledToTop. The
 * caller owns listState. Each row keeps its own swipe state and confirmation flag. A draft is
 * deleted only after the dialog is confirmed, and cancelling the dialog slides the row back.
 */
package app.drafts2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.OnBottomReached
import app.drafts.DraftRow
import app.drafts.DraftsUnsentTabUiState
import app.lazy.StandardGenericError
import com.torletor.app.features.discover.ContentStateLayout
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TruthDivider
import components.CenteredMessage
import components.DraftsEmptyStateMessage
import dialogs.ConfirmDialogs
import icons.deleteIcon
import kotlinx.coroutines.launch
import loading.isFailed
import loading.isLoading
import loading.isRefreshing
import locals.LoadingLocal
import resources.R
import scrollbar.verticalScrollbar
import swipe.SwipeToAction
import swipe.rememberSwipeAction
import swipe.rememberSwipeActionState
import swipe.resetSwipe
import theme.DraftsColors

/**
 * The drafts tab: the user's unsent truths (saved drafts and ones whose posting failed), newest
 * first. A tap opens one in the composer; swiping one away asks before deleting it. Written after
 * the scheduled tab ([DraftsScreenScheduledTab]), which it mirrors without the schedule feature's
 * promotion.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun DraftsScreenUnsentTab(
    uiState: DraftsUnsentTabUiState,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onDeletePlaceholder: (String) -> Unit,
    onPlaceholderSelected: (String) -> Unit,
) {
    // Lets the dialog's plain onDismiss callback launch the suspending resetSwipe.
    val coroutineScope = rememberCoroutineScope()
    // The loading and error states take over only while no drafts are listed, so a failed or
    // ongoing later load keeps the current list on screen.
    val isEmpty = uiState.drafts.isEmpty()

    // The refresh spinner follows isRefreshing, and a pull asks the caller to reload with true.
    BoxWithRefresh(
        refreshing = uiState.loadingState.isRefreshing,
        onRefresh = { onReload(true) },
        contentPadding = paddingValues,
    ) {
        // Only a first load with nothing to show yet shows the loading message.
        CompositionLocalProvider(LoadingLocal.provide(uiState.loadingState.isLoading && isEmpty)) {
            // isError is true only for a failed load with no drafts at all.
            ContentStateLayout(
                isError = uiState.loadingState.isFailed && isEmpty,
                isEmpty = isEmpty,
                loadingContent = {
                    CenteredMessage(
                        text = stringResource(R.string.drafts_loading_message),
                        modifier = Modifier.fillMaxWidth().padding(paddingValues).padding(horizontal = 24.dp),
                    )
                },
                errorContent = {
                    StandardGenericError(
                        modifier = Modifier.padding(paddingValues).padding(horizontal = 24.dp),
                        onRetry = { onReload(false) },
                    )
                },
                emptyContent = {
                    DraftsEmptyStateMessage(
                        modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                        title = stringResource(R.string.drafts_empty_title),
                        message = stringResource(R.string.drafts_empty_message),
                    )
                },
            ) {
                // Keyed on the flag, so it runs on first composition and again on each change. It
                // calls onScrolledToTop every time, even when nothing scrolled, so the caller can
                // clear its request.
                LaunchedEffect(uiState.scrollToTop) {
                    // Skips the animation while the user is scrolling, or when the list is already
                    // at index 0 with offset 0. With the flag set and the first visible item at
                    // index 3, the list animates to item 0.
                    if (uiState.scrollToTop && !listState.isScrollInProgress &&
                        (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
                    ) {
                        listState.animateScrollToItem(0)
                    }
                    onScrolledToTop()
                }

                LazyColumn(
                    modifier = Modifier.fillMaxWidth().verticalScrollbar(listState),
                    state = listState,
                    contentPadding = paddingValues,
                ) {
                    // Keying by id keeps each row's remembered swipe and dialog state with its
                    // draft as the list changes, and lets animateItem follow moves. Two drafts
                    // with the same id are not allowed as keys.
                    items(items = uiState.drafts, key = { it.id }) { draft ->
                        val swipeState = rememberSwipeActionState()
                        // Held per row, so only the swiped draft shows the dialog.
                        var showDeleteConfirmation by remember { mutableStateOf(false) }

                        if (showDeleteConfirmation) {
                            // Dismissing slides the row back. Confirming leaves the swipe as it is
                            // and passes the draft's id to the caller.
                            ConfirmDialogs.DeletePlaceholder(
                                onDismiss = {
                                    coroutineScope.launch { resetSwipe(swipeState) }
                                    showDeleteConfirmation = false
                                },
                                onConfirm = {
                                    showDeleteConfirmation = false
                                    onDeletePlaceholder(draft.id)
                                },
                            )
                        }

                        // The swipe only raises the confirmation, and nothing is deleted yet.
                        val deleteAction = rememberSwipeAction(
                            backgroundColor = MaterialTheme.colors.background,
                            iconTint = DraftsColors.swipeIcon,
                            icon = deleteIcon(),
                            onAction = { showDeleteConfirmation = true },
                        )

                        // Animates the row's appearance, removal and moves, using the item key.
                        Column(modifier = Modifier.animateItem()) {
                            SwipeToAction(endAction = deleteAction, state = swipeState) {
                                // The second argument is true when the draft replies to another
                                // truth. The click is placed before the padding, so the padded
                                // area is tappable too.
                                DraftRow(
                                    draft,
                                    draft.content.inReplyToId != null,
                                    Modifier.weight(1f).clickable { onPlaceholderSelected(draft.id) }.padding(16.dp, 12.dp).testTag("draft_row"),
                                )
                            }
                            // Sits outside SwipeToAction, so it stays in place while the row is
                            // swiped.
                            TruthDivider()
                        }
                    }
                }

                // Lives inside the list content, so load-more fires only while drafts are shown.
                listState.OnBottomReached(loadMore = onLoadMore)
            }
        }
    }
}
