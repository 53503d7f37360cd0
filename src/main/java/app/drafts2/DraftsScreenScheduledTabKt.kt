/*
 * Renders the scheduled-drafts tab as a pull-to-refresh container around a state layout that picks
 * loading, error, empty or list content from the tab's UI state. Every status flag is gated on
 * scheduling being enabled, so when it is disabled the empty branch shows the feature's
 * promotional metadata instead of loading or error content. Placeholders appear in a keyed lazy
 * list where each row can be tapped to select it or swiped to open a delete confirmation. All
 * changes go back to the caller through callbacks carrying a placeholder id, a reload flag, a
 * load-more request or a scroll-to-top acknowledgement.
 */
package app.drafts2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import swipe.SwipeToAction
import swipe.rememberSwipeAction
import swipe.rememberSwipeActionState
import swipe.resetSwipe
import buttons.DefaultButton
import buttons.ButtonStyle as DefaultButtonStyle
import com.torletor.app.features.discover.ContentStateLayout
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TruthDivider
import components.CenteredMessage
import components.DraftsEmptyStateMessage as EmptyStateMessage
import dialogs.ConfirmDialogs
import app.drafts.DraftRow
import app.drafts.DraftsScheduledTabUiState
import icons.deleteIcon
import kotlinx.coroutines.launch
import links.ExternalLinks.openUrl
import loading.isFailed
import loading.isLoading
import loading.isRefreshing
import locals.LoadingLocal
import app.compose.ui.OnBottomReached
import util.themedColor
import resources.R
import scrollbar.verticalScrollbar
import theme.DraftsColors as AppColors
import app.theme2.mediumBoldTextStyle as mediumBoldText
import app.theme2.smallTextStyle as smallText
import app.theme2.textSecondary
import app.lazy.PostingOn
import app.lazy.StandardGenericError

/**
 * Keeps no state of its own beyond each row's swipe and dialog state; the caller owns the
 * scrollToTop request and is expected to clear it when onScrolledToTop fires.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun DraftsScreenScheduledTab(
    uiState: DraftsScheduledTabUiState,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onDeletePlaceholder: (String) -> Unit,
    onPlaceholderSelected: (String) -> Unit,
) {
    // Captured during composition because the button's click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Scope bound to this composition, used to call the suspending resetSwipe from the dialog's
    // plain dismiss callback.
    val coroutineScope = rememberCoroutineScope()

    // Each flag requires scheduling to be enabled, so with scheduling off and a failed load,
    // isError is false and isEmpty is true, and the promotional content shows instead of an error.
    val isRefreshing = uiState.isScheduleEnabled && uiState.loadingState.isRefreshing
    val isInitialLoading = uiState.isScheduleEnabled && uiState.loadingState.isLoading
    val isError = uiState.isScheduleEnabled && uiState.loadingState.isFailed
    // True whenever scheduling is disabled, even if placeholders is non-empty, so the list is
    // never shown in that case.
    val isEmpty = !uiState.isScheduleEnabled || uiState.placeholders.isEmpty()

    // A pull-to-refresh calls onReload(true), while the error retry below calls onReload(false),
    // letting the caller tell the two apart.
    BoxWithRefresh(
        refreshing = isRefreshing,
        onRefresh = { onReload(true) },
        contentPadding = paddingValues,
    ) {
        // Passes the initial-loading flag to descendants through LoadingLocal rather than as a
        // parameter of ContentStateLayout.
        CompositionLocalProvider(LoadingLocal.provide(isInitialLoading)) {
            ContentStateLayout(
                isError = isError,
                isEmpty = isEmpty,
                loadingContent = {
                    CenteredMessage(
                        text = stringResource(R.string.scheduled_loading_message),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(paddingValues)
                            .padding(horizontal = 24.dp),
                    )
                },
                errorContent = {
                    StandardGenericError(
                        modifier = Modifier
                            .padding(paddingValues)
                            .padding(horizontal = 24.dp),
                        onRetry = { onReload(false) },
                    )
                },
                emptyContent = {
                    if (uiState.isScheduleEnabled) {
                        // Only the top inset from paddingValues is applied here, unlike the
                        // loading and error content, which use the full padding plus 24dp sides.
                        EmptyStateMessage(
                            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                            title = stringResource(R.string.scheduled_empty_title),
                            message = stringResource(R.string.scheduled_empty_message),
                        )
                    } else {
                        // Scheduling is not available: show the feature's promotional metadata instead
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(24.dp, 48.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Title, message and call-to-action are each optional and drawn
                            // independently; each spacer is added only with its element, so a
                            // missing element leaves no gap after it.
                            val metadataTitle = uiState.featureMetadata?.title
                            if (metadataTitle != null) {
                                Text(
                                    text = metadataTitle,
                                    color = themedColor(AppColors.titleLight, AppColors.titleDark),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.mediumBoldText,
                                )
                            }

                            val metadataMessage = uiState.featureMetadata?.message
                            if (metadataMessage != null) {
                                Spacer(modifier = Modifier.height(8.dp))
                                Text(
                                    text = metadataMessage,
                                    color = MaterialTheme.colors.textSecondary,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.smallText,
                                )
                            }

                            val metadataCta = uiState.featureMetadata?.cta
                            if (metadataCta != null) {
                                Spacer(modifier = Modifier.height(16.dp))
                                // The URL is read when the button is clicked, not when it is
                                // composed; if it is null, the click does nothing.
                                DefaultButton(
                                    text = metadataCta,
                                    style = DefaultButtonStyle.PrimaryStyle,
                                    icon = {},
                                    onClick = {
                                        val url = uiState.featureMetadata.url
                                        if (url != null) {
                                            openUrl(context, url)
                                        }
                                    },
                                )
                            }
                        }
                    }
                },
            ) {
                // The list, the scroll effect and the paging trigger exist only when scheduling is
                // enabled and there are placeholders.
                if (!isEmpty) {
                    // Scrolls back to the top when requested, then acknowledges the request
                    LaunchedEffect(uiState.scrollToTop) {
                        // Scrolls only when asked, when no scroll is already running, and when not
                        // already at the top; for example, index 0 with offset 30 still animates,
                        // while index 0 with offset 0 does not.
                        if (uiState.scrollToTop &&
                            !listState.isScrollInProgress &&
                            (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
                        ) {
                            listState.animateScrollToItem(0)
                        }
                        // Runs whether or not a scroll happened, including the first launch with
                        // scrollToTop false, so the caller's request is always acknowledged; the
                        // effect restarts each time scrollToTop changes.
                        onScrolledToTop()
                    }

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScrollbar(listState),
                        state = listState,
                        contentPadding = paddingValues,
                    ) {
                        // Keying by id keeps each row's remembered swipe and dialog state with the
                        // same placeholder when the list changes, and lets animateItem track
                        // moves; LazyColumn requires these keys to be unique.
                        items(
                            items = uiState.placeholders,
                            key = { it.id },
                        ) { placeholder ->
                            val swipeState = rememberSwipeActionState()
                            // Per-row flag, remembered in the item's scope, so each placeholder
                            // has its own confirmation dialog.
                            var showDeleteConfirmation by remember { mutableStateOf(false) }

                            if (showDeleteConfirmation) {
                                // Dismissing resets the swipe so the row slides back; confirming
                                // closes the dialog and passes the id to onDeletePlaceholder
                                // without resetting the swipe.
                                ConfirmDialogs.DeletePlaceholder(
                                    onDismiss = {
                                        coroutineScope.launch {
                                            resetSwipe(swipeState)
                                        }
                                        showDeleteConfirmation = false
                                    },
                                    onConfirm = {
                                        showDeleteConfirmation = false
                                        onDeletePlaceholder(placeholder.id)
                                    },
                                )
                            }

                            // Swiping only asks for confirmation; deletion happens in the dialog
                            val deletePlaceholderAction = rememberSwipeAction(
                                backgroundColor = MaterialTheme.colors.background,
                                iconTint = AppColors.swipeIcon,
                                icon = deleteIcon(),
                                onAction = { showDeleteConfirmation = true },
                            )

                            // The animation sits on the wrapper so the row and its divider move
                            // together.
                            Column(modifier = Modifier.animateItem()) {
                                // The delete action is on the end side; triggering it only sets
                                // showDeleteConfirmation.
                                SwipeToAction(
                                    endAction = deletePlaceholderAction,
                                    state = swipeState,
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .clickable { onPlaceholderSelected(placeholder.id) }
                                            .padding(16.dp, 12.dp),
                                    ) {
                                        // The posting time appears only when scheduledAt is set,
                                        // but the 4dp spacer below is always added.
                                        placeholder.content.scheduledAt?.let { PostingOn(it) }
                                        Spacer(modifier = Modifier.height(4.dp))
                                        DraftRow(placeholder, false)
                                    }
                                }
                                // The divider is outside SwipeToAction, so it stays in place while
                                // the row content is swiped.
                                TruthDivider()
                            }
                        }
                    }

                    // Paging hooks into the same listState as the list and forwards to onLoadMore;
                    // it is never set up while the tab is empty.
                    listState.OnBottomReached(loadMore = onLoadMore)
                }
            }
        }
    }
}
