/*
 * Shows a group's topics as a tab, passing the loading state, an empty check and the hasPinned3
 * flag to UiStateOrContent along with one content lambda per state. When there are topics,
 * GroupProfileTopicsTab hosts a LazyColumn filled by TopicsLazyList and asks for more items
 * through OnBottomReached. TopicsLazyList draws one row per counted topic, with pin, unpin, hide
 * and unhide icons that report the topic id and a target GroupTagType. ActionIcon is the shared
 * circular icon button behind each of those actions.
 */
package app.groups.profile

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.outlined.Tag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.TruthGroupTag
import com.torletor.app.features.discover.UiStateOrContent
import app.extension.isLoading
import app.extension.toUiState
import app.groups.components.GroupTagContent
import app.resources.R
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.darkest
import app.theme2.mutedContent
import app.theme2.themedColor
import app.ui.basic.SecondaryEmptyState as EmptyState
import app.ui.basic.EmptyStateIconTheme
import app.lazy.StandardGenericError
import app.ui.list.OnBottomReached
import scrollbar.verticalScrollbar as scrollbar

/**
 * Holds no topic state of its own. Retries, paging, scroll resets and tag changes all leave
 * through callbacks, and the caller feeds back new topics and flags.
 */
@Composable
fun GroupProfileTopicsTab(
    topics: List<TruthGroupTag>,
    listState: LazyListState,
    loadingState: LoadingState,
    showLoaderAtTop: Boolean,
    showLoaderAtBottom: Boolean,
    paddingValues: PaddingValues,
    onTryAgain: () -> Unit,
    onLoadMore: () -> Unit,
    onUpdateGroupTag: (String, GroupTagType) -> Unit,
    onTopicClick: (String) -> Unit,
    onScrolledToTop: () -> Unit,
    hasPinned3: Boolean,
    otherStateContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pin action is only offered while fewer than three topics are pinned.
    val pinnedLimitReached = remember(topics) { topics.count { it.pinned == true } >= 3 }
    // The uiState, isEmpty, showOtherState and isLoading values are what UiStateOrContent receives
    // to pick among the error, empty, other, loading and list lambdas below.
    UiStateOrContent(
        uiState = loadingState.toUiState(),
        isEmpty = topics.isEmpty(),
        showOtherState = hasPinned3,
        errorContent = {
            StandardGenericError(
                modifier = Modifier.padding(horizontal = 24.dp),
                onRetry = onTryAgain,
            )
        },
        emptyContent = {
            EmptyState(
                text = stringResource(R.string.no_topics),
                icon = Icons.Outlined.Tag,
                iconTheme = EmptyStateIconTheme.Neutral,
                modifier = modifier.fillMaxSize(),
            )
        },
        otherStateContent = otherStateContent,
        isLoading = loadingState.isLoading(),
        loadingContent = { CircularProgressIndicator() },
        content = {
            if (topics.isNotEmpty()) {
                // Keyed on showLoaderAtBottom, this reruns on first composition and on every
                // change of that flag. The scroll happens only when the flag is true, no scroll is
                // under way and the list is not already at offset zero of item zero.
                // onScrolledToTop is called on every run, including runs with no scroll.
                LaunchedEffect(showLoaderAtBottom) {
                    // Scroll back to the first item before reporting that the top was reached.
                    if (showLoaderAtBottom && !listState.isScrollInProgress &&
                        (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
                    ) {
                        // scrollToItem suspends until the jump is done, so onScrolledToTop below
                        // sees the list already at the top. The jump has no animation.
                        listState.scrollToItem(index = 0)
                    }
                    onScrolledToTop()
                }
                // The scrollbar, the list and the bottom-reached watcher all share one listState,
                // so they read the same scroll position.
                LazyColumn(
                    modifier = Modifier.scrollbar(listState).fillMaxSize(),
                    state = listState,
                    contentPadding = paddingValues,
                ) {
                    // Inside the list, the hasPinned3 gate comes from showLoaderAtTop, and
                    // isOtherHeader carries the three-pin limit computed above.
                    TopicsLazyList(
                        topics = topics,
                        onTopicClick = onTopicClick,
                        hasPinned3 = showLoaderAtTop,
                        onTopicVisibilityChange = onUpdateGroupTag,
                        isOtherHeader = pinnedLimitReached,
                    )
                }
                // This call sits inside the non-empty branch, so an empty topic list never calls
                // onLoadMore from here.
                listState.OnBottomReached(3, onLoadMore)
            }
        },
    )
}

/**
 * Each item is keyed by topic id, so a row's animated colours and placement stay with its topic
 * when the list order changes. LazyColumn requires these keys to be unique, so duplicate ids fail
 * at runtime.
 */
private fun LazyListScope.TopicsLazyList(
    topics: List<TruthGroupTag>,
    onTopicClick: (String) -> Unit,
    hasPinned3: Boolean,
    onTopicVisibilityChange: (String, GroupTagType) -> Unit,
    isOtherHeader: Boolean,
) {
    items(topics, key = { it.id }) { tag ->
        val count = tag.count
        val visible = tag.visible
        // A topic with a null count still takes a keyed slot but draws nothing, so it gets no row
        // and no actions.
        if (count != null) {
            // Only visible == false counts as hidden, so a null visibility gets the transparent
            // background. Both colours animate when visibility changes.
            val backgroundColor by animateColorAsState(
                if (visible == false) themedColor(GrayPalette.light, GrayPalette.dark) else Color.Transparent
            )
            val textColor by animateColorAsState(
                if (visible == false) MaterialTheme.colors.mutedContent
                else themedColor(GrayPalette.darkest, GrayPalette.light)
            )

            // animateItem animates the row when its keyed position changes. A click on the row
            // passes the topic name, not its id.
            Row(
                modifier = Modifier
                    .animateItem()
                    .background(backgroundColor)
                    .clickable { onTopicClick(tag.name) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                GroupTagContent(
                    modifier = Modifier.weight(1f),
                    label = tag.name,
                    count = count,
                    textColor = textColor,
                )

                // Unpin
                if (tag.pinned == true) {
                    // Every pinned topic shows the filled pin. It is clickable only when
                    // hasPinned3 is true and is drawn muted otherwise. Clicking it sends NORMAL.
                    // An unpinned topic gets the outlined pin only when it is not hidden,
                    // hasPinned3 is true and fewer than three topics are pinned.
                    ActionIcon(
                        icon = rememberVectorPainter(Icons.Filled.PushPin),
                        contentDescription = stringResource(R.string.unpin_topic),
                        enabled = hasPinned3,
                        tint = if (hasPinned3) {
                            themedColor(StatusPalette.success, StatusPalette.successDark)
                        } else {
                            MaterialTheme.colors.mutedContent
                        },
                        onClick = { onTopicVisibilityChange(tag.id, GroupTagType.NORMAL) },
                    )
                } else if (visible != false && hasPinned3 && !isOtherHeader) {
                    // Pin
                    ActionIcon(
                        icon = rememberVectorPainter(Icons.Outlined.PushPin),
                        contentDescription = stringResource(R.string.pin_topic),
                        onClick = { onTopicVisibilityChange(tag.id, GroupTagType.PINNED) },
                    )
                }

                // Hide and unhide also need hasPinned3, and a topic with null visibility gets
                // neither. For example, a pinned, visible topic with hasPinned3 true shows the
                // filled pin and then the hide icon. Unhide and unpin both send NORMAL.
                if (hasPinned3 && visible == true) {
                    // Hide
                    Spacer(Modifier.width(16.dp))
                    ActionIcon(
                        icon = painterResource(R.drawable.ic_hide),
                        contentDescription = stringResource(R.string.hide_topic),
                        onClick = { onTopicVisibilityChange(tag.id, GroupTagType.HIDDEN) },
                    )
                } else if (hasPinned3 && visible == false) {
                    // Unhide
                    Spacer(Modifier.width(16.dp))
                    ActionIcon(
                        icon = painterResource(R.drawable.ic_unhide),
                        contentDescription = stringResource(R.string.unhide_topic),
                        onClick = { onTopicVisibilityChange(tag.id, GroupTagType.NORMAL) },
                    )
                }
            }
        }
    }
}

/**
 * The default tint is the success colour, so callers pass a tint only for special cases like the
 * muted unpin. When enabled is false, the icon is still drawn but clicks are ignored.
 */
@Composable
private fun ActionIcon(
    icon: Painter,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = themedColor(StatusPalette.success, StatusPalette.successDark),
    onClick: () -> Unit,
) {
    // The clip comes before clickable so the click ripple stays inside the 32dp circle rather than
    // filling the square bounds.
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            tint = tint,
        )
    }
}
