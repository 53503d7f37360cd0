/*
 * Shows a titled, horizontally scrolling row of groups that the user has neither joined nor asked
 * to join. GroupCarouselLayout filters the groups and decides whether to show a load-more prompt,
 * while AnimatedCarouselContent picks between that prompt, a loading view and the live row, and
 * reports scroll activity. carouselPagerContent builds the LazyRow, and carouselItems fills it
 * with placeholders or with group cards keyed by groupId. The relationship map is passed down
 * unchanged, so each card looks up its own relationship by groupId.
 */
package app.groups.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.ui.basic.FullWidthLoadingView
import com.torletor.app.features.groups.components.renderSuggestedGroup
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.DividerThickness

/**
 * Lays out the header, the animated carousel body and an optional divider as a Column. The
 * callbacks are not called here but passed through to the cards or the header. onLoadMore and
 * onVisibilityChanged default to no-ops.
 */
@Composable
fun GroupCarouselLayout(
    groups: List<TruthGroup>,
    sectionTitle: String,
    isLoading: Boolean,
    groupRelationships: Map<String, GroupRelationship>,
    onViewAll: () -> Unit,
    onGroupClick: (TruthGroup) -> Unit,
    onJoinClick: (TruthGroup) -> Unit,
    onLeaveGroup: (TruthGroup) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
    onLoadMore: () -> Unit = {},
    onVisibilityChanged: (isVisible: Boolean, hasUnshownItems: Boolean) -> Unit = { _, _ -> },
    showDivider: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        GroupsRowSectionComposables.sectionHeader(
            title = sectionTitle,
            onViewAll = onViewAll,
            modifier = Modifier.padding(start = 15.dp, end = 16.dp, bottom = 12.dp)
        )

        // Keeps a group when it has no relationship entry, or when the entry is neither a
        // membership nor a pending request. For example, with groups A (member), B (requested) and
        // C (no entry), only C remains.
        val unjoinedGroups = groups.filter { group ->
            val relationship = groupRelationships[group.groupId]
            relationship == null || (!relationship.isMember && !relationship.requested)
        }

        // The prompt shows only when nothing is left to show and no load is running. While
        // loading, the other branch is taken even with an empty list, so the loading view wins
        // over the prompt.
        val showLoadMore = unjoinedGroups.isEmpty() && !isLoading
        // The target state is just this boolean, so a transition runs only when showLoadMore
        // flips. A change in isLoading or in the list while the state stays false recomposes in
        // place without animating.
        AnimatedContent(targetState = showLoadMore) { targetShowLoadMore ->
            AnimatedCarouselContent(
                showLoadMore = targetShowLoadMore,
                isLoading = isLoading,
                groups = unjoinedGroups,
                groupRelationships = groupRelationships,
                onLoadMore = onLoadMore,
                onGroupClick = onGroupClick,
                onJoinClick = onJoinClick,
                onLeaveGroup = onLeaveGroup,
                onCancelMembershipRequest = onCancelMembershipRequest,
                onManageGroup = onManageGroup,
                onVisibilityChanged = onVisibilityChanged
            )
        }

        if (showDivider) {
            DividerThickness(modifier = Modifier.padding(top = 16.dp))
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AnimatedContentScope.AnimatedCarouselContent(
    showLoadMore: Boolean,
    isLoading: Boolean,
    groups: List<TruthGroup>,
    groupRelationships: Map<String, GroupRelationship>,
    onLoadMore: () -> Unit,
    onGroupClick: (TruthGroup) -> Unit,
    onJoinClick: (TruthGroup) -> Unit,
    onLeaveGroup: (TruthGroup) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
    onVisibilityChanged: (isVisible: Boolean, hasUnshownItems: Boolean) -> Unit
) {
    if (showLoadMore) {
        refreshMoreView(stringResource(StringResources.emptyCarouselMessage), onLoadMore)
    } else {
        // This branch is reached only with showLoadMore false, so isLoading true here means a load
        // is running.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                FullWidthLoadingView(
                    text = stringResource(StringResources.loadingGroupsTitle),
                    modifier = Modifier.fillMaxWidth().padding(24.dp)
                )
            }
        } else {
            // The list state is remembered inside this branch only. Switching to the loading view
            // or the prompt drops it, so the scroll position restarts at the first item when the
            // row comes back.
            val carouselState = rememberLazyListState()

            // Reports scroll changes together with whether the row can scroll at all
            LaunchedEffect(carouselState) {
                // snapshotFlow emits only when isScrollInProgress changes value. The first value
                // is false, so the callback gets (false, false) once when the effect starts. After
                // that, each scroll start reports true plus whether the row can move either way,
                // and each stop reports (false, false).
                snapshotFlow { carouselState.isScrollInProgress }.collect { isScrolling ->
                    if (isScrolling) {
                        onVisibilityChanged.invoke(true, carouselState.canScrollForward || carouselState.canScrollBackward)
                    } else {
                        onVisibilityChanged.invoke(false, false)
                    }
                }
            }

            // Providing null removes the overscroll effect for the row inside.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null){
                GroupCarouselPreviews.carouselPagerContent(
                    carouselState = carouselState,
                    isLoading = isLoading,
                    groups = groups,
                    groupRelationships = groupRelationships,
                    onGroupClick = onGroupClick,
                    onJoinClick = onJoinClick,
                    onLeaveGroup = onLeaveGroup,
                    onCancelMembershipRequest = onCancelMembershipRequest,
                    onManageGroup = onManageGroup
                )
            }
        }
    }
}

/**
 * Holds the row builders used by AnimatedCarouselContent: one composable for the LazyRow and
 * private helpers for its items.
 */
object GroupCarouselPreviews {

    @Composable
    fun carouselPagerContent(
        carouselState: LazyListState,
        isLoading: Boolean,
        groups: List<TruthGroup>,
        groupRelationships: Map<String, GroupRelationship>,
        onGroupClick: (TruthGroup) -> Unit,
        onJoinClick: (TruthGroup) -> Unit,
        onLeaveGroup: (TruthGroup) -> Unit,
        onCancelMembershipRequest: (TruthGroup) -> Unit,
        onManageGroup: (TruthGroup) -> Unit
    ) {
        // User scrolling is turned off whenever isLoading is true, so placeholder rows cannot be
        // scrolled. The 16dp content padding and spacing keep the first and last cards inset from
        // the edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = carouselState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = !isLoading
        ) {
            carouselItems(
                isLoading = isLoading,
                groups = groups,
                groupRelationships = groupRelationships,
                onGroupClick = onGroupClick,
                onJoinClick = onJoinClick,
                onLeaveGroup = onLeaveGroup,
                onCancelMembershipRequest = onCancelMembershipRequest,
                onManageGroup = onManageGroup
            )
        }
    }

    private fun LazyListScope.carouselItems(
        isLoading: Boolean,
        groups: List<TruthGroup>,
        groupRelationships: Map<String, GroupRelationship>,
        onGroupClick: (TruthGroup) -> Unit,
        onJoinClick: (TruthGroup) -> Unit,
        onLeaveGroup: (TruthGroup) -> Unit,
        onCancelMembershipRequest: (TruthGroup) -> Unit,
        onManageGroup: (TruthGroup) -> Unit
    ) {
        // When loading, it emits exactly eight unkeyed placeholder items in place of the group
        // list.
        if (isLoading) {
            items(8) { GroupCarouselPreviews.loadingPlaceholder() }
        } else {
            // Keys come from groupId. LazyRow needs unique keys, so two groups with the same
            // groupId in one list would fail at layout time. Stable keys also let animateItem
            // follow a card when the list reorders.
            itemsIndexed(
                items = groups,
                key = { _, group -> group.groupId }
            ) { _, group ->
                val relationship = remember(group.groupId, groupRelationships) {
                    groupRelationships[group.groupId]
                }
                // The relationship may be null for groups with no entry, which the filter above
                // allows through.
                group.renderSuggestedGroup(
                    relationship = relationship,
                    onGroupClick = onGroupClick,
                    onJoinClick = onJoinClick,
                    onLeaveGroup = onLeaveGroup,
                    onCancelMembershipRequest = onCancelMembershipRequest,
                    onManageGroup = onManageGroup,
                    modifier = Modifier.animateItem()
                )
            }
        }
    }

    @Composable
    private fun loadingPlaceholder() {}
}
